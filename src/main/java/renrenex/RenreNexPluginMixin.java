/*
 * Mixin config plugin that decides for each mixin class whether it is applied, based on which
 * other mods are loaded, and prints each decision. Names ending with TerrablenderCompatMixin or
 * BlueprintCompatMixin apply only when the matching mod id is loaded. A name ending with
 * NoiseSelectorMixin applies only when ntplaceholder is absent. Every other mixin applies. The
 * remaining hooks do nothing or return null.
 */
package renrenex;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public class RenreNexPluginMixin implements IMixinConfigPlugin {

    @Override
    public void onLoad(String mixinPackage) {
        System.out.println("[RenreNex] Mixin plugin loaded: " + mixinPackage);
    }

    @Override
    public String getRefMapperConfig() {
        // Returning null supplies no plugin-specific refmap.
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Conditional mixins
        Map<String, String> conditionalMixins = Map.of(
                "TerrablenderCompatMixin", "terrablender",
                "BlueprintCompatMixin", "blueprint"
        );

        // Matching is by name suffix, and the first entry that matches returns at once. The two
        // suffixes differ, so the unordered iteration of Map.of cannot change the outcome.
        for (Map.Entry<String, String> entry : conditionalMixins.entrySet()) {
            String mixinSuffix = entry.getKey();
            String modid = entry.getValue();

            if (mixinClassName.endsWith(mixinSuffix)) {
                boolean loaded = FabricLoader.getInstance().isModLoaded(modid);
                System.out.println("[RenreNex] Checking mixin: " + mixinClassName
                        + ". Is " + modid + " loaded → " + (loaded ? "Yes, ENABLE" : "No, SKIP") + " mixin");
                return loaded; // applies only if modid is loaded
            }
        }

        // Mutually exclusive mixins
        boolean ntPlaceholderLoaded = FabricLoader.getInstance().isModLoaded("ntplaceholder");
        // This test is reached only by names that matched neither conditional suffix above.
        if (mixinClassName.endsWith("NoiseSelectorMixin")) {
            System.out.println("[RenreNex] Checking mixin: " + mixinClassName
                    + ". Is ntplaceholder loaded → " + (ntPlaceholderLoaded ? "Yes, SKIP" : "No, ENABLE") + " mixin");
            return !ntPlaceholderLoaded; // apply only if ntplaceholder is NOT loaded
        }

        // Apply by default for all other mixins
        System.out.println("[RenreNex] Applying mixin: " + mixinClassName);
        return true;
    }


    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}

    @Override
    public List<String> getMixins() {
        // Returning null contributes no extra mixin classes.
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}
}
