/*
 * Gives every biome source a settable dimension key through a Mixin interface merge.
 * ServerWorldMixin sets the key and NoiseSelectorMixin reads it. Until it is set, the getter
 * returns null.
 */
package renrenex.mixin;

import renrenex.DimensionAwareBiomeSource;

import net.minecraft.class_1937;
import net.minecraft.class_1966;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1966.class)
public class BiomeSourceMixin implements DimensionAwareBiomeSource {
    @Unique
    private class_5321<class_1937> renrenex$dimensionKey;

    @Override
    public void renrenex$setDimensionKey(class_5321<class_1937> key) {
        this.renrenex$dimensionKey = key;
    }

    @Override
    public class_5321<class_1937> renrenex$getDimensionKey() {
        return renrenex$dimensionKey;
    }
}
