// Stand-in for Minecraft's ChunkGenerator (intermediary class_2794): it holds the world's biome source.
package net.minecraft;

public class class_2794 {
    private final class_1966 biomeSource;

    public class_2794(class_1966 biomeSource) {
        this.biomeSource = biomeSource;
    }

    // getBiomeSource
    public class_1966 method_12098() {
        return biomeSource;
    }
}
