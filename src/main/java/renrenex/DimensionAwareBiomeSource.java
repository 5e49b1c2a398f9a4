/*
 * Declares a setter and getter pair for a dimension key.
 */
package renrenex;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

public interface DimensionAwareBiomeSource {
    void renrenex$setDimensionKey(class_5321<class_1937> key);
    class_5321<class_1937> renrenex$getDimensionKey();
}
