// Stand-in for Minecraft's Random (intermediary class_5819).
package net.minecraft;

public interface class_5819 {
    // nextLong
    long method_43055();
}
