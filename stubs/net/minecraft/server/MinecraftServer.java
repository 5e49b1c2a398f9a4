// Stand-in for Minecraft's dedicated server: it makes the overworld from a seed, fires SERVER_STARTED, then samples
// the climate as the game does when it fills a chunk's biomes and prints it along a north-south line.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5216;
import net.minecraft.class_5820;
import net.minecraft.class_6544;
import net.minecraft.class_6910;

public class MinecraftServer {
    private final class_3218 overworld;

    public MinecraftServer(long seed) {
        overworld = new class_3218(class_1937.field_25179, seed);
    }

    // getOverworld
    public class_3218 method_30002() {
        return overworld;
    }

    // A world's climate sampler: six smooth noises derived from its seed
    public static class_6544.class_6552 sampler(long seed) {
        class_6910[] functions = new class_6910[6];
        for (int i = 0; i < functions.length; i++) {
            class_5216 noise = class_5216.method_31927(new class_5820(seed + i), -10, 1.0, 0.5);
            functions[i] = pos -> noise.method_27406(pos.comp_371(), pos.comp_372(), pos.comp_373());
        }
        return new class_6544.class_6552(functions[0], functions[1], functions[2], functions[3], functions[4], functions[5]);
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
            class_6544.class_6553 point = sampler(seed).method_40444(0, y >> 2, z >> 2);
            System.out.printf("z=%d temperature=%.3f humidity=%.3f%n", z, point.comp_112() / 10000.0, point.comp_113() / 10000.0);
        }
        return server;
    }
}
