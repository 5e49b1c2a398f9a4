/*
 * Mixin accessor for reading the six climate density functions that a multi-noise sampler holds,
 * in the order method_38116 takes their values.
 */
package renrenex.mixin;

import net.minecraft.class_6544;
import net.minecraft.class_6910;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_6544.class_6552.class)
public interface MultiNoiseSamplerAccessor {
    @Accessor
    class_6910 getTemperature();

    @Accessor
    class_6910 getHumidity();

    @Accessor
    class_6910 getContinentalness();

    @Accessor
    class_6910 getErosion();

    @Accessor
    class_6910 getDepth();

    @Accessor
    class_6910 getWeirdness();
}
