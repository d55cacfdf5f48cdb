// Stand-in of Minecraft 1.18's TextFieldWidget (class_342): a click focuses it, and only while
// focused do typed characters (up to the max length) and Backspace change it.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        // Here the whole text is kept; Minecraft's setText cuts it to the max length.
        this.text = text;
    }

    @Override
    public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
        draw(focused ? "field (focused)" : "field", text);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        focused = super.method_25402(mouseX, mouseY, button);
        return focused;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (focused && text.length() < maxLength) {
            // Here characters go on the end; Minecraft inserts them at the cursor.
            text += chr;
        }
        return focused;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!focused || keyCode != GLFW.GLFW_KEY_BACKSPACE) {
            return false;
        }
        if (!text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
        }
        return true;
    }
}
