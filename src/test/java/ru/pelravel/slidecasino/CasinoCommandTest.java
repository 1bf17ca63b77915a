/*
 * Drives /casino through StubServer. Each test gets a fresh server over a temporary plugins folder
 * and joins a player with a chosen balance. The first test checks the four refusal messages in
 * order and that no menu opens. The second opens each game from the main menu, then checks its
 * title and the bet shown in slot 53. It also checks that opening games and clicking in them takes
 * no money.
 */
package ru.pelravel.slidecasino;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.inventory.InventoryView;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.pelravel.stubs.StubPlayer;
import ru.pelravel.stubs.StubServer;

class CasinoCommandTest {

    @TempDir
    File plugins;
    StubServer server;

    @BeforeEach
    void start() throws Exception {
        server = new StubServer(getClass().getClassLoader(), plugins);
    }

    @Test
    void refusesWithoutABetANumberTheMinimumOrTheMoney() {
        // A balance of 60 is above the minimum of 50 but below 100, so the last command fails only
        // on money.
        StubPlayer player = server.join(60);
        server.command(player, "/casino");
        server.command(player, "/casino abc");
        server.command(player, "/casino 10");
        server.command(player, "/casino 100");

        // The order follows the checks: no argument, not a number, below 50, balance short.
        assertEquals(List.of("Используйте: /casino <ставка>", "Пожалуйста, используйте цифры!",
                "Минимальная ставка 50 монеток!", "Сначало пополните баланс!"), player.getMessages());
        assertNull(player.getOpenInventory());
    }

    @Test
    void opensTheMainMenuWithTheBetAndEachGameFromIt() {
        StubPlayer player = server.join(1000);
        server.command(player, "/casino 100");
        InventoryView view = player.getOpenInventory();
        assertEquals("Выбор режима", view.getTitle());
        assertEquals("Ваша ставка: 100", view.getTopInventory().getItem(4).getItemMeta().getDisplayName());

        // Each pair is a main-menu slot and the title of the game it opens.
        String[][] games = {{"2", "Старпер"}, {"3", "Орел или Решка"}, {"5", "Рулетка"}};
        for (String[] game : games) {
            // Reopens the main menu, since the previous pass left a game menu open.
            server.command(player, "/casino 100");
            // The same index in the player's own hotbar (raw slot 54 + 27 + index) opens nothing.
            server.click(player, 54 + 27 + Integer.parseInt(game[0]));
            assertEquals("Выбор режима", player.getOpenInventory().getTitle());
            // Clicks on menu items must be cancelled so the player cannot take them.
            assertTrue(server.click(player, Integer.parseInt(game[0])).isCancelled());
            view = player.getOpenInventory();
            assertEquals(game[1], view.getTitle());
            assertEquals("Ваша ставка: 100", view.getTopInventory().getItem(53).getItemMeta().getDisplayName());
            assertTrue(server.click(player, 1).isCancelled());
        }
        // No game was started, so none of the 100 bets was taken.
        assertEquals(1000, server.getBalance(player));
    }
}
