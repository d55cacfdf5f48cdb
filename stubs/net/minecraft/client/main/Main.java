// Stand-in of the game's start: does the part of Fabric Loader and the game client that the mod
// needs, then plays it from the console, one input a line:
//   key <letter or GLFW key code>   click <x> <y>   type <text>
// After each input the client ticks once and the open screen's frame is printed.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_746;

public class Main {
    private static final Gson GSON = new Gson();

    /** Loads each mod's language and runs its "main" entrypoints, then joins a world. */
    @SuppressWarnings("unchecked")
    public static void start() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        for (URL modJson : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod = read(modJson, JsonObject.class);
            // Only en_us is loaded; the game also loads the file of the chosen language.
            URL lang = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                class_2588.LANGUAGE.putAll(read(lang, Map.class));
            }
            // Only main entrypoints run, each read as a plain class name; Fabric Loader also runs
            // client entrypoints on the client and accepts object entries and Class::member
            // references.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
        class_310.method_1551().field_1724 = new class_746();
    }

    private static <T> T read(URL url, Class<T> type) throws Exception {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        start();
        class_310 client = class_310.method_1551();
        System.out.println("World joined. Inputs: key <letter or GLFW key code>, click <x> <y>, type <text>");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            class_437 screen = client.field_1755;
            try {
                switch (words[0]) {
                    case "key" -> client.key(rest.matches("\\d+") ? Integer.parseInt(rest) : Character.toUpperCase(rest.charAt(0)));
                    case "click" -> {
                        String[] xy = rest.split(" +");
                        if (screen != null) {
                            screen.method_25402(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]), 0);
                        }
                    }
                    case "type" -> rest.chars().forEach(c -> screen.method_25400((char) c, 0));
                    default -> throw new IllegalArgumentException("unknown input: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
                continue;
            }
            client.tick();
            System.out.println(client.field_1755 == null ? "(no screen open)"
                : "== " + client.field_1755.field_22785.getString() + " (" + client.field_1755.field_22789 + "x" + client.field_1755.field_22790 + ")");
            client.frame().forEach(drawn -> System.out.println("  " + drawn));
        }
    }
}
