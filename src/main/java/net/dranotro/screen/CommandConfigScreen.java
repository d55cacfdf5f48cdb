/*
 * Editor for the saved command list, opened from DranoTroScreen with that screen as parent. The
 * constructor loads its own DranoTroConfig, and method_25426 lays out two text fields, add,
 * remove, back and reset buttons, and one button per saved entry. Pressing an entry copies it into
 * the fields and records its index; add, remove and reset then act on the config and call
 * method_25423. Feedback goes into errorMessage with a timestamp, and the render method shows it
 * for three seconds.
 */
package net.dranotro.screen;

import java.util.List;
import java.util.regex.Pattern;

import net.dranotro.config.DranoTroConfig;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2588;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5251;

public class CommandConfigScreen extends class_437 {
    private final class_437 parent;
    private class_342 commandField;
    private class_342 nameField;
    private final DranoTroConfig config;
    /**
     * Index into config.getCommands() of the entry last pressed, or -1 for none; cleared after a
     * removal because later entries shift up by one.
     */
    private int selectedCommand = -1;
    /**
     * Holds both error texts and confirmations; errorTime records System.currentTimeMillis() when
     * it was set.
     */
    private class_2561 errorMessage = null;
    private long errorTime = 0;

    /**
     * Matched with find(), so a hit anywhere in the text counts: "/op x", "/ KILL" and "/pardon y"
     * are refused, while "/time set day" is not.
     */
    private static final Pattern DANGEROUS_COMMANDS = Pattern.compile(
        "\\/\\s*(kill|op|deop|ban|pardon)", Pattern.CASE_INSENSITIVE);

    public CommandConfigScreen(class_437 parent) {
        super(new class_2588("screen.dranotro.config"));
        this.parent = parent;
        // A separate load from DranoTroScreen's; both write the same file, and the parent reads it
        // anew in its own method_25426.
        this.config = DranoTroConfig.load();
    }

    @Override
    protected void method_25426() {
        int y = 20;
        int buttonWidth = 150;
        int buttonHeight = 20;
        int spacing = 30;
        // Fields and entry buttons are centred and at most 300 wide; a field_22789 of 400 gives
        // textWidth 200 at x = 200 - 100 = 100.
        int textWidth = Math.min(300, field_22789 / 2);

        // コマンド入力フィールド
        commandField = new class_342(field_22793, field_22789 / 2 - textWidth / 2, y, textWidth, 20, new class_2588("")) {
            // Draws the enter_command hint after super's rendering, only while method_1882() is
            // empty, so it disappears as soon as anything is typed.
            @Override
            public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
                super.method_25394(matrices, mouseX, mouseY, delta);
                if (method_1882().isEmpty()) {
                    CommandConfigScreen.this.field_22793.method_30883(matrices, new class_2588("message.dranotro.enter_command"), 
                        field_22760 + 5, field_22761 + 5, 0x7F7F7F);
                }
            }
        };
        commandField.method_1880(100);
        method_25429(commandField);

