/*
 * Mod entry point that loads the JSON config into the static CONFIG field and registers a listener
 * that stores the started server in SERVER. Other classes read these shared fields. CONFIG is set
 * once initialization has run, while SERVER stays null until the server-started event fires.
 */
package renrenex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenreNex implements ModInitializer {
    public static final String MOD_ID = "natural-temperature";
    public static MinecraftServer SERVER;
    public static ModConfig CONFIG;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "natural-temperature.json");
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
		LOGGER.info("RenreNex Loaded");
        loadConfig();
        ServerLifecycleEvents.SERVER_STARTED.register(server -> SERVER = server);
    }

    private void loadConfig() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                CONFIG = GSON.fromJson(reader, ModConfig.class);
                // An empty file makes Gson return null, so defaults are used. Fields missing from
                // the JSON keep the initializer values of ModConfig.
                if (CONFIG == null) CONFIG = new ModConfig(); // arquivo vazio, usa defaults
            } catch (IOException | JsonParseException e) {
                // A read or parse error falls back to defaults and leaves the broken file
                // untouched.
                e.printStackTrace(); // falha ao ler, usa defaults
                CONFIG = new ModConfig();
            }
        } else {
            CONFIG = new ModConfig();
            // Only the missing-file case writes a file, so the defaults become visible and
            // editable.
            saveConfig(); // gera o arquivo com valores padrão
        }
    }

    private void saveConfig() {
        // A write failure is printed and ignored, and the in-memory defaults stay in use.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(CONFIG, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
