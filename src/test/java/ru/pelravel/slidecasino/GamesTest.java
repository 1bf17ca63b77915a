/*
 * Plays each game with a player holding 1,000,000 and a bet of 100. start writes eagleortails.yml
 * and roulette.yml before the server starts, so ConfigLib reads them instead of writing defaults.
 * These files fix the coin toss and the roulette multiplier. Sapper stays random, so its tests
 * repeat rounds until the wanted outcome, with a cap that fails the test. Timed animations are
 * awaited with waitFor. item reads a slot of the open menu, and chest joins slot 52's lore with
 * spaces so that " 130 " matches a whole number only.
 */
package ru.pelravel.slidecasino;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.pelravel.stubs.StubPlayer;
import ru.pelravel.stubs.StubServer;

class GamesTest {

    @TempDir
    File plugins;
    StubServer server;
    StubPlayer player;

    @BeforeEach
    void start() throws Exception {
        // The plugin's data folder is created ahead, so these files exist at the plugin's first
        // start.
        Path folder = Files.createDirectories(plugins.toPath().resolve("SlideCasino"));
        // Two gameitem slots turn the coin twice a pass, so it always lands on eagle, the first choice.
        Files.writeString(folder.resolve("eagleortails.yml"), """
                startGameSound: UI_BUTTON_CLICK
                items:
                - {slot: 12, name: '', key: gameitem, material: GOLD_BLOCK, lore: []}
                - {slot: 13, name: '', key: gameitem, material: GOLD_BLOCK, lore: []}
                - {slot: 51, name: Начать игру, key: startgame, material: SUNFLOWER, lore: []}
                - {slot: 52, name: Забрать приз, key: claimprize, material: CHEST, lore: ['В размере {prize} монеток']}
                - {slot: 53, name: Выбор, key: change, material: PAPER, lore: ['{choice}']}
                """);
        // This is the only multiplier, so the test expects a prize of 100 × 1.5 = 150.
        Files.writeString(folder.resolve("roulette.yml"), """
                startGameSound: ITEM_SHIELD_BREAK
                multipliers:
                - {name: Множитель x1.5, material: DIAMOND, lore: [], multiplier: 1.5, chance: 100}
                """);
        server = new StubServer(getClass().getClassLoader(), plugins);
        // This is enough money for every capped round: 300 rounds × 100 = 30,000.
        player = server.join(1_000_000);
    }

    @Test
    void sapperPaysWhatTheChestShowsAndANewCasinoPlaysAFreshGame() {
        // Cells are random, so the test starts new rounds until cell 12 turns green; a red cell
        // means another round.
        for (int round = 0; ; round++) {
            assertTrue(round < 100);
            double balance = server.getBalance(player);
            open(2);
            server.click(player, 51);
            // Start takes the 100 bet at once.
            assertEquals(balance - 100, server.getBalance(player));
            // Slot 12 of the player's own inventory is raw slot 54 + 3, not the menu's cell 12.
            server.click(player, 54 + 3);
            // The hotbar click must leave cell 12 unrevealed.
            assertEquals(Material.GOLD_BLOCK, item(12).getType());
            server.click(player, 12);
            if (item(12).getType() == Material.GREEN_WOOL) break;
        }
        // One win on a 100 bet shows 130, that is 100 × 1.3.
        assertTrue(chest().contains(" 130 "));
        claimAndCheckPaid(130);

        // After claiming, a new game must take the bet again, so no state from the claimed game
        // carries over.
        double balance = server.getBalance(player);
        open(2);
        server.click(player, 51);
        assertEquals(balance - 100, server.getBalance(player));
    }

