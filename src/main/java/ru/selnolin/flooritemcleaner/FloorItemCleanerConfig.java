/*
 * Defines the mod's three settings in a deleting section and provides helpers shared by the tick
 * handler, the tooltip and the screen. shouldDelete matches a stack's registry id string against
 * the list, and the getters turn raw values into ticks.
 */
package ru.selnolin.flooritemcleaner;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

public final class FloorItemCleanerConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.IntValue DELETE_DELAY_SECONDS;
    public static final ForgeConfigSpec.IntValue SCAN_INTERVAL_TICKS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEMS_TO_DELETE;
    public static final ForgeConfigSpec SPEC;

    static {
        // Entries defined between push and pop go into the deleting section, and SPEC is built
        // only after pop so that it holds all three.
        BUILDER.push("deleting");

        DELETE_DELAY_SECONDS = BUILDER
                .comment("Через сколько секунд после падения на землю удалять предмет из списка.")
                .defineInRange("delete_delay_seconds", 5, 1, 3600);

        SCAN_INTERVAL_TICKS = BUILDER
                .comment("Как часто проверять предметы на земле. 20 тиков = примерно 1 секунда.")
                .defineInRange("scan_interval_ticks", 20, 1, 1200);

        ITEMS_TO_DELETE = BUILDER
                .comment("ID предметов, которые нужно удалять. Формат: namespace:item_id")
                .defineList(
                        "items_to_delete",
                        List.of("minecraft:cobblestone", "minecraft:dirt"),
                        FloorItemCleanerConfig::isValidItemId
                );

        BUILDER.pop();
        SPEC = BUILDER.build();
    }

    private FloorItemCleanerConfig() {
    }

    /**
     * Validator for list entries: non-String values are rejected, and a string is accepted when
     * m_135820_ returns non-null for it.
     */
    private static boolean isValidItemId(Object value) {
        if (value instanceof String id) {
            return ResourceLocation.m_135820_(id) != null;
        }
        return false;
    }

    public static boolean shouldDelete(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // The comparison is an exact string match, so list entries must be in the same form as the
        // registry id's toString.
        return itemId != null && ITEMS_TO_DELETE.get().contains(itemId.toString());
    }

    public static int getDeleteDelayTicks() {
        // Seconds are multiplied by 20, so 5 becomes 100; the range cap of 3600 keeps the result
        // at most 72000.
        return Math.max(1, DELETE_DELAY_SECONDS.get()) * 20;
    }

    public static int getScanIntervalTicks() {
        return Math.max(1, SCAN_INTERVAL_TICKS.get());
    }
}
