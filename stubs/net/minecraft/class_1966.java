// Stand-in for Minecraft's BiomeSource (intermediary class_1966).
package net.minecraft;

public abstract class class_1966 {
}
