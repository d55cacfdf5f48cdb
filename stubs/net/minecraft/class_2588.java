// Stand-in of Minecraft 1.18's TranslatableText (class_2588): the key is looked up in the mods'
// en_us.json files, which the start loads into LANGUAGE; a missing key shows as itself.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class class_2588 implements class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;

    public class_2588(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** setStyle */
    public class_2588 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public String getString() {
        String text = LANGUAGE.getOrDefault(key, key);
        if (args.length == 0) {
            return text;
        }
        return String.format(text, Arrays.stream(args).map(arg -> arg instanceof class_2561 t ? t.getString() : arg).toArray());
    }
}
