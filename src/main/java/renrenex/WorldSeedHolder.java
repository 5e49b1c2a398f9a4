/*
 * Returns the seed read from the server's overworld, or a fixed fallback seed while SERVER is
 * still null, before startup.
 */
package renrenex;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class WorldSeedHolder {
    public static long getSeed() {
        MinecraftServer server = RenreNex.SERVER;
        if(server != null){
            class_3218 overworld = server.method_30002();
            return overworld.method_8412();
        }
        return 2664847357789348693L; // quick fallback
    }
}
