/*
 * Keeps seven preset command strings and a static helper that forwards one string to method_3142
 * on the shared class_310 instance's field_1724, doing nothing while that field is null.
 */
package net.dranotro;

import net.minecraft.class_310;

public class CommandManager {
    public static final String[] PRESET_COMMANDS = {
        "/time set day",
        "/time set night",
        "/weather clear",
        "/weather rain",
        "/weather thunder",
        "/gamemode creative",
        "/gamemode survival"
    };

    public static void executeCommand(String command) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            client.field_1724.method_3142(command);
        }
    }
}
