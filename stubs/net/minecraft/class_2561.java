// Stand-in of Minecraft 1.18's Text (class_2561).
package net.minecraft;

public interface class_2561 {
    String getString();

    /** getStyle */
    class_2583 method_10866();
}
