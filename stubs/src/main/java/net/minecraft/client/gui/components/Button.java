// Stand-in for Minecraft's Button and its builder: a labelled widget that calls onPress when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Component message;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(new Button(message, onPress));
    }

    public void press() {
        this.onPress.onPress(this);
    }

    @Override
    public String text() {
        return this.message.getString();
    }

    public interface OnPress {
        void onPress(Button button);
    }

    /** Bounds are not kept: the stand-in renderer does not use them. */
    public record Builder(Button button) {
        public Builder m_252987_(int x, int y, int width, int height) {
            return this;
        }

        public Button m_253136_() {
            return this.button;
        }
    }
}
