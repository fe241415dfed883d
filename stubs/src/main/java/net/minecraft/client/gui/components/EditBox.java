// Stand-in for Minecraft's EditBox: a text field with a maximum length.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;

    /**
     * Font, bounds and message are ignored, unlike EditBox, which keeps them.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        m_94144_(this.value);
    }

    public void m_94144_(String text) {
        this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
    }

    public String m_94155_() {
        return this.value;
    }

    @Override
    public String text() {
        return this.value;
    }
}
