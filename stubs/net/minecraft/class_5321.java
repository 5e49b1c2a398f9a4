// Stand-in for Minecraft's RegistryKey (intermediary class_5321): a key that is itself, by identity.
package net.minecraft;

public final class class_5321<T> {
}
