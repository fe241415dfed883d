// Stand-in for Minecraft's AbstractWidget: a widget and the text it shows.
package net.minecraft.client.gui.components;

public abstract class AbstractWidget {
    public abstract String text();
}
