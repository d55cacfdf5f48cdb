/*
 * Runner screen that lists every saved command as a button. Each method_25426 call adds a button
 * leading to CommandConfigScreen, reloads the config from disk and builds one button per entry,
 * each bound to its own entry. Pressing one sends its command through CommandManager and records a
 * status message, which the render method shows for three seconds, in red when it reports a
 * failure.
 */
package net.dranotro.screen;

import java.util.List;

import net.dranotro.CommandManager;
import net.dranotro.config.DranoTroConfig;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5251;

public class DranoTroScreen extends class_437 {
    /**
     * Replaced on every method_25426 call by a fresh load.
     */
    private List<DranoTroConfig.CustomCommand> commands;
    private int buttonWidth;
    private int buttonHeight;
    private int spacing;
    private class_2561 lastMessage;
    private long messageTime;

    public DranoTroScreen() {
        super(new class_2588("コマンド実行"));
    }

    @Override
    protected void method_25426() {
        method_37063(new class_4185(field_22789 - 100, 10, 90, 20,
            new class_2588("設定"),
            button -> class_310.method_1551().method_1507(new CommandConfigScreen(this))));

        // Loaded on each call rather than once in the constructor, so returning from the config
        // screen picks up what it saved.
        DranoTroConfig config = DranoTroConfig.load();
        commands = config.getCommands();

        // Guard: with no entries only the settings button exists and a notice is set, leaving the
        // layout fields at zero.
        if (commands == null || commands.isEmpty()) {
            lastMessage = new class_2588("設定されたコマンドがありません");
            messageTime = System.currentTimeMillis();
            return;
        }

        buttonWidth = Math.min(300, field_22789 / 2);
        buttonHeight = 20;
        spacing = 30;

        int y = 40;
        final int buttonColor = 0x404040;      // 暗めのグレー
        final int hoverColor = 0x555555;       // 少し明るいグレー
        // Buttons stack downward from y 40 in 30-pixel steps; the seventh entry (i = 6) sits at y
        // 220.
        for (int i = 0; i < commands.size(); i++) {
            DranoTroConfig.CustomCommand cmd = commands.get(i);
            // The lambda captures cmd itself rather than an index, so a press runs the entry this
            // button was built for.
            method_37063(new class_4185(
                field_22789 / 2 - buttonWidth / 2,
                y + i * spacing,
                buttonWidth,
                buttonHeight,
                new class_2588(cmd.getName()),
                btn -> executeCommand(cmd)
            ) {
                // Same hover fill as the config screen: base colour, then hoverColor inside the
                // half-open bounds, then super on top.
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
     * On success the message carries the entry's name as its argument; anything thrown by the call
     * replaces it with a failure message carrying the exception text.
     */
    private void executeCommand(DranoTroConfig.CustomCommand cmd) {
        try {
            CommandManager.executeCommand(cmd.getCommand());
            lastMessage = new class_2588("%sを実行しました", new class_2588(cmd.getName()));
            messageTime = System.currentTimeMillis();
        } catch (Exception e) {
            lastMessage = new class_2588("コマンドの実行に失敗しました: %s", e.getMessage());
            messageTime = System.currentTimeMillis();
        }
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);

        method_27534(matrices, class_310.method_1551().field_1772,
            new class_2588("コマンド実行"),
            field_22789 / 2, 10, 0xFFFFFF);

        // Drawn only while fewer than 3000 ms have passed since messageTime; the failure text set
        // in executeCommand contains 失敗しました, which is how that message is picked out and restyled
        // in red.
        if (lastMessage != null && System.currentTimeMillis() - messageTime < 3000) {
            int y = field_22790 - 30;
            class_2561 message = lastMessage;
            if (message.getString().contains("失敗しました")) {
                class_2583 errorStyle = class_2583.field_24360.method_27703(class_5251.method_27717(0xFF0000));
                message = new class_2588(message.getString()).method_10862(errorStyle);
            }
            method_27534(matrices, class_310.method_1551().field_1772,
                message, field_22789 / 2, y, 0xFFFFFF);
        }
    }
}
