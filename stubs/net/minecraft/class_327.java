// Stand-in of Minecraft 1.18's TextRenderer (class_327): no glyphs are drawn; each text and widget
// drawn is recorded as a line of the frame, with its position and colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final List<String> frame = new ArrayList<>();

    /** draw: a style's colour wins over the one given. */
    public void method_30883(class_4587 matrices, class_2561 text, int x, int y, int color) {
        class_5251 styleColor = text.method_10866().color();
        frame.add(String.format("text \"%s\" at %d,%d colour #%06X",
            text.getString(), x, y, (styleColor != null ? styleColor.rgb() : color) & 0xFFFFFF));
    }
}
