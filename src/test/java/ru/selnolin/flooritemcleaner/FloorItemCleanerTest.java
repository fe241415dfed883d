package ru.selnolin.flooritemcleaner;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class FloorItemCleanerTest {
    private static final String START = "key mapping key.flooritemcleaner.open_config, key 93, category key.categories.flooritemcleaner\n";
    /**
     * The key press is only queued; the tick after it lets the mod's client tick handling act on
     * it and open the screen.
     */
    private static final String OPEN = "key 93\ntick\n";

    @TempDir
    Path dir;

    private String play(String commands) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Game(this.dir, new PrintStream(out, true, UTF_8)).play(new BufferedReader(new StringReader(commands)));
        return out.toString(UTF_8);
    }

    private Path file() {
        return this.dir.resolve("config/flooritemcleaner-common.toml");
    }

    private List<Object> values() {
        return List.of(FloorItemCleanerConfig.DELETE_DELAY_SECONDS.get(), FloorItemCleanerConfig.SCAN_INTERVAL_TICKS.get(),
                FloorItemCleanerConfig.ITEMS_TO_DELETE.get());
    }

    @Test
    void configIsWrittenCorrectedAndRead() throws Exception {
        assertEquals(START, play(""));
        String items = "\\Qitems_to_delete = [\"minecraft:cobblestone\", \"minecraft:dirt\"]\\E";
        // Expects the defaults 5 and 20 under their comment lines, with the default item list
        // matched literally through \Q...\E.
        assertTrue(Files.readString(file()).matches("(?s)\\s*\\[deleting]\\s+#Через .*= 5\\s+#Как .*= 20\\s+#ID .*" + items + "\\s*"));

        // A delay of 0 is out of range, the interval is missing and the ID is malformed, so
        // loading restores all three defaults and rewrites the file.
        Files.writeString(file(), "[deleting]\ndelete_delay_seconds = 0\nitems_to_delete = [\"Not An Id\"]\n");
        play("");
        assertEquals(List.of(5, 20, List.of("minecraft:cobblestone", "minecraft:dirt")), values());
        assertTrue(Files.readString(file()).matches("(?s).*delete_delay_seconds = 5.*" + items + ".*"));

        Files.writeString(file(), "[deleting]\ndelete_delay_seconds = 7\nscan_interval_ticks = 40\nitems_to_delete = [\"minecraft:sand\"]\n");
        play("");
        assertEquals(List.of(7, 40, List.of("minecraft:sand")), values());
    }

    @Test
    void listedItemsLeaveTheFloorAfterTheDelay() throws Exception {
        // The 5 s delay is 100 ticks: at age 99 both stacks remain, and the tick to age 100 (game
        // time 100) removes only the listed dirt.
        assertEquals(START + "minecraft:dirt x3, age 99\nminecraft:diamond x1, age 99\nminecraft:diamond x1, age 100\n",
                play("drop minecraft:dirt 3\ndrop minecraft:diamond\ntick 99\nfloor\ntick\nfloor\n"));
    }

    /** Each tick also posts the client level's tick events, which the server job must pass by. */
    @Test
    void removalWaitsForTheNextScanAndSparesEmptyStacks() throws Exception {
        // Items dropped at game time 10 reach age 100 at time 110, but go only at the next scan,
        // at time 120 and age 110; the empty dirt stack stays.
        assertEquals(START + "minecraft:dirt x1, age 109\nminecraft:dirt x0, age 109\nminecraft:dirt x0, age 110\n",
                play("tick 10\ndrop minecraft:dirt\ndrop minecraft:dirt 0\ntick 109\nfloor\ntick\nfloor\n"));
    }

    @Test
    void tooltipMarksListedItemsOnly() throws Exception {
        assertEquals(START + "tooltip #FFFFFF minecraft:dirt\ntooltip #55FF55 Removed from the floor after 5 s\n"
                + "tooltip #FFFFFF minecraft:diamond\n", play("tooltip minecraft:dirt\ntooltip minecraft:diamond\n"));
    }

    @Test
    void keyOpensTheScreenOnceAndPressesAreDrained() throws Exception {
        // Two presses made while the screen is open must neither rebuild it, as the 77 survives,
        // nor reopen it later: after Back and a tick there is no screen.
        String out = play(OPEN + "set 0 77\nkey 93\n" + OPEN + "screen\npress 5\ntick\nscreen\n");
        assertTrue(out.contains("widget 0 #FFFFFF 77\n") && out.endsWith("no screen\n"), out);
    }

    @Test
    void saveStoresCheckedValues() throws Exception {
        // The spaces around 10 are tolerated, and the item list gains its namespace and loses the
        // duplicate dirt.
        String out = play(OPEN + "set 0  10 \nset 1 40\nset 2 dirt, minecraft:stone, dirt\npress 3\nscreen\n");
        assertTrue(out.contains("#55FF55 Settings saved\n"), out);
        play("");
        assertEquals(List.of(10, 40, List.of("minecraft:dirt", "minecraft:stone")), values());
    }

    @Test
    void badInputShowsItsErrorAndChangesNothing() throws Exception {
        play("");
        String file = Files.readString(file());
        String[] cases = {"set 0", "Delete delay must not be empty", "set 1 x", "Scan interval must be a whole number",
            "set 0 3601", "Delete delay must be from 1 to 3600", "set 2 Not An Id", "Invalid item ID: Not An Id",
            "set 2 minecraft:nothing", "Unknown item: minecraft:nothing", "set 2 ,", "List at least one item ID"};
        for (int i = 0; i < cases.length; i += 2) {
            // Field 1 gets a valid 30 each time; it still reading 20 and the file staying
            // unchanged shows that one bad field blocks the whole save.
            String out = play(OPEN + "set 1 30\n" + cases[i] + "\npress 3\nscreen\n");
            assertTrue(out.contains("#FF5555 " + cases[i + 1] + "\n"), out);
            assertEquals(20, FloorItemCleanerConfig.SCAN_INTERVAL_TICKS.get());
            assertEquals(file, Files.readString(file()));
        }
    }

    @Test
    void resetRestoresStoredValuesAndBackCloses() throws Exception {
        String out = play(OPEN + "set 0 9\npress 4\nscreen\npress 5\nscreen\n");
        assertTrue(out.contains("widget 0 #FFFFFF 5\n") && out.contains("#55FF55 Fields reset\n")
                && out.endsWith("no screen\n"), out);
    }
}
