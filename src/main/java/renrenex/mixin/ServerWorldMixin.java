/*
 * When a server world finishes construction, follows it through its chunk manager and chunk
 * generator to its biome source and stores the world's dimension key there. Injecting at TAIL runs
 * this after the constructor has set the key and the chunk manager.
 */
package renrenex.mixin;

import renrenex.DimensionAwareBiomeSource;

import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public class ServerWorldMixin {

    // Tell the world's biome source which dimension it generates
    @Inject(method = "<init>", at = @At("TAIL"))
    private void setBiomeSourceDimension(CallbackInfo callbackInfo) {
        class_3218 world = (class_3218) (Object) this;
        ((DimensionAwareBiomeSource) world.method_14178().method_12129().method_12098()).renrenex$setDimensionKey(world.method_27983());
    }
}
