package renrenex.mixin;

import renrenex.GenMode;
import renrenex.RenreNex;
import renrenex.NoiseBiomeBandsGenerator;
import renrenex.WorldSeedHolder;

import net.minecraft.class_5742;
import net.minecraft.class_6544;
import net.minecraft.class_6910;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the multi-noise sample. Temperature and humidity come from latitude bands along z. The
 * other four parameters come from the sampler's own density functions.
 */
@Mixin(class_6544.class_6552.class)
public class TemperatureMixin {

    /**
     * Cancels at HEAD and always sets a return value, so the original sample body never runs.
     */
    @Inject(method = "sample", at = @At("HEAD"), cancellable = true)
    public void modifyTemperature(int x, int y, int z, CallbackInfoReturnable<class_6544.class_6553> callbackInfo) {
        // This is the same coordinate conversion as MultiNoiseUtilHelper.VanillaSample, so both
        // evaluate at the same position.
        int blockX = class_5742.method_33101(x);
        int blockY = class_5742.method_33101(y);
        int blockZ = class_5742.method_33101(z);

        class_6910.class_6914 unblendedNoisePos = new class_6910.class_6914(blockX, blockY, blockZ);
        MultiNoiseSamplerAccessor accessor = (MultiNoiseSamplerAccessor) (Object) this;

        class_6910 continentalness = accessor.getContinentalness();
        class_6910 erosion = accessor.getErosion();
        class_6910 depth = accessor.getDepth();
        class_6910 weirdness = accessor.getWeirdness();

        float customTemperature = customTemperatureCalculation(blockX,blockY,blockZ);
        float customHumidity = customHumidityCalculation(blockX,blockY,blockZ);

        float continentalnessValue = (float) continentalness.method_40464(unblendedNoisePos);
        float erosionValue = (float) erosion.method_40464(unblendedNoisePos);
        float depthValue = (float) depth.method_40464(unblendedNoisePos);
        float weirdnessValue = (float) weirdness.method_40464(unblendedNoisePos);

        // The argument order must match method_38116: temperature, humidity, continentalness,
        // erosion, depth, weirdness.
        class_6544.class_6553 newNoiseValuePoint = class_6544.method_38116(customTemperature,customHumidity, continentalnessValue, erosionValue,depthValue,weirdnessValue);

        callbackInfo.setReturnValue(newNoiseValuePoint);
    }

    /**
     * Built once per sampler with whatever seed WorldSeedHolder returns at that moment. Before a
     * server starts that is the fixed fallback, not this world's seed.
     */
    private final NoiseBiomeBandsGenerator noiseGenerator = new NoiseBiomeBandsGenerator(WorldSeedHolder.getSeed());

