// Stand-in for the game's mutable text: a key and its arguments, read from assets/<namespace>/lang/en_us.json.
package net.minecraft;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class class_5250 implements class_2561 {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final String key;
    private final Object[] args;

    class_5250(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    // Nothing is drawn in colour, so the formatting is not kept.
    public class_5250 method_27692(class_124 formatting) { return this; }

    public String getString() {
        JsonObject language = LANGUAGES.computeIfAbsent(key.split("\\.")[1], namespace -> {
            InputStream in = class_5250.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            return in == null ? new JsonObject()
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        });
        return language.has(key) ? String.format(language.get(key).getAsString(), args) : key;
    }

    // Reads as its English text, so that a list of texts prints as one.
    public String toString() { return getString(); }
}
