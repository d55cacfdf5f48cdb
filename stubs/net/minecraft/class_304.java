// Stand-in of Minecraft 1.18's KeyBinding (class_304): counts presses of its key.
package net.minecraft;

public class class_304 {
    public final int keyCode;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** wasPressed: true once for each press. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public void press() {
        timesPressed++;
    }
}