    /**
     * Config is read on every call, so RenreNex.CONFIG must be loaded before any sample.
     */
    private float customTemperatureCalculation(int x, int y, int z){

        class_6910.class_6914 unblendedNoisePos = new class_6910.class_6914(x, y, z);
        class_6910 temperature = ((MultiNoiseSamplerAccessor) this).getTemperature();

        // Configuration variables
        double equatorialDistance = RenreNex.CONFIG.equatorial_distance;
        boolean loopingWorld = RenreNex.CONFIG.looping_world;
        int generationMode = RenreNex.CONFIG.generation_mode;
        double offset = RenreNex.CONFIG.equator_offset;

        // Noise code - Start

        // Noise parameters
        double scale = 6.0; // <<<<<----- De altera esse número (semelhante a uma frequência) para mudar a dispersão do ruído
        // Band noise is multiplied by this, so latitude shifts by 30 blocks per unit of noise.
        double distortionAmplitude = 30.0; // <<<<<----- De altera esse número (semelhante a uma amplitude) para variar a força da distorção do ruído
        // The wave period along x is 2π / 0.01 ≈ 628 blocks, and it shifts latitude by up to ±30
        // blocks.
        double waveFrequency = 0.01;
        double waveAmplitude = 30.0;

        // Calculate noise from x and z
        double noise = noiseGenerator.getNoise(x, z, scale);

        // Calculate sin wave based on x
        double wave = Math.sin(x * waveFrequency) * waveAmplitude;

        // Calculate temperature in z coordinate effectively effecting latitude, considering noise and sin wave
        double adjustedZ = z + (noise * distortionAmplitude) + wave + offset;

        // Noise code - End


        // Noise coordinate - Start
        double mod = 4.0 * equatorialDistance;
        //This is like a sawtooth wave going up and down
        double mod_z = (((z + offset + (noise * distortionAmplitude) + wave) % mod) + mod) % mod;

        // The double % above keeps mod_z in [0, 4·eqd) for negative z too. With eqd 50000 and z
        // -10000 it gives 190000. zp leaves out noise and wave, so the non-looping pole cutoff is
        // a straight line.
        double zp = z + offset;

        // Noise coordinate - End

        // Generation in underground
        boolean randomize_underground = RenreNex.CONFIG.randomize_underground;
        double underground_line = RenreNex.CONFIG.randomize_underground_below_y;
        int underground_randomization_type = RenreNex.CONFIG.underground_randomization_type; // 0: only random, 1: half random

        //Global Temperature Modifier - Start
        double globalTemperatureModifier = (RenreNex.CONFIG.global_temperature_modifier_percentage / 100.0);
        //Global Temperature Modifier - End

        //Global Temperature Mitigation - Start
        double globalMitigation = 1.0 - Math.abs((RenreNex.CONFIG.global_temperature_mitigation_percentage / 100.0));
        //Global Temperature Mitigation - End

        //Underground temperature generation
        double random_t = (float) temperature.method_40464(unblendedNoisePos);
        // Underground value = random_t·randomWeight + band·baseWeight. For type 1, band -1 and
        // random_t 0.4: 0.3 - 0.25 = 0.05.
        double randomWeight = 0.0;
        double baseWeight = 0.0;

        // Create random value for the underground
        if(underground_randomization_type == 0){
            // Only random
            randomWeight = 1.0;
            baseWeight = 0.0;
        }else if(underground_randomization_type == 1){
            // Highly biased banded world randomness
            randomWeight = 0.75;
            baseWeight = 0.25;
        }

        // Default generation mode values
        double SavannaStart = 0.0; // Where equator start (mode 0)
        // Zone edges are in units of eqd. mod_z in [0, 2/3] or [4/3, 4] uses the triangle wave,
        // and (2/3, 4/3) uses the tanh band.
        double JungleStart = 0.666666666666666666667 * equatorialDistance; // Where jungle start (mode 0)
        double DesertStart2 = 1.33333333333333333333333 * equatorialDistance; // Where desert start when it start again (mode 0)
        // Mitigation is 1 - |percentage/100|. With 50% mitigation and a 20% modifier, 0.8 becomes
        // 0.8 × 0.5 + 0.2 = 0.6.
        double temperatureValue = 1.0;

        GenMode ActiveMode;

        // Convert number to enum
        switch (generationMode){
            case 1: ActiveMode = GenMode.SIMPLIFIED; break;
            case 2: ActiveMode = GenMode.LINEAR; break;
            default: ActiveMode = GenMode.DEFAULT; break;
        }

        // 0.7639437268410976 × π/2 ≈ 1.2, so before adjustment the DEFAULT triangle is 0.2 at
        // mod_z 0, 1.4 at eqd and -1.0 at 3·eqd. The clamp then caps it at 1.
        switch (ActiveMode){
            case DEFAULT: // default (0)
                // Checked first, because mod would be 0 and mod_z NaN, so no zone test could
                // match.
                if(equatorialDistance == 0.0){
                    temperatureValue = -1.0; // Prevent divide by zero, lower temperature
                }else if((mod_z >= SavannaStart && mod_z <= JungleStart) || (mod_z >= DesertStart2 && mod_z <= mod) ){
                    // Math.asin(Math.sin(...)) gives a triangular wave
                    temperatureValue = (0.7639437268410976 * Math.asin(Math.sin((Math.PI * adjustedZ) / (2.0 * equatorialDistance)))) + 0.2; // Count temperate zone position included

                    // Apply Global Temperature Modifier (+)
                    temperatureValue = temperatureValue * globalMitigation + globalTemperatureModifier;

                    //Clamp
                    temperatureValue = Math.max(Math.min(1.0, temperatureValue), -1.0);

                }else if((mod_z > JungleStart && mod_z < DesertStart2) ){
                    // This value is not clamped and not changed by the modifier or mitigation. In
                    // this band cos lies in [-1, -0.5), giving about 0.33 to 0.60.
                    temperatureValue = (2.0 * Math.tanh(2.5 * Math.cos(Math.PI * adjustedZ / equatorialDistance) ) ) + 2.3;
                }else{
                    temperatureValue = -1.0;
                }

                if(!loopingWorld){
                    // Outside (-eqd, 3·eqd) of undistorted z, every zone is overridden with the
                    // coldest value.
                    if(zp <= -equatorialDistance || zp >= (3.0 * equatorialDistance)){
                        temperatureValue = -1.0;
                    }
                }

                // Underground randomization
                if(y <= underground_line && randomize_underground){
                    // Runs after the cutoff, so below the line even the poles take part of
                    // random_t.
                    temperatureValue = (random_t * randomWeight + baseWeight * temperatureValue);
                }
                break;

            case SIMPLIFIED: // simplified (1)
                if(!loopingWorld){
                    if(equatorialDistance == 0.0){
                        temperatureValue = -1.0; // Prevent divide by zero, lower temperature
                    }else if(zp >= -equatorialDistance && zp <= (3.0 * equatorialDistance) ) {
                        // 0.6366197723675814 × π/2 ≈ 1, giving a triangle in [-1, 1]: 1 at
                        // adjusted z eqd and -1 at -eqd and 3·eqd.
                        temperatureValue = (0.6366197723675814) * Math.asin(Math.sin((Math.PI * adjustedZ) / (2.0 * equatorialDistance)));

                        //Clamp
                        temperatureValue = Math.max(Math.min(1.0, (temperatureValue * globalMitigation + globalTemperatureModifier)), -1.0); // Count temperate zone position included
                    }else{
                        temperatureValue = -1.0;
                    }
                }else{
                    // Without the cutoff the triangle repeats every 4·eqd.
                    if(equatorialDistance == 0.0){
                        temperatureValue = -1.0; // Prevent divide by zero, lower temperature
                    }else{
                        temperatureValue = (0.6366197723675814) * Math.asin(Math.sin((Math.PI * adjustedZ) / (2.0 * equatorialDistance)));
                        //Clamp
                        temperatureValue = Math.max(Math.min(1.0, (temperatureValue * globalMitigation + globalTemperatureModifier)), -1.0);
                    }
                }

                // Underground randomization
                if(y <= underground_line && randomize_underground){
                    temperatureValue = (random_t * randomWeight + baseWeight * temperatureValue);
                }
                break;

            case LINEAR: // linear (2)
                // This is adjustedZ / eqd, clamped: eqd 50000 and adjustedZ 25000 give 0.5.
                // looping_world has no effect in this mode.
                temperatureValue = Math.max(Math.min(1.0, 1.0 / equatorialDistance * adjustedZ), -1.0);

                // Apply Global Temperature Modifier (+)
                //Clamp
                temperatureValue = Math.max(Math.min(1.0, (temperatureValue * globalMitigation + globalTemperatureModifier)), -1.0);

                // Underground randomization
                if(y <= underground_line && randomize_underground){
                    temperatureValue = (random_t * randomWeight + baseWeight * temperatureValue);
                }
                break;

            default: // like default (0)
                if(equatorialDistance == 0.0){
                    temperatureValue = -1.0; // Prevent divide by zero, lower temperature
                }else if((mod_z >= SavannaStart && mod_z <= JungleStart) || (mod_z >= DesertStart2 && mod_z <= mod) ){
                    temperatureValue = (0.7639437268410976 * Math.asin(Math.sin((Math.PI * adjustedZ) / (2.0 * equatorialDistance)))) + 0.2; // Count temperate zone position included

                    // Apply Global Temperature Modifier (+)
                    //Clamp
                    temperatureValue = Math.max(Math.min(1.0, (temperatureValue + globalTemperatureModifier) * globalMitigation), -1.0);

                }else if((mod_z > JungleStart && mod_z < DesertStart2) ){
                    temperatureValue = (2.0 * Math.tanh(2.5 * Math.cos(Math.PI * adjustedZ / equatorialDistance) ) ) + 2.3;
                }else{
                    temperatureValue = -1.0;
                }

                if(!loopingWorld){
                    if(zp <= -equatorialDistance || zp >= (3.0 * equatorialDistance)){
                        temperatureValue = -1.0;
                    }
                }

                // Underground randomization
                if(y <= underground_line && randomize_underground){
                    temperatureValue = (random_t * randomWeight + baseWeight * temperatureValue);
                }
                break;
        }

        return (float) temperatureValue;
    }

