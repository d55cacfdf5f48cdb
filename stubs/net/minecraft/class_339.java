// Stand-in of Minecraft 1.18's ClickableWidget (class_339).
package net.minecraft;

public abstract class class_339 extends class_332 {
    public int field_22760;
    public int field_22761;
    public int field_22758;
    public int field_22759;
    private final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x;
        field_22761 = y;
        field_22758 = width;
        field_22759 = height;
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25359(matrices, mouseX, mouseY, delta);
    }

    /** renderButton: records the widget with its label and bounds. */
    public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
        draw("button", message.getString());
    }

    protected void draw(String kind, String label) {
        class_310.method_1551().field_1772.frame.add(String.format("%s \"%s\" at %d,%d size %dx%d",
            kind, label, field_22760, field_22761, field_22758, field_22759));
    }

    /** mouseClicked: a click inside the bounds calls onClick and is taken. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Here any button clicks, with no active, visible or sound handling; Minecraft's
        // ClickableWidget takes only left clicks on an active, visible widget and plays a sound.
        boolean inside = mouseX >= field_22760 && mouseX < field_22760 + field_22758
            && mouseY >= field_22761 && mouseY < field_22761 + field_22759;
        if (inside) {
            method_25348(mouseX, mouseY);
        }
        return inside;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    public boolean method_25400(char chr, int modifiers) {
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }
}
