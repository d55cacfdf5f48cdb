// Stand-in of Minecraft 1.18's ButtonWidget (class_4185): a click inside it presses it.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
