/*
 * Removes listed item entities on the server side. At the end of a level tick, it scans only when
 * the level's counter is a multiple of the scan interval, and removes each live item entity whose
 * stack is listed and whose age counter has reached the delay in ticks.
 */
package ru.selnolin.flooritemcleaner;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FloorItemCleaner.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CommonEvents {
    private CommonEvents() {
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only levels for which m_5776_ is false reach the ServerLevel cast below.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) {
            return;
        }

        ServerLevel level = (ServerLevel) event.level;
        int scanIntervalTicks = FloorItemCleanerConfig.getScanIntervalTicks();
        // With an interval of 20 and the default 5-second delay (100 ticks), an item can stay up
        // to 19 ticks past its delay before a scan sees it.
        if (level.m_46467_() % scanIntervalTicks != 0L) {
            return;
        }

        int deleteDelayTicks = FloorItemCleanerConfig.getDeleteDelayTicks();
        for (Entity entity : level.m_8583_()) {
            if (entity instanceof ItemEntity itemEntity
                    && itemEntity.m_6084_()
                    && FloorItemCleanerConfig.shouldDelete(itemEntity.m_32055_())
                    && itemEntity.f_19797_ >= deleteDelayTicks) {
                itemEntity.m_146870_();
            }
        }
    }
}
