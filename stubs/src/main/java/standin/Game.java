// The game stand-in, not Minecraft: loads the mod as Forge would, then plays the game's part from
// commands typed one a line (the README lists them).
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.TickEvent.Phase;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;
import net.minecraftforge.registries.ForgeRegistries;

public final class Game {
    private static final String[] MOD_CLASSES = {"FloorItemCleaner", "CommonEvents", "ClientEvents", "ClientModEvents"};

    private final Map<Bus, List<Class<?>>> buses = new EnumMap<>(Bus.class);
    private final List<KeyMapping> keyMappings = new ArrayList<>();
    private final ServerLevel server = new ServerLevel();
    private final Level client = new Level(true);
    private final Minecraft minecraft = Minecraft.m_91087_();
    private final PrintStream out;

    public static void main(String[] args) throws Exception {
        new Game(Path.of(args.length > 0 ? args[0] : "run"), System.out)
                .play(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public Game(Path gameDir, PrintStream out) throws Exception {
        this.out = out;
        String modId;
        try (Reader toml = new InputStreamReader(Game.class.getResourceAsStream("/META-INF/mods.toml"), StandardCharsets.UTF_8)) {
            modId = new TomlParser().parse(toml).<List<Config>>get("mods").get(0).get("modId");
        }
        Component.loadLanguage("minecraft");
        Component.loadLanguage(modId);
        ModLoadingContext.get().configDir = Files.createDirectories(gameDir.resolve("config"));
        // Only these four class names are tried, where Forge finds @Mod and subscriber classes by
        // scanning the mod's files.
        for (String name : MOD_CLASSES) {
            Class<?> type = Class.forName("ru.selnolin.flooritemcleaner." + name);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor().newInstance();
            }
            // Neither the subscriber's modid nor its Dist list is checked here, so client-only
            // handlers run too; Forge registers a subscriber only for its own mod and the dists it
            // names.
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                this.buses.computeIfAbsent(subscriber.bus(), bus -> new ArrayList<>()).add(type);
            }
        }
        post(Bus.MOD, new RegisterKeyMappingsEvent(this.keyMappings));
        for (KeyMapping mapping : this.keyMappings) {
            out.println("key mapping " + mapping.name + ", key " + mapping.keyCode + ", category " + mapping.category);
        }
        this.minecraft.f_91074_ = new Entity();
        this.minecraft.f_91073_ = this.client;
        this.minecraft.f_91080_ = null;
    }

    public void play(BufferedReader in) throws Exception {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) {
                continue;
            }
            try {
                command(line.split(" ", 3));
            } catch (NumberFormatException exception) {
                this.out.println("not a number in: " + line);
            }
        }
    }

    private void command(String[] words) throws Exception {
        String arg = words.length > 1 ? words[1] : null;
        Screen screen = this.minecraft.f_91080_;
        switch (words[0]) {
            case "drop" -> {
                int count = words.length > 2 ? Integer.parseInt(words[2]) : 1;
                Item item = item(arg);
                if (item != null) {
                    this.server.entities.add(new ItemEntity(new ItemStack(item, count)));
                }
            }
            case "tick" -> {
                for (int n = arg == null ? 1 : Integer.parseInt(arg); n > 0; n--) {
                    tick();
                }
            }
            case "floor" -> {
                for (Entity entity : this.server.entities) {
                    ItemStack stack = ((ItemEntity) entity).m_32055_();
                    this.out.println(ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.count + ", age " + entity.f_19797_);
                }
                if (this.server.entities.isEmpty()) {
                    this.out.println("the floor is empty");
                }
            }
            case "tooltip" -> tooltip(item(arg));
            case "key" -> {
                int code = Integer.parseInt(arg);
                this.keyMappings.stream().filter(mapping -> mapping.keyCode == code).forEach(mapping -> mapping.queuedPresses++);
            }
            case "screen" -> {
                if (screen == null) {
                    this.out.println("no screen");
                } else {
                    screen.m_88315_(new GuiGraphics(this.out), 0, 0, 0f);
                }
            }
            case "set", "press" -> {
                int n = Integer.parseInt(arg);
                AbstractWidget widget = screen != null && n >= 0 && n < screen.widgets.size() ? screen.widgets.get(n) : null;
                if (words[0].equals("set") && widget instanceof EditBox box) {
                    box.m_94144_(words.length > 2 ? words[2] : "");
                } else if (words[0].equals("press") && widget instanceof Button button) {
                    button.press();
                } else {
                    this.out.println("no such widget for " + words[0] + ": " + arg);
                }
            }
            default -> this.out.println("unknown command: " + words[0]);
        }
    }

    private void tick() throws Exception {
        post(Bus.FORGE, new TickEvent.LevelTickEvent(Phase.START, this.server));
        this.server.gameTime++;
        // Only the age advances here; a real ItemEntity also moves, merges, despawns after its
        // lifespan and discards itself once its stack is empty.
        this.server.entities.forEach(entity -> entity.f_19797_++);
        post(Bus.FORGE, new TickEvent.LevelTickEvent(Phase.END, this.server));
        this.server.entities.removeIf(entity -> !entity.m_6084_());
        // Client events follow the server's on one thread here, while the game ticks its
        // integrated server on a separate thread.
        post(Bus.FORGE, new TickEvent.ClientTickEvent(Phase.START));
        post(Bus.FORGE, new TickEvent.LevelTickEvent(Phase.START, this.client));
        post(Bus.FORGE, new TickEvent.LevelTickEvent(Phase.END, this.client));
        post(Bus.FORGE, new TickEvent.ClientTickEvent(Phase.END));
    }

    private void tooltip(Item item) throws Exception {
        if (item == null) {
            return;
        }
        // The first line is the item's registry ID here, where the game begins a tooltip with the
        // stack's name.
        List<Component> lines = new ArrayList<>(List.of(Component.m_237115_(ForgeRegistries.ITEMS.getKey(item).toString())));
        post(Bus.FORGE, new ItemTooltipEvent(new ItemStack(item, 1), lines));
        for (Component line : lines) {
            new GuiGraphics(this.out).print("tooltip", line.color == null ? 0xFFFFFF : line.color.rgb, line.getString());
        }
    }

    /** Null, once said, when ID is no registered item. */
    private Item item(String id) {
        ResourceLocation location = id == null ? null : ResourceLocation.m_135820_(id);
        Item item = location == null ? null : ForgeRegistries.ITEMS.get(location);
        if (item == null) {
            this.out.println(id + " is not an item");
        }
        return item;
    }

    /** Calls each static @SubscribeEvent method on BUS whose parameter takes EVENT. */
    private void post(Bus bus, Object event) throws Exception {
        for (Class<?> type : this.buses.getOrDefault(bus, List.of())) {
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(null, event);
                }
            }
        }
    }
}
