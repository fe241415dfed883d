// Stand-in for Forge's ForgeRegistries: an item registry of a handful of vanilla items.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final ItemRegistry ITEMS = new ItemRegistry("dirt", "cobblestone", "stone", "diamond", "sand");

    private ForgeRegistries() {
    }

    public static final class ItemRegistry {
        private final Map<String, Item> items = new LinkedHashMap<>();

        private ItemRegistry(String... paths) {
            for (String path : paths) {
                this.items.put("minecraft:" + path, new Item());
            }
        }

        public boolean containsKey(ResourceLocation id) {
            return this.items.containsKey(id.toString());
        }

        /**
         * Unknown IDs give null here; Forge's item registry returns its default, air.
         */
        public Item get(ResourceLocation id) {
            return this.items.get(id.toString());
        }

        public ResourceLocation getKey(Item item) {
            return this.items.entrySet().stream().filter(entry -> entry.getValue() == item)
                    .map(entry -> ResourceLocation.m_135820_(entry.getKey())).findFirst().orElse(null);
        }
    }
}
