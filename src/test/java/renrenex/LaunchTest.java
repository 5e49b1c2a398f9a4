/*
 * Runs the stub launcher's main end to end and checks what the mod does at start. It checks the
 * load message on stderr and that the config file is written, read back, or replaced by defaults
 * when broken. It also checks which mixins the game classes took, the seed reported once the
 * server starts, and whether the nether's biomes follow the banded climate. Launches share
 * RenreNex.CONFIG and config/natural-temperature.json, so each check sets up the state it reads.
 */
package renrenex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import com.google.gson.Gson;

import net.fabricmc.loader.impl.Launch;
import net.minecraft.class_1937;
import net.minecraft.class_4766;
import net.minecraft.class_5321;
import net.minecraft.class_6544;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

// The launch as the README starts it; one z, so the printed line stays short
class LaunchTest {
    /**
     * Seed 42, first z 0, last z 0; start keeps its default step of 10000 and y of 64.
     */
    private static final String[] ARGS = {"42", "0", "0"};

    @Test
    void startLogsAndWritesReadsOrKeepsTheConfig() throws Exception {
        Path file = Path.of("config", "natural-temperature.json");
        // Removed first so the launch must create the file with the defaults, where
        // equatorial_distance is 50000.
        Files.deleteIfExists(file);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The load message is looked for on System.err, so that stream is captured, and it is
        // restored even if main throws.
        System.setErr(new PrintStream(log, true));
        try {
            Launch.main(ARGS);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("RenreNex Loaded"));
        assertEquals(50000.0, new Gson().fromJson(Files.readString(file), ModConfig.class).equatorial_distance);

        // The next launch must read this hand-written file back into RenreNex.CONFIG.
        Files.writeString(file, "{\"equatorial_distance\": 1234.0, \"generation_mode\": 2}");
        Launch.main(ARGS);
        assertEquals(1234.0, RenreNex.CONFIG.equatorial_distance);
        assertEquals(2, RenreNex.CONFIG.generation_mode);

        for (String broken : new String[]{"", "{\"equatorial_distance\": 12"}) { // empty, malformed
            Files.writeString(file, broken);
            Launch.main(ARGS);
            assertEquals(50000.0, RenreNex.CONFIG.equatorial_distance);
            // Resetting to 1234 after each case means the next case passes only if its own launch
            // restores 50000, not on a value left over.
            RenreNex.CONFIG.equatorial_distance = 1234.0;
        }

        Files.delete(file);
        // A directory at the file's path exists but cannot be read as text, and the launch must
        // still end with the defaults.
        Files.createDirectory(file); // exists, but can't be read
        Launch.main(ARGS);
        assertEquals(50000.0, RenreNex.CONFIG.equatorial_distance);
        Files.delete(file);
    }

    @Test
    void pluginDecidesWhichMixinsApply() {
        // The sampler record carries merged members from exactly TemperatureMixin and the
        // accessor.
        assertEquals(Set.of("renrenex.mixin.TemperatureMixin", "renrenex.mixin.MultiNoiseSamplerAccessor"), mixinsOf(class_6544.class_6552.class));
        RenreNexPluginMixin plugin = new RenreNexPluginMixin();
        // In this setup the plugin turns down both compat mixins for the biome source class.
        assertFalse(plugin.shouldApplyMixin("net.minecraft.class_1966", "renrenex.mixin.TerrablenderCompatMixin"));
        assertFalse(plugin.shouldApplyMixin("net.minecraft.class_1966", "renrenex.mixin.BlueprintCompatMixin"));
        assertEquals(Set.of("renrenex.mixin.NoiseSelectorMixin"), mixinsOf(class_4766.class));
    }

    // the mixins whose members Mixin merged into a class as it loaded
    private static Set<String> mixinsOf(Class<?> target) {
        // Mixin tags each method it merges with @MixinMerged naming the source mixin, so the set
        // of those names shows which mixins applied. A mixin that merges no method leaves no trace
        // here.
        return Arrays.stream(target.getDeclaredMethods()).map(method -> method.getAnnotation(MixinMerged.class))
                .filter(Objects::nonNull).map(MixinMerged::mixin).collect(Collectors.toSet());
    }

    @Test
    void seedIsTheOverworldsOnceTheServerStarted() throws Exception {
        // With SERVER cleared, getSeed gives the constant checked here. After the launch fires
        // SERVER_STARTED, it gives the overworld's seed, 42 from ARGS.
        RenreNex.SERVER = null;
        assertEquals(2664847357789348693L, WorldSeedHolder.getSeed());
        Launch.main(ARGS);
        assertEquals(42L, WorldSeedHolder.getSeed());
    }

    private static List<String> biomes(MinecraftServer server, class_5321<class_1937> key) {
        // Biome names at block x 0 and y 64, for z from -60000 to 160000 in steps of 10000, which
        // is 23 points.
        return IntStream.rangeClosed(-6, 16).mapToObj(i -> server.biome(key, 0, 64, i * 10000).toString()).toList();
    }

    @Test
    void netherIsBandedOnlyWithMultidimensionalBands() {
        MinecraftServer server = new MinecraftServer(42L);
        for (boolean multidimensional : new boolean[]{false, true}) {
            RenreNex.CONFIG = new ModConfig();
            RenreNex.CONFIG.multidimensional_bands = multidimensional;
            List<String> overworld = biomes(server, class_1937.field_25179), nether = biomes(server, class_1937.field_25180);
            // The first lists were taken at the default 50000 distance. A zero distance must
            // change the overworld's biomes whatever the setting is.
            RenreNex.CONFIG.equatorial_distance = 0.0; // banded climate: frozen and dry everywhere
            assertNotEquals(overworld, biomes(server, class_1937.field_25179));
            // The nether's list stays the same exactly when multidimensional_bands is off, because
            // only then does the nether skip the bands.
            assertEquals(!multidimensional, nether.equals(biomes(server, class_1937.field_25180)));
        }
    }
}
