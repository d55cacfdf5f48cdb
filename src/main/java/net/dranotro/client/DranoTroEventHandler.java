/*
 * After each client tick, opens a new DranoTroScreen through method_1507 when openGuiKey's
 * method_1436 returns true and client.field_1755 is null.
 */
package net.dranotro.client;

import net.dranotro.DranoTroMod;
import net.dranotro.screen.DranoTroScreen;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class DranoTroEventHandler {
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (DranoTroMod.openGuiKey.method_1436() && client.field_1755 == null) {
                client.method_1507(new DranoTroScreen());
            }
        });
    }
}
