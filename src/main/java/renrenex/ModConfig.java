package renrenex;

/**
 * Gson reads and writes this from natural-temperature.json. Every public field, including the
 * info_ strings, is written, so the file documents itself. Keys missing from an existing file keep
 * the defaults set here.
 */
public class ModConfig {

    // Distance between the spawn point and the equator, measured in blocks
    public double equatorial_distance = 50000.0; // Default: 50000.0
    /**
     * At 0 every mode except LINEAR returns the coldest temperature everywhere.
     */
    public String info_equatorial_distance = "Equatorial distance is the distance between the spawn point and the equator, measured in blocks." +
            "The spawn point is located in the northern hemisphere, equidistant between the north pole and the equator." +
            "Since the Minecraft world is immense, the poles are defined as the zones with the lowest possible temperature to the north and south." +
            "Beyond those zones, the temperature remains consistently low until the world border if looping_world is false." +
            "You will find the north pole 1 equatorial distance (eqd) north, the equator 1 eqd south, and the south pole 3 eqd south." +
            "Temperate zone is between 0 and 1/3 eqd north and 2 eqd south and 7/3 eqd south" +
            "Deserts will spawn around 1/3 eqd south, and jungles at 2/3 eqd." +
            "In the north, cold biomes begin around 1/3 eqd north, and very cold biomes at 2/3 eqd." +
            "Some references: Earth-like: eqd 10000000, Mars-like: eqd 5000000, Moon-like: eqd 2500000, Ceres-like: eqd 750000, Default: eqd 50000, very small: eqd 10000, The line: eqd 100, Frostpunk: eqd 0";

    // Set to true if you want the biomes' distribution pattern to loop after the very cold regions.
    public boolean looping_world = false;
    public String info_looping_world = "Set to true if you want the biomes' distribution pattern to loop until world border after the very cold regions";

    /**
     * Any value other than 1 or 2, including negatives, runs DEFAULT.
     */
    public int generation_mode = 0; // Default: 0, 0: DEFAULT, 1: SIMPLIFIED, 2: LINEAR

    public String info_generation_modegeneration_mode = "0: DEFAULT, 1: SIMPLIFIED, 2: LINEAR. You can see examples on the official modrinth page: https://modrinth.com/mod/natural-temperature/gallery";

    // Positive values will move the equator to the north, if you want the equator to be at 0 set this value the same as your equatorial_distance
    public double equator_offset = 0.0; // Default: 0.0
    /**
     * Added to z before any band test. It shifts both the triangle waves and the non-looping pole
     * cutoff.
     */
    public String info_equator_offset = "Positive values will move the equator to the north, if you want the equator to be at 0 set this value the same as your equatorial_distance";

    // Generation on the underground
    public boolean randomize_underground = false; // Default: false
    /**
     * Compared as y <= this value, so the line itself counts as underground.
     */
    public double randomize_underground_below_y = 45.0; // Default: 45
    public String info_randomize_underground = "Set it to true to ignore the biome distribution pattern of the surface, useful for mods that generate underground biomes like terralith";

    public int underground_randomization_type = 1; // Default: 1
    /**
     * Values other than 0 and 1 leave both blend weights at 0.0, so underground temperature
     * becomes 0.
     */
    public String info_underground_randomization_type = " 0: random (total randomness), 1: half_random (some degree of similarity with biomes on the surface)";

    /**
     * This is a boxed Boolean, so a JSON null here reads as null rather than false.
     */
    public Boolean multidimensional_bands = false; // Default: false
    public String info_multidimensional_bands = "True will use banded world generation also in the other dimensions";

    // Variate the temperature globally (Increase changes -1 to 1 all into 1 gradually) Range (-100.0 , 100.0)
    public double global_temperature_modifier_percentage = 0.0;// Default: 0.0
    public String info_global_temperature_modifier_percentage = "A percentage for heating or cooling the planet. Range (-100.0 , 100.0)";

    // Mitigate temperature variation (Reduces extreme climate zones) Range (0.0 , 100.0)
    public double global_temperature_mitigation_percentage = 0.0;// Default: 0.0
    /**
     * Only the absolute value is used, so -50 mitigates the same as 50.
     */
    public String info_global_temperature_mitigation_percentage = "A percentage to mitigate the planet temperature variation (this reduce extreme climatic regions). Range (0.0 , 100.0)";
}