    /**
     * Only DEFAULT bands humidity; SIMPLIFIED and LINEAR return the sampler's humidity. This
     * method recomputes the full temperature for the same block.
     */
    private float customHumidityCalculation(int x, int y, int z){
        class_6910.class_6914 unblendedNoisePos = new class_6910.class_6914(x, y, z);
        class_6910 humidity = ((MultiNoiseSamplerAccessor) this).getHumidity();

        // Configuration variables
        double equatorialDistance = RenreNex.CONFIG.equatorial_distance;
        boolean loopingWorld = RenreNex.CONFIG.looping_world;
        int generationMode = RenreNex.CONFIG.generation_mode;
        double offset = RenreNex.CONFIG.equator_offset;

        // Noise code - Start

        // Noise parameters
        double scale = 6.0; // <<<<<----- De altera esse número (semelhante a uma frequência) para mudar a dispersão do ruído
        double distortionAmplitude = 30.0; // <<<<<----- De altera esse número (semelhante a uma amplitude) para variar a força da distorção do ruído
        double waveFrequency = 0.01;
        double waveAmplitude = 30.0;

        // Calculate noise from x and z
        double noise = noiseGenerator.getNoise(x, z, scale);

        // Calculate sin wave based on x
        double wave = Math.sin(x * waveFrequency) * waveAmplitude;

        // Noise coordinate - Start
        double mod = 4.0 * equatorialDistance;
        //This is like a sawtooth wave going up and down
        double mod_z = (((z + offset + (noise * distortionAmplitude) + wave) % mod) + mod) % mod;
        // Calculate humidity in z coordinate effectively effecting latitude, considering noise and sin wave
        double adjustedZ = z + (noise * distortionAmplitude) + wave + offset;
        double zp = z + offset;
        // The pole edges move with the noise and wave terms, so the humidity cutoff is jagged
        // while the temperature cutoff is straight.
        double NPoleWaveZ = ((noise * distortionAmplitude) + wave - equatorialDistance); // North pole boundary
        double SPoleWaveZ = ((noise * distortionAmplitude) + wave + (3.0 * equatorialDistance)); // South pole boundary
        double JungleStart = 0.666666666666666666667 * equatorialDistance; // Where jungle start (mode 0)
        double DesertStart2 = 1.33333333333333333333333 * equatorialDistance; // Where desert start when it start again (mode 0)
        double SavannaStart = 0.0; // Where equator start (mode 0)
        // DEFAULT zones in eqd units: dry [0, 1/3] and [5/3, 2], border [1/3, 2/3] and [4/3, 5/3],
        // tropical [2/3, 4/3], ice [8/3, 10/3]. The rest uses sampler humidity.
        double DesertStart = 0.333333333333333333333333333 * equatorialDistance; // Where dry start (mode 0)
        double SavannaStart2 = 1.666666666666666666666667 * equatorialDistance; // Where tropical start again (mode 0)
        double PoleStart2 = 2.666666666666666666666 * equatorialDistance; // Where ice pole start again (mode 0)
        double ColdStart3 = 3.333333333333333333333333333 * equatorialDistance; // Where ice pole start again (mode 0)
        double TempStart2 = 2.0 * equatorialDistance;
        // Noise coordinate - End

        // Generation in underground
        boolean randomize_underground = RenreNex.CONFIG.randomize_underground;
        double underground_line = RenreNex.CONFIG.randomize_underground_below_y;

        //Underground humidity generation
        double random_u = (float) humidity.method_40464(unblendedNoisePos);
        // With these weights underground humidity is pure sampler humidity, and
        // underground_randomization_type is ignored.
        double randomWeight = 1.0;
        double baseWeight = 0.0;

        // Temperature decides whether the dry border zones apply
        float temperature = customTemperatureCalculation(x,y,z);

        // The temperature above already includes the pole cutoff and the underground blend, so the
        // 0.65 test sees that final value.
        double humidityValue = 1.0;

        GenMode ActiveMode;

        // Convert number to enum
        switch (generationMode){
            case 1: ActiveMode = GenMode.SIMPLIFIED; break;
            case 2: ActiveMode = GenMode.LINEAR; break;
            default: ActiveMode = GenMode.DEFAULT; break;
        }

        switch (ActiveMode){
            // Branch order settles shared endpoints: at mod_z 1/3·eqd dry wins, and at 2/3·eqd
            // tropical wins. In the tropical band signum yields only -1, 0 or 1, with +1 within
            // eqd/4 of eqd.
            case DEFAULT: // default (0)
                if(equatorialDistance == 0.0){
                    humidityValue = -1.0; // Prevent divide by zero, lower humidity
                }else if((mod_z >= SavannaStart && mod_z <= DesertStart) || (mod_z >= SavannaStart2 && mod_z <= TempStart2) ){
                    //Dry
                    humidityValue = -1.0;
                    // Only dry, ice-pole, fallback and cutoff values are blended underground.
                    // Tropical and border values stay as computed.
                    if(y <= underground_line && randomize_underground){
                        humidityValue = (random_u * randomWeight + baseWeight * humidityValue);
                    }
                }else if((mod_z >= JungleStart && mod_z <= DesertStart2) ){
                    //Tropical
                    humidityValue = Math.signum(Math.cos(2.0 * Math.PI * adjustedZ / equatorialDistance) ); // Count temperate zone position included
                }else if((mod_z >= PoleStart2 && mod_z <= ColdStart3) ){
                    //Ice Pole
                    humidityValue = -1.0;
                    if(y <= underground_line && randomize_underground){
                        humidityValue = (random_u * randomWeight + baseWeight * humidityValue);
                    }
                }else if((mod_z >= DesertStart && mod_z <= JungleStart) || (mod_z >= DesertStart2 && mod_z <= SavannaStart2) ){
                    // A final temperature of 0.6 gives -1 here, while 0.7 uses sampler humidity.
                    if(temperature <= 0.65){ // To avoid ice in jungle
                        //Dry
                        humidityValue = -1.0;
                    }else{
                        humidityValue = (float) humidity.method_40464(unblendedNoisePos);
                    }
                }else{
                    humidityValue = (float) humidity.method_40464(unblendedNoisePos);
                    if(y <= underground_line && randomize_underground){
                        humidityValue = (random_u * randomWeight + baseWeight * humidityValue);
                    }
                }

                if(!loopingWorld){
                    // This overwrites any earlier blend, so the blend is applied again below the
                    // line.
                    if(zp >= SPoleWaveZ || zp <= NPoleWaveZ){
                        humidityValue = -1.0;
                        if(y <= underground_line && randomize_underground){
                            humidityValue = (random_u * randomWeight + baseWeight * humidityValue);
                        }
                    }
                }
                break;

            case SIMPLIFIED: // simplified (1)
                humidityValue = (float) humidity.method_40464(unblendedNoisePos);
                if(y <= underground_line && randomize_underground){
                    humidityValue = (random_u * randomWeight + baseWeight * humidityValue);
                }
                break;

            case LINEAR: // linear (2)
                humidityValue = (float) humidity.method_40464(unblendedNoisePos);
                if(y <= underground_line && randomize_underground){
                    humidityValue = (random_u * randomWeight + baseWeight * humidityValue);
                }
                break;

            default: // like default (0)
                if(equatorialDistance == 0.0){
                    humidityValue = -1.0; // Prevent divide by zero, lower humidity
                }else if((mod_z >= SavannaStart && mod_z <= DesertStart) || (mod_z >= SavannaStart2 && mod_z <= TempStart2) ){
                    //Dry
                    humidityValue = -1.0;
                }else if((mod_z >= JungleStart && mod_z <= DesertStart2) ){
                    //Tropical
                    humidityValue = Math.signum(Math.cos(2.0 * Math.PI * adjustedZ / equatorialDistance) ); // Count temperate zone position included
                }else if((mod_z >= PoleStart2 && mod_z <= ColdStart3) ){
                    //Ice Pole
                    humidityValue = -1.0;
                }else{
                    humidityValue = (float) humidity.method_40464(unblendedNoisePos);
                }

                if(!loopingWorld){
                    if(zp >= SPoleWaveZ || zp <= NPoleWaveZ){
                        humidityValue = -1.0;
                    }
                }

                if(y <= underground_line && randomize_underground){
                    humidityValue = (random_u * randomWeight + baseWeight * humidityValue);
                }
                break;
        }
        return (float) humidityValue;
    }
}
