// Stand-in of Minecraft 1.18's Style (class_2583): only its colour.
package net.minecraft;

public record class_2583(class_5251 color) {
    public static final class_2583 field_24360 = new class_2583(null);

    /** withColor */
    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color);
    }
}
