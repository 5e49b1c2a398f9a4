// Stand-in for Minecraft's ServerWorld (intermediary class_3218): a world that knows its seed.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final long seed;

    public class_3218(class_5321<class_1937> key, long seed) {
        super(key);
        this.seed = seed;
    }

    // getSeed
    public long method_8412() {
        return seed;
    }
}
