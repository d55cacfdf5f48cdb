// Stand-in of Minecraft 1.18's ClientPlayerEntity (class_746). sendChatMessage stands in for the
// connection to the game's server: it prints each line it sends and keeps it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
    public final List<String> sent = new ArrayList<>();

    public void method_3142(String message) {
        System.out.println("[chat] " + message);
        sent.add(message);
    }
}
