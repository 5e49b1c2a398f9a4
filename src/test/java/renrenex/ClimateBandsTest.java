package renrenex;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_6544;
import net.minecraft.class_6910;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The sampler with TemperatureMixin applied, at x = 0 (no wave) and block z; the latitude noise moves bands by 30 blocks at most
class ClimateBandsTest {
    /**
     * Built once per test instance. Config changes made after it is built still show in later
     * samples, and the tests rely on that.
     */
    private final class_6544.class_6552 sampler = MinecraftServer.sampler(new MinecraftServer(7L).method_30002());

    @BeforeEach
    void defaults() {
        // RenreNex.CONFIG is a static shared by every test, so each test begins from the defaults.
        // configMovesScalesAndShiftsTheBands also calls this between its cases.
        RenreNex.CONFIG = new ModConfig();
    }

    private class_6544.class_6553 banded(int y, int z) {
        // Shifting right by 2 turns blocks into biome coordinates, and the sampler shifts them
        // back. So z = 50000 is read at block 50000, but z = 16667 is read at 16664.
        return sampler.method_40444(0, y >> 2, z >> 2);
    }

    private class_6544.class_6553 vanilla(int y, int z) {
        return MultiNoiseUtilHelper.VanillaSample(sampler, 0, y >> 2, z >> 2);
    }

    // temperature and humidity at the surface
    private double[] climate(int z) {
        class_6544.class_6553 point = banded(64, z);
        // method_38116 stores each value times 10000 as a long, so dividing by 10000.0 gives back
        // -1..1. For example, a stored -10000 reads -1.0.
        return new double[]{point.comp_112() / 10000.0, point.comp_113() / 10000.0};
    }

    @Test
    void bandedClimateKeepsTheGamesOtherParameters() {
        // Far north at z = -55000, both banded values read -1 and the temperature differs from the
        // game's. Continentalness, erosion, depth and weirdness (comp_114 to comp_117) must still
        // come through unchanged.
        class_6544.class_6553 point = banded(64, -55000), own = vanilla(64, -55000);
        assertArrayEquals(new double[]{-1.0, -1.0}, climate(-55000));
        assertNotEquals(own.comp_112(), point.comp_112());
        assertEquals(own.comp_114(), point.comp_114());
        assertEquals(own.comp_115(), point.comp_115());
        assertEquals(own.comp_116(), point.comp_116());
        assertEquals(own.comp_117(), point.comp_117());
    }

    @Test
    void vanillaSampleIsTheGamesOwnPoint() {
        class_6910.class_6914 pos = new class_6910.class_6914(0, 64, 4000);
        // Evaluates the six functions directly at block (0, 64, 4000). VanillaSample on biome
        // coordinates (0, 16, 1000) must give the identical point, with the same float narrowing
        // that method_38116 applies.
        assertEquals(class_6544.method_38116((float) sampler.comp_364().method_40464(pos), (float) sampler.comp_365().method_40464(pos),
                (float) sampler.comp_366().method_40464(pos), (float) sampler.comp_367().method_40464(pos),
                (float) sampler.comp_368().method_40464(pos), (float) sampler.comp_369().method_40464(pos)), vanilla(64, 4000));
    }

    @Test
    void modesAtPoleEquatorAndSpawn() {
        // mode: north pole, spawn, equator
        double[][] expected = {{-1.0, 0.2, 0.327}, {-1.0, 0.0, 1.0}, {-1.0, 0.0, 1.0}};
        // Each row holds the expected temperatures for one generation_mode value, each checked
        // within 0.01.
        for (int mode = 0; mode < 3; mode++) {
            RenreNex.CONFIG.generation_mode = mode;
            assertEquals(expected[mode][0], climate(-50000)[0], 0.01);
            assertEquals(expected[mode][1], climate(0)[0], 0.01);
            assertEquals(expected[mode][2], climate(50000)[0], 0.01);
        }
        // The loop leaves generation_mode at 2. Halfway from spawn to the equator at z = 50000, a
        // straight rise from 0 to 1 gives 0.5.
        assertEquals(0.5, climate(25000)[0], 0.01); // linear
        RenreNex.CONFIG.generation_mode = 1;
        // 16667 is a third of 50000, so a straight rise from 0 at spawn gives 0.333 in mode 1.
        assertEquals(0.333, climate(16667)[0], 0.01); // a triangle wave
    }

