/*
 * Wraps a seeded noise generator for scaled two-dimensional sampling, so equal seeds give equal
 * noise.
 */
package renrenex;

import net.minecraft.class_5216;
import net.minecraft.class_5819;
import net.minecraft.class_5820;

public class NoiseBiomeBandsGenerator {

    private final class_5216 noise;

    public NoiseBiomeBandsGenerator(long seed) {
        class_5819 random = new class_5820(seed);
        this.noise = class_5216.method_31927(random, -7, new double[]{1.0});
    }

    public double getNoise(double x, double z, double scale) {
        // Scale multiplies both x and z, and the third coordinate stays at 0.0.
        return noise.method_27406(x * scale, z * scale, 0.0);
    }
}
