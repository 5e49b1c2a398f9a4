// Stand-in for Minecraft's DensityFunction (intermediary class_6910): only the members that the mod and the stand-in server call.
package net.minecraft;

public interface class_6910 {
    double method_40464(class_6912 pos);

    // NoisePos
    interface class_6912 {
        int comp_371();

        int comp_372();

        int comp_373();
    }

    // UnblendedNoisePos
    record class_6914(int comp_371, int comp_372, int comp_373) implements class_6912 {
    }
}
