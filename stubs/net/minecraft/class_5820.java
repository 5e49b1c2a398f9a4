// Stand-in for Minecraft's CheckedRandom (intermediary class_5820), a seeded random.
package net.minecraft;

import java.util.Random;

public class class_5820 implements class_5819 {
    private final Random random;

    public class_5820(long seed) {
        random = new Random(seed);
    }

    @Override
    public long method_43055() {
        return random.nextLong();
    }
}
