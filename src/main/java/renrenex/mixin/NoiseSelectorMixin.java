/*
 * Replaces the climate sample inside the multi-noise biome source's getBiome, choosing on each
 * call between the sampler's own sample, which carries the bands, and
 * MultiNoiseUtilHelper.VanillaSample, the game's unbanded point. The choice rests on the dimension
 * key that ServerWorldMixin stores on the source through BiomeSourceMixin.
 */
package renrenex.mixin;

import renrenex.DimensionAwareBiomeSource;
import renrenex.MultiNoiseUtilHelper;
import renrenex.RenreNex;

import net.minecraft.class_1937;
import net.minecraft.class_4766;
import net.minecraft.class_5321;
import net.minecraft.class_6544;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_4766.class)
public class NoiseSelectorMixin {

    // Banded climate in the overworld (or a dimension not known), elsewhere only with multidimensional_bands
    @Redirect(method = "getBiome", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_6544$class_6552;sample(III)Lnet/minecraft/class_6544$class_6553;"))
    private class_6544.class_6553 selectNoise(class_6544.class_6552 noise, int x, int y, int z) {
        // The cast through Object compiles because BiomeSourceMixin makes every biome source, this
        // one included, implement DimensionAwareBiomeSource.
        class_5321<class_1937> key = ((DimensionAwareBiomeSource) (Object) this).renrenex$getDimensionKey();
        if (key == null || key.equals(class_1937.field_25179) || RenreNex.CONFIG.multidimensional_bands) {
            return noise.method_40444(x, y, z);
        }
        return MultiNoiseUtilHelper.VanillaSample(noise, x, y, z);
    }
}
