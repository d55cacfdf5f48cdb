// Stand-in of Minecraft 1.18's Screen (class_437): children, drawables, focus and input.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 extends class_332 {
    public final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private final List<class_339> drawables = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    /** init: adds the widgets. */
    protected void method_25426() {
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        drawables.clear();
        focused = null;
        method_25426();
    }

    /** addDrawableChild */
    protected <T extends class_339> T method_37063(T widget) {
        drawables.add(widget);
        return method_25429(widget);
    }

    /** addSelectableChild */
    protected <T extends class_339> T method_25429(T widget) {
        children.add(widget);
        return widget;
    }

    public List<class_339> method_25396() {
        return children;
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        for (class_339 drawable : drawables) {
            drawable.method_25394(matrices, mouseX, mouseY, delta);
        }
    }

    /** renderBackground: nothing to draw here. */
    public void method_25420(class_4587 matrices) {
    }

    /** mouseClicked: the first child that takes the click gets the focus. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    /** keyPressed: Escape closes the screen, other keys go to the focused child. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape here always calls setScreen(null); Minecraft's Screen closes only if
        // shouldCloseOnEsc is true and does so through onClose, so overrides of either have no
        // effect here.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            field_22787.method_1507(null);
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }
}