    @Test
    void configMovesScalesAndShiftsTheBands() {
        // With equator_offset 50000, z = 0 reads 0.327, the value mode 0 gives at z = 50000
        // without an offset.
        RenreNex.CONFIG.equator_offset = 50000.0;
        assertEquals(0.327, climate(0)[0], 0.01);
        defaults();
        // A 50% modifier lifts the mode-0 spawn temperature from 0.2 to 0.7.
        RenreNex.CONFIG.global_temperature_modifier_percentage = 50.0;
        assertEquals(0.7, climate(0)[0], 0.01);
        defaults();
        // A 50% mitigation takes the same 0.2 down to 0.1.
        RenreNex.CONFIG.global_temperature_mitigation_percentage = 50.0;
        assertEquals(0.1, climate(0)[0], 0.01);
        // Still with the 50% mitigation, a zero equatorial_distance makes z = 1000 read -1 for
        // both values. Mode 1 gives exactly -1.0 as well, so neither mode turns the zero distance
        // into NaN.
        RenreNex.CONFIG.equatorial_distance = 0.0;
        assertArrayEquals(new double[]{-1.0, -1.0}, climate(1000));
        RenreNex.CONFIG.generation_mode = 1;
        assertEquals(-1.0, climate(1000)[0]);
    }

    @Test
    void loopingWorldRepeatsPastThePoles() {
        // By default, z = 200000 reads -1. With looping_world set, it must read what z = 0 reads,
        // within 0.01.
        assertEquals(-1.0, climate(200000)[0]);
        RenreNex.CONFIG.looping_world = true;
        assertEquals(climate(0)[0], climate(200000)[0], 0.01);
    }

    @Test
    void undergroundTakesTheGamesClimateBelowTheLine() {
        RenreNex.CONFIG.randomize_underground = true;
        // Turning the underground option on leaves the surface banded: z = 10000 at y = 64 still
        // reads 0.44 and -1.
        assertArrayEquals(new double[]{0.44, -1.0}, climate(10000), 0.01); // above the line: banded
        RenreNex.CONFIG.underground_randomization_type = 0;
        // With type 0 at y = 0, temperature and humidity equal the game's own values exactly.
        assertEquals(vanilla(0, 10000).comp_112(), banded(0, 10000).comp_112());
        assertEquals(vanilla(0, 10000).comp_113(), banded(0, 10000).comp_113());
        RenreNex.CONFIG.underground_randomization_type = 1;
        // Type 1 mixes three parts of the game's temperature with one part of the band. 4400 is
        // the 0.44 read above, scaled by 10000, and the tolerance of 100 is 0.01 on that scale.
        assertEquals(0.75 * vanilla(0, 10000).comp_112() + 0.25 * 4400, banded(0, 10000).comp_112(), 100);
    }

    @Test
    void defaultModeHumidityZones() {
        assertEquals(-1.0, climate(10000)[1]); // dry
        assertEquals(-1.0, climate(17000)[1]); // dry border, not warm enough
        // Here the band is warm enough that humidity is the game's own value at the y = 64 point,
        // scaled back.
        assertEquals(vanilla(64, 25000).comp_113() / 10000.0, climate(25000)[1]); // dry border, warm
        assertEquals(1.0, climate(50000)[1]); // tropical
        assertEquals(-1.0, climate(36000)[1]);
        assertEquals(-1.0, climate(145000)[1]); // ice pole
    }
}
