// Stand-in for Forge's ItemTooltipEvent: a stack's tooltip lines, which handlers add to.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ItemTooltipEvent {
    private final ItemStack stack;
    private final List<Component> toolTip;

    public ItemTooltipEvent(ItemStack stack, List<Component> toolTip) {
        this.stack = stack;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() {
        return this.stack;
    }

    public List<Component> getToolTip() {
        return this.toolTip;
    }
}
