/*
 * Checks DranoTroConfig.load against the file on disk. A missing, truncated or empty file yields
 * the seven preset commands in order, and a missing file is written back. addCommand persists its
 * entry, so a fresh load sees it at the end. Removing every entry makes the next load give the
 * defaults again.
 */
package net.dranotro.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.dranotro.CommandManager;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

class DranoTroConfigTest {
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("dranotro.json");
    /**
     * Comparisons are of whole lists, so the order of the presets matters too.
     */
    static final List<String> DEFAULTS = List.of(CommandManager.PRESET_COMMANDS);

    static List<String> commands(DranoTroConfig config) {
        return config.getCommands().stream().map(DranoTroConfig.CustomCommand::getCommand).toList();
    }

    @Test
    void missingEmptyOrMalformedFileGivesTheDefaultsAndASavedListIsReadBack() throws Exception {
        Files.deleteIfExists(FILE);
        assertEquals(DEFAULTS, commands(DranoTroConfig.load()));
        assertTrue(Files.readString(FILE).contains("default.command.day"));

        // Unclosed JSON must give the defaults, not an exception.
        Files.writeString(FILE, "{\"commands\": [");
        assertEquals(DEFAULTS, commands(DranoTroConfig.load()));

        Files.writeString(FILE, "");
        DranoTroConfig config = DranoTroConfig.load();
        assertEquals(DEFAULTS, commands(config));

        config.addCommand("/say hi", "挨拶");
        DranoTroConfig loaded = DranoTroConfig.load();
        assertEquals("/say hi", commands(loaded).get(7));
        assertEquals("挨拶", loaded.getCommands().get(7).getName());
    }

    @Test
    void removingEveryCommandBringsTheDefaultsBackOnTheNextLoad() {
        DranoTroConfig config = DranoTroConfig.load();
        // Indices one below the start and one past the end must not throw, or the loop below would
        // never be reached.
        config.removeCommand(-1);
        config.removeCommand(config.getCommands().size());
        while (!config.getCommands().isEmpty()) {
            config.removeCommand(0);
        }
        assertEquals(DEFAULTS, commands(DranoTroConfig.load()));
    }
}
