// Stand-in of Minecraft 1.18's InputUtil (class_3675) and its key type (class_307, KEYSYM).
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
