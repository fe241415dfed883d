// Stand-in for Minecraft's Font: only passed along, the stand-in renderer prints text instead.
package net.minecraft.client.gui;

public class Font {
}
