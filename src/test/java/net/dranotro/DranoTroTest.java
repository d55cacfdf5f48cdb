/*
 * Drives the mod end to end through the in-process game client with key presses, clicks and
 * typing, and checks the screens, the chat lines sent and the saved dranotro.json. Main.start runs
 * once per class. Before each test the config file is deleted, any screen is closed and a new
 * player is set, because CLIENT is one shared instance whose state would otherwise carry over.
 * Each input helper ticks the client afterwards, so END_CLIENT_TICK listeners see the input. Saved
 * state is checked by reading the file back through DranoTroConfig.load, not through the open
 * screen.
 */
package net.dranotro;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.dranotro.config.DranoTroConfig;
import net.dranotro.screen.CommandConfigScreen;
import net.dranotro.screen.DranoTroScreen;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The jobs, played through the stand-in game as a player would: keys, clicks and typing. */
class DranoTroTest {
    static final class_310 CLIENT = class_310.method_1551();
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("dranotro.json");

    @BeforeAll
    static void startGame() throws Exception {
        // Runs once only: each run calls the mod's main entrypoints again, and the key binding and
        // listener lists only append, so anything they register would be added a second time.
        Main.start();
    }

    @BeforeEach
    void freshConfig() throws Exception {
        Files.deleteIfExists(FILE);
        // While a screen is open, key() sends C to that screen instead of the key bindings, so the
        // screen is closed first.
        CLIENT.method_1507(null);
        CLIENT.field_1724 = new class_746();
    }

    static void openMenu() {
        CLIENT.key(GLFW.GLFW_KEY_C);
        // The key press only raises the binding's press count; the tick is what lets listeners act
        // on it.
        CLIENT.tick();
    }

    static void openSettings() {
        // This closes any screen itself for the same reason, since tests call it repeatedly.
        CLIENT.method_1507(null);
        openMenu();
        click("設定");
    }

    static List<String> buttons() {
        return CLIENT.field_1755.method_25396().stream().filter(w -> w instanceof class_4185)
            .map(w -> w.method_25369().getString()).toList();
    }

    static List<class_342> fields() {
        return CLIENT.field_1755.method_25396().stream().filter(w -> w instanceof class_342).map(w -> (class_342) w).toList();
    }

    static void click(double x, double y) {
        CLIENT.field_1755.method_25402(x, y, 0);
        CLIENT.tick();
    }

    static void click(class_339 widget) {
        // Clicks one pixel inside the top-left corner: a widget at 10,20 of size 100x20 gets a
        // click at 11,21. An earlier overlapping child would take the click instead.
        click(widget.field_22760 + 1, widget.field_22761 + 1);
    }

    static void click(String label) {
        // Matches the widget's message, not a field's typed text; if nothing matches,
        // NoSuchElementException fails the test.
        click(CLIENT.field_1755.method_25396().stream().filter(w -> w.method_25369().getString().equals(label)).findFirst().orElseThrow());
    }

    static void enter(String command, String name) {
        for (int i = 0; i < 2; i++) {
            // Clicking the second field also unfocuses the first, because each field sets its
            // focus from whether the click fell inside it; characters past a field's max length
            // are dropped.
            click(fields().get(i));
            (i == 0 ? command : name).chars().forEach(c -> CLIENT.field_1755.method_25400((char) c, 0));
        }
    }

    static boolean drawn(String text, int colour) {
        // The quote after the text forces an exact match, and colour 0xFF0000 must end the line as
        // #FF0000; frame() renders the open screen afresh on each call.
        return CLIENT.frame().stream().anyMatch(line -> line.startsWith("text \"" + text + "\"") && line.endsWith(String.format("#%06X", colour)));
    }

    static List<String> savedCommands() {
        return DranoTroConfig.load().getCommands().stream().map(DranoTroConfig.CustomCommand::getCommand).toList();
    }

