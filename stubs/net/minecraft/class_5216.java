// Stand-in for Minecraft's DoublePerlinNoiseSampler (intermediary class_5216): a smooth value noise of about -1..1,
// one octave per amplitude from firstOctave up, each seeded from the random.
package net.minecraft;

public class class_5216 {
    private final long[] seeds;
    private final double[] amplitudes;
    private final int firstOctave;

    private class_5216(class_5819 random, int firstOctave, double[] amplitudes) {
        this.firstOctave = firstOctave;
        this.amplitudes = amplitudes;
        this.seeds = new long[amplitudes.length];
        for (int i = 0; i < seeds.length; i++) {
            seeds[i] = random.method_43055();
        }
    }

    // create
    public static class_5216 method_31927(class_5819 random, int firstOctave, double... amplitudes) {
        return new class_5216(random, firstOctave, amplitudes);
    }

    // sample
    public double method_27406(double x, double y, double z) {
        double sum = 0.0, weight = 0.0;
        for (int i = 0; i < seeds.length; i++) {
            double frequency = Math.pow(2.0, firstOctave + i);
            sum += amplitudes[i] * octave(seeds[i], x * frequency, y * frequency, z * frequency);
            weight += Math.abs(amplitudes[i]);
        }
        return weight == 0.0 ? 0.0 : sum / weight;
    }

    private static double octave(long seed, double x, double y, double z) {
        int x0 = (int) Math.floor(x), y0 = (int) Math.floor(y), z0 = (int) Math.floor(z);
        // Blends the eight corner values of the lattice cell with smoothstep weights, giving value
        // noise. Minecraft's sampler uses gradient Perlin noise instead and adds two octave
        // samplers together.
        double fx = fade(x - x0), fy = fade(y - y0), fz = fade(z - z0), sum = 0.0;
        for (int c = 0; c < 8; c++) {
            int dx = c & 1, dy = c >> 1 & 1, dz = c >> 2;
            sum += lattice(seed, x0 + dx, y0 + dy, z0 + dz) * (dx == 1 ? fx : 1 - fx) * (dy == 1 ? fy : 1 - fy) * (dz == 1 ? fz : 1 - fz);
        }
        return sum;
    }

    private static double fade(double t) {
        return t * t * (3.0 - 2.0 * t);
    }

    // a value of -1..1 fixed for each lattice point
    private static double lattice(long seed, int x, int y, int z) {
        long h = seed ^ x * 0x9E3779B97F4A7C15L ^ y * 0xC2B2AE3D27D4EB4FL ^ z * 0x165667B19E3779F9L;
        h = (h ^ h >>> 31) * 0xBF58476D1CE4E5B9L;
        h = (h ^ h >>> 29) * 0x94D049BB133111EBL;
        return (h >>> 11) * 0x1.0p-52 - 1.0;
    }
}
