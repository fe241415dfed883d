// Stand-in for Minecraft's Screen: a titled set of widgets, set up at the window's size.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<AbstractWidget> widgets = new ArrayList<>();
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height, Font font) {
        this.f_96541_ = minecraft;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.f_96547_ = font;
        this.widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    /**
     * Each widget's text is printed in order instead of being drawn as Screen renders it.
     */
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < this.widgets.size(); i++) {
            guiGraphics.print("widget " + i, 0xFFFFFF, this.widgets.get(i).text());
        }
    }

    public void m_7379_() {
        this.f_96541_.m_91152_(null);
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        this.widgets.add(widget);
        return widget;
    }

    /**
     * Empty here; Screen paints a background.
     */
    public void m_280273_(GuiGraphics guiGraphics) {
    }
}
