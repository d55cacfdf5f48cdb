// Stand-in of Minecraft 1.18's MinecraftClient (class_310): the player, the open screen, the key
// bindings and the client tick. The GUI is 960 x 540 (a 1920 x 1080 window at GUI scale 2).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final List<class_304> keyBindings = new ArrayList<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** setScreen: opens and initialises the screen; null closes it. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 960, 540);
        }
    }

    /** A key press goes to the open screen, else to the key bindings on that key. */
    public void key(int keyCode) {
        if (field_1755 != null) {
            field_1755.method_25404(keyCode, 0, 0);
        } else {
            keyBindings.stream().filter(binding -> binding.keyCode == keyCode).forEach(class_304::press);
        }
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Renders the open screen and returns what it drew, a line for each text or widget. */
    public List<String> frame() {
        field_1772.frame.clear();
        if (field_1755 != null) {
            field_1755.method_25394(new class_4587(), -1, -1, 0);
        }
        return field_1772.frame;
    }
}
