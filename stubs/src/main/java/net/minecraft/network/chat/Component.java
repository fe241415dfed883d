// Stand-in for Minecraft's Component (and MutableComponent): translatable text, shown through the
// loaded en_us.json files.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import net.minecraft.ChatFormatting;

public class Component {
    private static final Map<String, String> LANG = new HashMap<>();

    private final String key;
    private final Object[] args;
    public ChatFormatting color;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /** Adds assets/NAMESPACE/lang/en_us.json from the class path. */
    public static void loadLanguage(String namespace) {
        LANG.putAll(new Gson().fromJson(new InputStreamReader(Component.class.getResourceAsStream(
                "/assets/" + namespace + "/lang/en_us.json"), StandardCharsets.UTF_8), Map.class));
    }

    public static Component m_237115_(String key) {
        return new Component(key, new Object[0]);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public static Component m_237119_() {
        return m_237115_("");
    }

    public Component m_6881_() {
        return new Component(this.key, this.args).m_130940_(this.color);
    }

    public Component m_130940_(ChatFormatting color) {
        this.color = color;
        return this;
    }

    public String getString() {
        Object[] shown = new Object[this.args.length];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = this.args[i] instanceof Component component ? component.getString() : this.args[i];
        }
        // String.format accepts any specifier here, while Minecraft's translatable text only fills
        // %s and %n$s.
        return String.format(LANG.getOrDefault(this.key, this.key), shown);
    }
}