        // 表示名入力フィールド
        nameField = new class_342(field_22793, field_22789 / 2 - textWidth / 2, y + 30, textWidth, 20, new class_2588("")) {
            // Same hint overlay for the name field, 30 pixels lower and with the display-name key.
            @Override
            public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
                super.method_25394(matrices, mouseX, mouseY, delta);
                if (method_1882().isEmpty()) {
                    CommandConfigScreen.this.field_22793.method_30883(matrices, new class_2588("message.dranotro.enter_display_name"), 
                        field_22760 + 5, field_22761 + 5, 0x7F7F7F);
                }
            }
        };
        nameField.method_1880(50);
        method_25429(nameField);

        // ボタンスタイルの定数
        final int buttonColor = 0x404040;      // 暗めのグレー
        final int hoverColor = 0x555555;       // 少し明るいグレー
        final int buttonSpacing = 30;          // ボタン間の間隔

        // 追加・削除ボタン
        int leftButtonX = field_22789 / 2 - buttonWidth - buttonSpacing;
        // Add and remove sit symmetric about the centre with a 60-pixel gap; a field_22789 of 400
        // puts add at x 20 and remove at x 230.
        int rightButtonX = field_22789 / 2 + buttonSpacing;

        method_37063(new class_4185(leftButtonX, y + 60, buttonWidth, buttonHeight, 
            new class_2588("追加"), button -> addCommand()) {
            // Every button on this screen repeats this override: it fills its rectangle with
            // buttonColor, refills it with hoverColor when the mouse lies inside the half-open
            // bounds, then lets super draw on top.
            @Override
            public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
                method_25294(matrices, field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, buttonColor);
                if (mouseX >= field_22760 && mouseX < field_22760 + field_22758 && mouseY >= field_22761 && mouseY < field_22761 + field_22759) {
                    method_25294(matrices, field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, hoverColor);
                }
                super.method_25359(matrices, mouseX, mouseY, delta);
            }
        });

        method_37063(new class_4185(rightButtonX, y + 60, buttonWidth, buttonHeight, 
            new class_2588("削除"), button -> removeCommand()) {
            @Override
            public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
                method_25294(matrices, field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, buttonColor);
                if (mouseX >= field_22760 && mouseX < field_22760 + field_22758 && mouseY >= field_22761 && mouseY < field_22761 + field_22759) {
                    method_25294(matrices, field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, hoverColor);
                }
                super.method_25359(matrices, mouseX, mouseY, delta);
            }
        });

        // 戻るボタン（中央下部に配置）
        method_37063(new class_4185(field_22789 / 2 - buttonWidth, field_22790 - 30, buttonWidth, buttonHeight, 
            new class_2588("戻る"), button -> field_22787.method_1507(parent)) {
            @Override
            public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
                method_25294(matrices, field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, buttonColor);
                if (mouseX >= field_22760 && mouseX < field_22760 + field_22758 && mouseY >= field_22761 && mouseY < field_22761 + field_22759) {
                    method_25294(matrices, field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, hoverColor);
                }
                super.method_25359(matrices, mouseX, mouseY, delta);
            }
        });

        // リセットボタン（戻るボタンの右側に配置）
        method_37063(new class_4185(field_22789 / 2 + 10, field_22790 - 30, buttonWidth, buttonHeight, 
            new class_2588("初期設定に戻す"), button -> resetToDefault()) {
            @Override
            public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
                method_25294(matrices, field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, buttonColor);
                if (mouseX >= field_22760 && mouseX < field_22760 + field_22758 && mouseY >= field_22761 && mouseY < field_22761 + field_22759) {
                    method_25294(matrices, field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, hoverColor);
                }
                super.method_25359(matrices, mouseX, mouseY, delta);
            }
        });

        // 登録済みコマンドのボタン
        List<DranoTroConfig.CustomCommand> commands = config.getCommands();
        // Entry buttons stack 30 pixels apart from y 120; the lambda needs the effectively final
        // index copy, so each press selects the position that button was built for.
        for (int i = 0; i < commands.size(); i++) {
            final int index = i;
            DranoTroConfig.CustomCommand cmd = commands.get(i);
            method_37063(new class_4185(field_22789 / 2 - textWidth / 2, y + 100 + i * spacing, textWidth, buttonHeight,
                new class_2588(cmd.getName()), button -> selectCommand(index)) {
                @Override
                public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
                    method_25294(matrices, field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, buttonColor);
                    if (mouseX >= field_22760 && mouseX < field_22760 + field_22758 && mouseY >= field_22761 && mouseY < field_22761 + field_22759) {
                        method_25294(matrices, field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, hoverColor);
                    }
                    super.method_25359(matrices, mouseX, mouseY, delta);
                }
            });
        }
    }

    /**
     * Resets and saves through the config, reuses errorMessage for a confirmation so it shows with
     * the same three-second timing, then calls method_25423 because the list has changed.
     */
    private void resetToDefault() {
        config.resetToDefault();
        errorMessage = new class_2588("初期設定に戻しました");
        errorTime = System.currentTimeMillis();
        method_25423(field_22787, field_22789, field_22790);
    }

    /**
     * Inputs are trimmed, so a field holding only spaces counts as empty. Checks run in order:
     * empty command, empty name, then the blocked pattern; "/op me" named "x" fails only the
     * third. Each failure sets its message and returns before anything is saved.
     */
    private void addCommand() {
        String command = commandField.method_1882().trim();
        String name = nameField.method_1882().trim();
        
        if (command.isEmpty()) {
            errorMessage = new class_2588("コマンドが入力されていません");
            errorTime = System.currentTimeMillis();
            return;
        }
        
        if (name.isEmpty()) {
            errorMessage = new class_2588("表示名が入力されていません");
            errorTime = System.currentTimeMillis();
            return;
        }
        
        if (DANGEROUS_COMMANDS.matcher(command).find()) {
            errorMessage = new class_2588("危険なコマンドは使用できません");
            errorTime = System.currentTimeMillis();
            return;
        }
        
        // Always appends rather than replacing the selected entry, so pressing an entry and then
        // add stores a second copy unless the first is removed.
        config.addCommand(command, name);
        commandField.method_1852("");
        nameField.method_1852("");
        errorMessage = null;
        method_25423(field_22787, field_22789, field_22790);
    }

    /**
     * Does nothing until an entry has been pressed; the index is cleared because entries after it
     * move up one place.
     */
    private void removeCommand() {
        if (selectedCommand != -1) {
            config.removeCommand(selectedCommand);
            selectedCommand = -1;
            method_25423(field_22787, field_22789, field_22790);
        }
    }

    /**
     * Copies the pressed entry into both fields so it can be edited and added again;
     * selectedCommand is what remove later acts on.
     */
    private void selectCommand(int index) {
        selectedCommand = index;
        DranoTroConfig.CustomCommand cmd = config.getCommands().get(index);
        commandField.method_1852(cmd.getCommand());
        nameField.method_1852(cmd.getName());
    }

    /**
     * Background and widgets are drawn first, then the timed message at field_22790 - 50, the
     * heading and the two labels, and the text fields last so they sit on top.
     */
    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        
        // Shown while fewer than 3000 ms have passed since errorTime; afterwards it stays set but
        // is no longer drawn.
        if (errorMessage != null && System.currentTimeMillis() - errorTime < 3000) {
            class_2583 errorStyle = class_2583.field_24360.method_27703(class_5251.method_27717(0xFF0000));
            // Rebuilt from its string so the red style applies without changing errorMessage
            // itself.
            class_2561 error = new class_2588(errorMessage.getString()).method_10862(errorStyle);
            method_27534(matrices, field_22793, error, field_22789 / 2, field_22790 - 50, 0xFFFFFF);
        }

        method_27534(matrices, field_22793, new class_2588("コマンド設定"), field_22789 / 2, 10, 0xFFFFFF);
        field_22793.method_30883(matrices, new class_2588("コマンド"), field_22789 / 2 - 150, 25, 0xFFFFFF);
        field_22793.method_30883(matrices, new class_2588("表示名"), field_22789 / 2 - 150, 55, 0xFFFFFF);
        
        commandField.method_25394(matrices, mouseX, mouseY, delta);
        nameField.method_25394(matrices, mouseX, mouseY, delta);
    }

    /**
     * Offers each key to the command field, then the name field, then the default handling; the
     * first handler that returns true ends the chain.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (commandField.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (nameField.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
