/*
 * Holds the user's named commands and moves them between memory and a JSON file through Gson. The
 * screens get instances through load(), which also seeds defaults. They read the list through
 * getCommands() and change it through addCommand, removeCommand and resetToDefault. getCommands()
 * returns the backing list itself, so a change made on it directly reaches disk only when a later
 * mutator calls save().
 */
package net.dranotro.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Saved command list, kept as pretty-printed JSON in dranotro.json under the loader's config
 * directory. Every change writes the whole file at once.
 */
public class DranoTroConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger(DranoTroConfig.class);
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads, so every later load and save uses that same path.
     */
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "dranotro.json");

    /**
     * Gson can use the class's implicit no-argument constructor, so a file without this key keeps
     * the empty list, which load() then fills with defaults.
     */
    @SerializedName("commands")
    private List<CustomCommand> commands = new ArrayList<>();

    /**
     * One saved entry pairing the text that gets executed with the label the screens show for it,
     * serialized under the keys command and name.
     */
    public static class CustomCommand {
        @SerializedName("command")
        private String command;
        
        @SerializedName("name")
        private String name;

        public CustomCommand(String command, String name) {
            this.command = command;
            this.name = name;
        }

        public String getCommand() {
            return command;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Never returns null. A missing or empty file, or one that fails to read or parse, gives a fresh
     * config. An empty list is filled with the seven defaults and saved, so removing every command
     * brings them back on the next load.
     */
    public static DranoTroConfig load() {
        DranoTroConfig config = new DranoTroConfig();
        
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // If reading or parsing throws, config still holds the fresh instance made at the
                // top of the method.
                config = GSON.fromJson(reader, DranoTroConfig.class);
            } catch (IOException | JsonParseException e) {
                LOGGER.error("Failed to load config file", e);
            }
            // 空のファイルでは null が返る
            if (config == null) {
                config = new DranoTroConfig();
            }
        }
        
        // デフォルトコマンドの追加
        if (config.commands.isEmpty()) {
            // Seeding also runs when no file exists, and the save() below then creates the file,
            // so a first run writes all seven defaults.
            config.commands.add(new CustomCommand("/time set day", "default.command.day"));
            config.commands.add(new CustomCommand("/time set night", "default.command.night"));
            config.commands.add(new CustomCommand("/weather clear", "default.command.clear"));
            config.commands.add(new CustomCommand("/weather rain", "default.command.rain"));
            config.commands.add(new CustomCommand("/weather thunder", "default.command.thunder"));
            config.commands.add(new CustomCommand("/gamemode creative", "default.command.creative"));
            config.commands.add(new CustomCommand("/gamemode survival", "default.command.survival"));
            config.save();
        }
        
        return config;
    }

    /**
     * An IOException is only logged, so the caller carries on with the in-memory list even when
     * the file was not updated.
     */
    public void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            LOGGER.error("Failed to save config file", e);
        }
    }

    /**
     * Returns the backing list, not a copy; both screens place and index their buttons by position
     * in it.
     */
    public List<CustomCommand> getCommands() {
        return commands;
    }

    /**
     * Appends at the end, so the new entry takes the last index and its button appears below the
     * others; duplicates are not checked.
     */
    public void addCommand(String command, String name) {
        commands.add(new CustomCommand(command, name));
        save();
    }

    /**
     * Indexes outside 0 to size-1 are ignored and trigger no save; with seven entries, 7 or -1
     * does nothing.
     */
    public void removeCommand(int index) {
        if (index >= 0 && index < commands.size()) {
            commands.remove(index);
            save();
        }
    }

    /**
     * Clears and refills the same list object with the seven defaults load() uses, then writes
     * once, so a list reference obtained earlier sees the new contents.
     */
    public void resetToDefault() {
        commands.clear();
        commands.add(new CustomCommand("/time set day", "default.command.day"));
        commands.add(new CustomCommand("/time set night", "default.command.night"));
        commands.add(new CustomCommand("/weather clear", "default.command.clear"));
        commands.add(new CustomCommand("/weather rain", "default.command.rain"));
        commands.add(new CustomCommand("/weather thunder", "default.command.thunder"));
        commands.add(new CustomCommand("/gamemode creative", "default.command.creative"));
        commands.add(new CustomCommand("/gamemode survival", "default.command.survival"));
        save();
    }
}
