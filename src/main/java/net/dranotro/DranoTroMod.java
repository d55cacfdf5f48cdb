/*
 * Fabric entry point that registers one key binding under the dranotro category, defaulting to C,
 * and then installs the tick handler that polls it.
 */
package net.dranotro;

import net.dranotro.client.DranoTroEventHandler;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class DranoTroMod implements ModInitializer {
    public static class_304 openGuiKey;

    @Override
    public void onInitialize() {
        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.dranotro.open_gui", // キーバインディング名
            class_3675.class_307.field_1668, // キーの種類
            GLFW.GLFW_KEY_C, // デフォルトのキー
            "category.dranotro" // キーバインディングカテゴリ
        ));

        // Runs after the assignment above because every tick callback reads openGuiKey.
        DranoTroEventHandler.register();
    }
}