    @Test
    void keyCOpensTheMenuOnlyWhenNoScreenIsOpen() {
        openMenu();
        assertInstanceOf(DranoTroScreen.class, CLIENT.field_1755);
        assertEquals(List.of("設定", "昼にする", "夜にする", "晴れにする", "雨にする", "雷雨にする", "クリエイティブモード", "サバイバルモード"), buttons());
        // Rendering twice must not add widgets, so the child count stays at the eight buttons.
        CLIENT.frame();
        CLIENT.frame();
        assertEquals(8, CLIENT.field_1755.method_25396().size());

        CLIENT.method_1507(null);
        // C is pressed with no screen open, then another screen opens before the tick; the pending
        // press must not replace that screen.
        CLIENT.key(GLFW.GLFW_KEY_C);
        CommandConfigScreen other = new CommandConfigScreen(null);
        CLIENT.method_1507(other);
        CLIENT.tick();
        assertSame(other, CLIENT.field_1755);
    }

    @Test
    void commandButtonSendsItsCommandThroughThePlayer() {
        openMenu();
        click("昼にする");
        assertEquals(List.of("/time set day"), CLIENT.field_1724.sent);
        assertTrue(drawn("昼にするを実行しました", 0xFFFFFF));

        // With no player, the button must still show its status line and not throw.
        CLIENT.field_1724 = null;
        click("夜にする");
        assertTrue(drawn("夜にするを実行しました", 0xFFFFFF));
    }

    @Test
    void addRefusesBadInputAndSavesGoodInput() throws Exception {
        // Each row holds a command, a name and the expected red error; the dangerous rows vary the
        // letter case and add a space after the slash.
        String[][] refused = {
            {"   ", "名前", "コマンドが入力されていません"},
            {"/say hi", "  ", "表示名が入力されていません"},
            {"/kill @e", "a", "危険なコマンドは使用できません"},
            {"/ OP me", "a", "危険なコマンドは使用できません"},
            {"/Deop me", "a", "危険なコマンドは使用できません"},
            {"/ban me", "a", "危険なコマンドは使用できません"},
            {"/PARDON me", "a", "危険なコマンドは使用できません"},
        };
        openSettings();
        // This is the baseline that every refused input must leave unchanged.
        String saved = Files.readString(FILE);
        for (String[] input : refused) {
            // The screen is reopened for each row so that each row starts from a newly opened
            // settings screen.
            openSettings();
            enter(input[0], input[1]);
            click("追加");
            assertTrue(drawn(input[2], 0xFF0000), input[0]);
            assertEquals(saved, Files.readString(FILE), input[0]);
        }

        openSettings();
        enter("/say hi", "挨拶");
        click("追加");
        // Index 7 comes just after the seven presets, so a new entry goes on the end.
        assertEquals("/say hi", savedCommands().get(7));
        assertTrue(buttons().contains("挨拶"));
        click("戻る");
        assertInstanceOf(DranoTroScreen.class, CLIENT.field_1755);
        assertTrue(buttons().contains("挨拶"));
    }

    @Test
    void selectFillsTheFieldsAndRemoveDeletesThatEntry() throws Exception {
        openSettings();
        String saved = Files.readString(FILE);
        click("削除");
        assertEquals(saved, Files.readString(FILE));

        // Relies on the last child being the row of the last preset, /gamemode survival.
        class_339 lastRow = CLIENT.field_1755.method_25396().get(CLIENT.field_1755.method_25396().size() - 1);
        click(lastRow);
        assertEquals("/gamemode survival", fields().get(0).method_1882());
        assertEquals("default.command.survival", fields().get(1).method_1882());
        click("削除");
        assertEquals(List.of(CommandManager.PRESET_COMMANDS).subList(0, 6), savedCommands());
        assertFalse(buttons().contains("サバイバルモード"));
        // Clicking the removed row's widget afterwards must not throw.
        assertDoesNotThrow(() -> click(lastRow));
    }

    @Test
    void resetBringsBackTheSevenDefaults() {
        openSettings();
        enter("/say hi", "挨拶");
        click("追加");
        click("初期設定に戻す");
        assertEquals(List.of(CommandManager.PRESET_COMMANDS), savedCommands());
        // Eleven is the count with only the seven presets listed; the added entry had a button of
        // its own.
        assertEquals(11, buttons().size());
        assertTrue(drawn("初期設定に戻しました", 0xFF0000));
    }
}
