// Stand-in for Minecraft's GuiGraphics: prints one line a draw (position, colour, text).
package net.minecraft.client.gui;

import java.io.PrintStream;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final PrintStream out;

    public GuiGraphics(PrintStream out) {
        this.out = out;
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        print("centred at " + centerX + "," + y, color, text.getString());
    }

    /**
     * Ignores font and shadow and prints a line; GuiGraphics draws the text.
     */
    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        print("at " + x + "," + y, color, text.getString());
    }

    public void print(String where, int color, String text) {
        this.out.printf("%s #%06X %s%n", where, color & 0xFFFFFF, text);
    }
}