    @Test
    void sapperCompoundsEachWinAndALossEndsTheRound() {
        // These are the chest values after one, two and three wins: 130, then 130 × 1.3 = 169,
        // then 169 × 1.3 = 219.7, shown as 219.
        int[] prizes = {130, 169, 219};
        boolean compounded = false;
        boolean lost = false;
        // Rounds repeat until one has two wins in a row and one ends in a loss.
        for (int round = 0; !(compounded && lost); round++) {
            assertTrue(round < 300);
            open(2);
            server.click(player, 51);
            int wins = 0;
            for (int slot = 12; slot <= 14; slot++) {
                server.click(player, slot);
                if (item(slot).getType() == Material.GREEN_WOOL) {
                    assertTrue(chest().contains(" " + prizes[wins] + " "), chest());
                    compounded |= ++wins == 2;
                    continue;
                }
                assertEquals(Material.RED_WOOL, item(slot).getType());
                // After a loss the chest shows a prize of 0.
                assertTrue(chest().contains(" 0 "));
                lost = true;
                double balance = server.getBalance(player);
                // Cells after a loss must stay gold, because clicks no longer reveal anything.
                for (int later = slot + 1; later <= 14; later++) {
                    server.click(player, later);
                    assertEquals(Material.GOLD_BLOCK, item(later).getType());
                }
                // Claiming a 0 prize pays nothing and, unlike a win, leaves the menu open.
                server.click(player, 52);
                assertEquals(balance, server.getBalance(player));
                assertNotNull(player.getOpenInventory());
                break;
            }
        }
    }

    @Test
    void eagleOrTailsPaysTwiceTheBetOnce() throws Exception {
        open(3);
        server.click(player, 51);
        assertEquals(Sound.UI_BUTTON_CLICK, player.getSounds().get(0));
        assertEquals(999_900, server.getBalance(player));
        // Eagle is the default choice and always wins here, so 2 × 100 = 200 appears.
        waitFor(() -> chest().contains(" 200 "));
        claimAndCheckPaid(200);

        open(3);
        // A fresh coin menu's chest pays nothing more. The balance stays at 999,900 + 200 =
        // 1,000,100, so the win was paid once.
        server.click(player, 52);
        assertEquals(1_000_100, server.getBalance(player));
    }

    @Test
    void eagleOrTailsChoiceIsLockedAfterTheStart() throws Exception {
        open(3);
        // Before the start, clicking 53 flips the choice from eagle to tails.
        server.click(player, 53);
        assertEquals("Решка", item(53).getItemMeta().getLore().get(0));
        server.click(player, 51);
        // After the start this click must not flip the choice back.
        server.click(player, 53);
        assertEquals("Решка", item(53).getItemMeta().getLore().get(0));
        // This sound is taken as the sign that the toss has ended; with eagle fixed, tails loses.
        waitFor(() -> player.getSounds().contains(Sound.ITEM_SHIELD_BREAK));
        server.click(player, 52);
        assertEquals(999_900, server.getBalance(player));
        assertTrue(chest().contains(" 0 "));
    }

    @Test
    void roulettePaysTheBetTimesTheMultiplierLeftInWinslot() throws Exception {
        open(5);
        server.click(player, 51);
        assertEquals(Sound.ITEM_SHIELD_BREAK, player.getSounds().get(0));
        assertEquals(999_900, server.getBalance(player));
        waitFor(() -> chest().contains(" 150 "));
        // The multiplier's DIAMOND item must remain in cell 13.
        assertEquals(Material.DIAMOND, item(13).getType());
        claimAndCheckPaid(150);
    }

    @Test
    void closingTheMenuStopsARunningSpin() throws Exception {
        open(5);
        server.click(player, 51);
        // This gives the spin time to start playing its sounds.
        Thread.sleep(300);
        server.close(player);
        int sounds = player.getSounds().size();
        // With no new sound during 500 ms, the spin is taken to have stopped.
        Thread.sleep(500);
        assertEquals(sounds, player.getSounds().size());
    }

    /**
     * Slot 2 opens sapper, 3 opens the coin toss and 5 opens roulette.
     */
    private void open(int gameSlot) {
        server.command(player, "/casino 100");
        server.click(player, gameSlot);
    }

    /**
     * Clicks the chest and checks that it paid the prize, said so and closed the menu.
     */
    private void claimAndCheckPaid(int prize) {
        double balance = server.getBalance(player);
        server.click(player, 52);
        assertEquals(balance + prize, server.getBalance(player));
        assertEquals("Вы успешно забрали свой приз в размере " + prize + "!", player.getMessages().get(0));
        assertNull(player.getOpenInventory());
    }

    private ItemStack item(int slot) {
        return player.getOpenInventory().getTopInventory().getItem(slot);
    }

    private String chest() {
        // The trailing space lets the last number on the lore match " 130 ".
        return String.join(" ", item(52).getItemMeta().getLore()) + " ";
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails after 40 seconds and polls every 50 ms.
        long end = System.currentTimeMillis() + 40_000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(50);
        }
    }
}
