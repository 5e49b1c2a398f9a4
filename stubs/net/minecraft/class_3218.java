// Stand-in for Minecraft's ServerWorld (intermediary class_3218): a world with its dimension key, seed and chunk manager.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final long seed;
    private final class_3215 chunkManager;

    public class_3218(class_5321<class_1937> key, long seed, class_2794 chunkGenerator) {
        super(key);
        this.seed = seed;
        this.chunkManager = new class_3215(chunkGenerator);
    }

    // getSeed
    public long method_8412() {
        return seed;
    }

    // getChunkManager
    public class_3215 method_14178() {
        return chunkManager;
    }
}
