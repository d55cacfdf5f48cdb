// Stand-in of Minecraft 1.18's MatrixStack (class_4587); nothing is transformed here.
package net.minecraft;

public class class_4587 {
}
