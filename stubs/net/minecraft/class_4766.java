// Stand-in for Minecraft's MultiNoiseBiomeSource (intermediary class_4766): a few biomes, each at a climate point.
package net.minecraft;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

public class class_4766 extends class_1966 {
    private final Map<class_6880<class_1959>, class_6544.class_6553> biomes;

    public class_4766(Map<class_6880<class_1959>, class_6544.class_6553> biomes) {
        this.biomes = biomes;
    }

    // getBiome: the biome whose temperature and humidity lie nearest to the sampled climate
    public class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise) {
        class_6544.class_6553 point = noise.method_40444(x, y, z);
        // The game weighs all six parameters; this weighs only two.
        return Collections.min(biomes.keySet(), Comparator.comparingDouble(biome -> Math.hypot(
                biomes.get(biome).comp_112() - point.comp_112(), biomes.get(biome).comp_113() - point.comp_113())));
    }
}
