/*
 * Client-side Forge bus handlers. One handler adds a green tooltip line, carrying the configured
 * delay in seconds, to any stack that FloorItemCleanerConfig.shouldDelete selects. The other
 * checks OPEN_CONFIG_KEY at the end of each client tick and opens FloorItemCleanerConfigScreen.
 * That tick handler relies on ClientModEvents having registered the key first.
 */
package ru.selnolin.flooritemcleaner;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FloorItemCleaner.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ClientEvents {
    private ClientEvents() {
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        if (!FloorItemCleanerConfig.shouldDelete(event.getItemStack())) {
            return;
        }

        // This shows the raw seconds value, not the tick count that CommonEvents compares against.
        int seconds = FloorItemCleanerConfig.DELETE_DELAY_SECONDS.get();
        event.getToolTip().add(Component
                .m_237110_("tooltip.flooritemcleaner.will_be_deleted", seconds)
                .m_130940_(ChatFormatting.GREEN));
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The key stays null until ClientModEvents.registerKeyMappings has run, so earlier ticks
        // are skipped.
        if (event.phase != TickEvent.Phase.END || ClientModEvents.OPEN_CONFIG_KEY == null) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) {
            return;
        }

        // A new screen with a null parent is opened only on passes where f_91080_ is null, so
        // presses made while a screen is set open nothing.
        while (ClientModEvents.OPEN_CONFIG_KEY.m_90859_()) {
            if (minecraft.f_91080_ == null) {
                minecraft.m_91152_(new FloorItemCleanerConfigScreen(null));
            }
        }
    }
}
