/*
 * Client screen that edits the three config values in text boxes and writes them back on Save.
 * m_7856_ builds the boxes, filled from the current config, along with Save, Reset and Back
 * buttons. m_88315_ draws the title, labels and status line from the same top and left values.
 * saveConfig parses every field before setting and saving anything, so a parse failure leaves the
 * config untouched and shows a red message carried by ConfigScreenException.
 */
package ru.selnolin.flooritemcleaner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(Dist.CLIENT)
public final class FloorItemCleanerConfigScreen extends Screen {
    private static final int LABEL_COLOR = 0xA0A0A0;
    private static final int TEXT_COLOR = 0xFFFFFF;
    private static final int ERROR_COLOR = 0xFF5555;
    private static final int SUCCESS_COLOR = 0x55FF55;

    /**
     * This is the screen that m_7379_ returns to; ClientEvents passes null here.
     */
    private final Screen parent;
    private EditBox delayBox;
    private EditBox scanIntervalBox;
    private EditBox itemsBox;
    /**
     * The message is drawn below the buttons, and setStatus picks statusColor from its error flag.
     */
    private Component status = Component.m_237119_();
    private int statusColor = TEXT_COLOR;

    public FloorItemCleanerConfigScreen(Screen parent) {
        super(Component.m_237115_("screen.flooritemcleaner.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int left = centerX - 170;
        // Places the block 95 pixels above the vertical center but never above y 35; a height of
        // 240 gives 25, which is raised to 35. m_88315_ repeats this formula and the left offset,
        // so both places must change together.
        int top = Math.max(35, this.f_96544_ / 2 - 95);

        this.delayBox = new EditBox(this.f_96547_, left, top + 22, 340, 20,
                Component.m_237115_("screen.flooritemcleaner.delete_delay"));
        this.delayBox.m_94199_(6);
        this.delayBox.m_94144_(String.valueOf(FloorItemCleanerConfig.DELETE_DELAY_SECONDS.get()));
        this.m_142416_(this.delayBox);

        this.scanIntervalBox = new EditBox(this.f_96547_, left, top + 67, 340, 20,
                Component.m_237115_("screen.flooritemcleaner.scan_interval"));
        this.scanIntervalBox.m_94199_(6);
        this.scanIntervalBox.m_94144_(String.valueOf(FloorItemCleanerConfig.SCAN_INTERVAL_TICKS.get()));
        this.m_142416_(this.scanIntervalBox);

        this.itemsBox = new EditBox(this.f_96547_, left, top + 112, 340, 20,
                Component.m_237115_("screen.flooritemcleaner.items"));
        this.itemsBox.m_94199_(2048);
        // The list is shown joined by a comma and a space, a form that parseItemList splits back
        // apart.
        this.itemsBox.m_94144_(String.join(", ", FloorItemCleanerConfig.ITEMS_TO_DELETE.get()));
        this.m_142416_(this.itemsBox);

        // Three 105-wide buttons share one row at top + 165, with left edges at -170, -52 and +65
        // from the center.
        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.flooritemcleaner.save"),
                        button -> saveConfig())
                .m_252987_(centerX - 170, top + 165, 105, 20)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.flooritemcleaner.reset_fields"),
                        button -> resetFields())
                .m_252987_(centerX - 52, top + 165, 105, 20)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.back"),
                        button -> m_7379_())
                .m_252987_(centerX + 65, top + 165, 105, 20)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        int centerX = this.f_96543_ / 2;
        int left = centerX - 170;
        int top = Math.max(35, this.f_96544_ / 2 - 95);

        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, centerX, top - 25, TEXT_COLOR);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("screen.flooritemcleaner.delete_delay.label"),
                left, top + 10, LABEL_COLOR, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("screen.flooritemcleaner.scan_interval.label"),
                left, top + 55, LABEL_COLOR, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("screen.flooritemcleaner.items.label"),
                left, top + 100, LABEL_COLOR, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("screen.flooritemcleaner.example"),
                left, top + 137, LABEL_COLOR, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("screen.flooritemcleaner.key_hint"),
                left, top + 149, LABEL_COLOR, false);

        // The status is drawn at top + 192, below the button row, and only when its text is
        // non-empty.
        if (!this.status.getString().isEmpty()) {
            guiGraphics.m_280653_(this.f_96547_, this.status, centerX, top + 192, this.statusColor);
        }

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        // If f_96541_ is null nothing happens; otherwise the parent, which may be null, is passed
        // to its m_91152_.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.parent);
        }
    }

    /**
     * Discards unsaved edits by reloading each box from the config's current values.
     */
    private void resetFields() {
        this.delayBox.m_94144_(String.valueOf(FloorItemCleanerConfig.DELETE_DELAY_SECONDS.get()));
        this.scanIntervalBox.m_94144_(String.valueOf(FloorItemCleanerConfig.SCAN_INTERVAL_TICKS.get()));
        this.itemsBox.m_94144_(String.join(", ", FloorItemCleanerConfig.ITEMS_TO_DELETE.get()));
        setStatus(Component.m_237115_("screen.flooritemcleaner.status.reset"), false);
    }

    private void saveConfig() {
        // All three fields are parsed before any set call, so a failure in a later field also
        // leaves the earlier values unchanged.
        try {
            // These bounds repeat the defineInRange ranges in FloorItemCleanerConfig, so the two
            // places must change together.
            int delaySeconds = parseIntInRange(this.delayBox.m_94155_(), 1, 3600,
                    Component.m_237115_("screen.flooritemcleaner.delete_delay"));
            int scanIntervalTicks = parseIntInRange(this.scanIntervalBox.m_94155_(), 1, 1200,
                    Component.m_237115_("screen.flooritemcleaner.scan_interval"));
            List<String> items = parseItemList(this.itemsBox.m_94155_());

            FloorItemCleanerConfig.DELETE_DELAY_SECONDS.set(delaySeconds);
            FloorItemCleanerConfig.SCAN_INTERVAL_TICKS.set(scanIntervalTicks);
            FloorItemCleanerConfig.ITEMS_TO_DELETE.set(items);
            // Writes the updated values to the config file registered in FloorItemCleaner.
            FloorItemCleanerConfig.SPEC.save();

            setStatus(Component.m_237115_("screen.flooritemcleaner.status.saved")
                    .m_130940_(ChatFormatting.GREEN), false);
        } catch (ConfigScreenException exception) {
            setStatus(exception.getComponent().m_6881_().m_130940_(ChatFormatting.RED), true);
        }
    }

    private void setStatus(Component component, boolean error) {
        this.status = component;
        // The color depends only on the flag, though the component may also carry its own
        // ChatFormatting color.
        this.statusColor = error ? ERROR_COLOR : SUCCESS_COLOR;
    }

    /**
     * Checks run in the order empty, integer, range, and each throws with its own message key. For
     * example, " 0 " trims to 0 and fails the range check for 1 to 3600, while 99999999999 fails
     * Integer.parseInt and gets the integer message.
     */
    private static int parseIntInRange(String text, int min, int max, Component fieldName) {
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            throw new ConfigScreenException(Component.m_237110_(
                    "screen.flooritemcleaner.error.empty", fieldName));
        }

        int value;
        try {
            value = Integer.parseInt(trimmed);
        } catch (NumberFormatException exception) {
            throw new ConfigScreenException(Component.m_237110_(
                    "screen.flooritemcleaner.error.integer", fieldName));
        }

        if (value < min || value > max) {
            throw new ConfigScreenException(Component.m_237110_(
                    "screen.flooritemcleaner.error.range", fieldName, min, max));
        }

        return value;
    }

    private static List<String> parseItemList(String text) {
        // Splits on commas and newlines, and skips the blank pieces left by doubled or trailing
        // commas.
        String[] parts = text.split("[,\\n]");
        Set<String> uniqueItems = new LinkedHashSet<>();

        for (String part : parts) {
            String idText = part.trim();
            if (idText.isEmpty()) {
                continue;
            }

            // Each id must both parse and exist in the item registry; otherwise the whole save
            // fails, with the offending text in the message.
            ResourceLocation id = ResourceLocation.m_135820_(idText);
            if (id == null) {
                throw new ConfigScreenException(Component.m_237110_(
                        "screen.flooritemcleaner.error.invalid_item", idText));
            }

            if (!ForgeRegistries.ITEMS.containsKey(id)) {
                throw new ConfigScreenException(Component.m_237110_(
                        "screen.flooritemcleaner.error.item_not_found", idText));
            }

            // Storing id.toString() keeps entries in the form that shouldDelete compares. The
            // LinkedHashSet drops duplicates while keeping first-seen order, so an id entered
            // twice is saved once.
            uniqueItems.add(id.toString());
        }

        // A field with only blanks is rejected, so this screen never saves an empty list.
        if (uniqueItems.isEmpty()) {
            throw new ConfigScreenException(Component.m_237115_("screen.flooritemcleaner.error.no_items"));
        }

        return new ArrayList<>(uniqueItems);
    }

    /**
     * An unchecked exception used only to carry an error component from the parsers to the catch
     * in saveConfig; no message text is given to RuntimeException.
     */
    private static final class ConfigScreenException extends RuntimeException {
        private final Component component;

        private ConfigScreenException(Component component) {
            this.component = component;
        }

        private Component getComponent() {
            return this.component;
        }
    }
}
