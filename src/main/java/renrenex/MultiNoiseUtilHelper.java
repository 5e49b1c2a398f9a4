/*
 * Samples all six noise channels of a multi-noise sampler at one position and packs the results
 * into a single noise point.
 */
package renrenex;

import net.minecraft.class_5742;
import net.minecraft.class_6544;
import net.minecraft.class_6910;

public class MultiNoiseUtilHelper {
    public static class_6544.class_6553 VanillaSample(class_6544.class_6552 multiNoiseSampler, int x, int y, int z) {
        // All three coordinates go through the same method_33101 conversion before the density
        // functions are evaluated.
        int blockX = class_5742.method_33101(x);
        int blockY = class_5742.method_33101(y);
        int blockZ = class_5742.method_33101(z);
        class_6910.class_6914 pos = new class_6910.class_6914(blockX, blockY, blockZ);
        float temperature = (float) multiNoiseSampler.comp_364().method_40464(pos);
        float humidity = (float) multiNoiseSampler.comp_365().method_40464(pos);
        float continentalness = (float) multiNoiseSampler.comp_366().method_40464(pos);
        float erosion = (float) multiNoiseSampler.comp_367().method_40464(pos);
        float depth = (float) multiNoiseSampler.comp_368().method_40464(pos);
        float weirdness = (float) multiNoiseSampler.comp_369().method_40464(pos);
        // Argument order must match: temperature, humidity, continentalness, erosion, depth,
        // weirdness, as read from comp_364 to comp_369 above.
        return class_6544.method_38116(temperature, humidity, continentalness, erosion, depth, weirdness);
    }
}
