// Stand-in for Minecraft's Biome (intermediary class_1959): only its name.
package net.minecraft;

public class class_1959 {
    private final String name;

    public class_1959(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
