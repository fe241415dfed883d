/*
 * Registers, on the mod bus and only on the client, the key binding that ClientEvents polls to
 * open the config screen. The binding lives in a public static field that stays null until this
 * registration runs.
 */
package ru.selnolin.flooritemcleaner;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = FloorItemCleaner.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {
    public static KeyMapping OPEN_CONFIG_KEY;

    private ClientModEvents() {
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // The default key is the right bracket, active in the in-game conflict context, and listed
        // under the mod's own key category.
        OPEN_CONFIG_KEY = new KeyMapping(
                "key.flooritemcleaner.open_config",
                KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_RIGHT_BRACKET,
                "key.categories.flooritemcleaner"
        );
        event.register(OPEN_CONFIG_KEY);
    }
}
