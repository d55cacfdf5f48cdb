// Stand-in of Minecraft 1.18's DrawableHelper (class_332). Fills draw nothing here.
package net.minecraft;

public abstract class class_332 {
    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
    }

    /** drawCenteredText, taking 6 px a character. */
    public static void method_27534(class_4587 matrices, class_327 renderer, class_2561 text, int centerX, int y, int color) {
        renderer.method_30883(matrices, text, centerX - text.getString().length() * 3, y, color);
    }
}
