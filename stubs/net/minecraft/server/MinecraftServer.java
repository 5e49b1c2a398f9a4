// Stand-in for Minecraft's dedicated server: it makes the overworld and the nether from a seed, each with its chunk
// generator and multi-noise biome source, fires SERVER_STARTED, then samples the climate and the biomes as the game
// does when it fills a chunk's biomes, and prints them along a north-south line.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2794;
import net.minecraft.class_3218;
import net.minecraft.class_4766;
import net.minecraft.class_5216;
import net.minecraft.class_5321;
import net.minecraft.class_5820;
import net.minecraft.class_6544;
import net.minecraft.class_6880;
import net.minecraft.class_6910;

public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3218 nether;

    public MinecraftServer(long seed) {
        overworld = new class_3218(class_1937.field_25179, seed, new class_2794(biomeSource("snowy_plains", -0.7F, -0.5F,
                "taiga", -0.3F, 0.2F, "plains", 0.0F, -0.3F, "forest", 0.0F, 0.2F, "savanna", 0.4F, -0.5F, "desert", 0.8F, -0.7F, "jungle", 0.8F, 0.7F)));
        nether = new class_3218(class_1937.field_25180, seed, new class_2794(biomeSource("nether_wastes", 0.0F, 0.0F,
                "soul_sand_valley", 0.0F, -0.5F, "crimson_forest", 0.4F, 0.0F, "warped_forest", 0.0F, 0.5F, "basalt_deltas", -0.5F, 0.0F)));
    }

    // name, temperature, humidity of each biome
    private static class_4766 biomeSource(Object... biomes) {
        Map<class_6880<class_1959>, class_6544.class_6553> points = new LinkedHashMap<>();
        for (int i = 0; i < biomes.length; i += 3) {
            points.put(new class_6880<>(new class_1959((String) biomes[i])), class_6544.method_38116((Float) biomes[i + 1], (Float) biomes[i + 2], 0, 0, 0, 0));
        }
        return new class_4766(points);
    }

    // getOverworld
    public class_3218 method_30002() {
        return overworld;
    }

    // getWorld
    public class_3218 method_3847(class_5321<class_1937> key) {
        // Any key but the nether gives the overworld here, whereas the game returns null for a
        // world it lacks.
        return key == class_1937.field_25180 ? nether : overworld;
    }

    // A world's climate sampler: six smooth noises derived from its seed, other ones in each dimension
    public static class_6544.class_6552 sampler(class_3218 world) {
        long seed = world.method_8412() + (world.method_27983() == class_1937.field_25180 ? 6 : 0);
        class_6910[] functions = new class_6910[6];
        for (int i = 0; i < functions.length; i++) {
            class_5216 noise = class_5216.method_31927(new class_5820(seed + i), -10, 1.0, 0.5);
            functions[i] = pos -> noise.method_27406(pos.comp_371(), pos.comp_372(), pos.comp_373());
        }
        return new class_6544.class_6552(functions[0], functions[1], functions[2], functions[3], functions[4], functions[5]);
    }

    // The biome that a world's biome source places at a block
    public class_1959 biome(class_5321<class_1937> key, int x, int y, int z) {
        class_3218 world = method_3847(key);
        class_4766 source = (class_4766) world.method_14178().method_12129().method_12098();
        return source.method_38109(x >> 2, y >> 2, z >> 2, sampler(world)).comp_349();
    }

    // Arguments: seed, first z, last z, step, y
    public static MinecraftServer start(String... args) {
        long seed = args.length > 0 ? Long.parseLong(args[0]) : 12345L;
        int from = args.length > 1 ? Integer.parseInt(args[1]) : -60000;
        int to = args.length > 2 ? Integer.parseInt(args[2]) : 160000;
        int step = args.length > 3 ? Integer.parseInt(args[3]) : 10000;
        int y = args.length > 4 ? Integer.parseInt(args[4]) : 64;
        MinecraftServer server = new MinecraftServer(seed);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        for (int z = from; z <= to; z += step) {
            class_6544.class_6553 point = sampler(server.overworld).method_40444(0, y >> 2, z >> 2);
            System.out.printf("z=%d temperature=%.3f humidity=%.3f overworld=%s nether=%s%n", z, point.comp_112() / 10000.0,
                    point.comp_113() / 10000.0, server.biome(class_1937.field_25179, 0, y, z), server.biome(class_1937.field_25180, 0, y, z));
        }
        return server;
    }
}
