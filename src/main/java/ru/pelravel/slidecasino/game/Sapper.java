/*
 * Runs one player's cell-revealing round on a Sapper menu. The handler passes in each inventory
 * click, and the key of the clicked slot's item picks the action. "startgame" charges the bet and
 * opens play, "gameitem" reveals a cell at random and grows or wipes the prize, and "claimprize"
 * pays the prize and closes the inventory. All round state lives in this instance between clicks,
 * so the caller must reuse the same object for the whole round.
 */
package ru.pelravel.slidecasino.game;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

import ru.pelravel.slidecasino.SlideCasino;
import ru.pelravel.slidecasino.api.VaultAPI;
import ru.pelravel.slidecasino.menu.IMenu;
import ru.pelravel.slidecasino.menu.ItemMenu;
import ru.pelravel.slidecasino.menu.skelet.games.ISapperMenu;

public class Sapper implements IGame {

    private IMenu iMenu;
    private int bet;
    /**
     * Running payout. It is 0 before the first safe cell and again after a losing cell.
     */
    private int prize = 0;
    private Random random = new Random();
    /**
     * Slots already revealed this round. Set.add returns false for a slot already in the set, so a
     * second click on a cell does nothing.
     */
    private final Set<Integer> openedSlots = new HashSet<>();
    private boolean isGame;
    /**
     * Stays true once set, so "startgame" charges the bet at most once per instance, even after a
     * loss ends play.
     */
    private boolean isGameStarting;
    private Player player;

    public Sapper(Player player, IMenu iMenu) {
        this.player = player;
        this.iMenu = iMenu;
        this.isGame = false;
        this.isGameStarting = false;
        // The bet is read once, when the game object is built.
        this.bet = iMenu.getBet();
    }

    @Override
    public void onInvClick(InventoryClickEvent e) {
        Location location = player.getLocation();

        // Finds the menu item whose slot equals the clicked raw slot and acts on its key.
        for (ItemMenu itemMenu : iMenu.getItems()) {
            if (itemMenu.getSlot() != e.getRawSlot()) continue;
            
            switch (itemMenu.getKey()) {
                case "startgame" -> {
                    if (isGameStarting) return;

                    // Sound.valueOf throws IllegalArgumentException if the configured name is not
                    // a Sound constant.
                    player.playSound(location, Sound.valueOf(SlideCasino.getInstance().getSapperInv().startGameSound), 1.0f, 1.0f);

                    VaultAPI.takeMoney(player, bet);

                    this.isGame = true;
                    this.isGameStarting = true;
                }

                case "gameitem" -> {
                    if (!isGame) return;
                    if (!openedSlots.add(itemMenu.getSlot())) return;

                    // This cast holds because Handler builds a Sapper only for menus that
                    // implement ISapperMenu.
                    ISapperMenu iSapperMenu = (ISapperMenu) iMenu;

                    // nextInt(100) yields 0 to 99, so the test below lets 31 of 100 draws through.
                    int i = random.nextInt(100);

                    // values 0..30 count as a safe cell
                    if (i <= 30) {
                        iSapperMenu.setNewGameItem(itemMenu.getSlot(), true);

                        // The first safe cell seeds the prize with the bet. Each safe cell then
                        // multiplies by 1.3 and the cast truncates: a bet of 100 gives 130, then
                        // 169, then 219.
                        if (prize == 0) prize = bet;
                        prize = (int) (prize * 1.3);

                        iSapperMenu.setNewChest(prize);

                        player.playSound(location, Sound.valueOf(SlideCasino.getInstance().getSapperInv().winSound), 1.0f, 1.0f);
                    }
                    else {
                        iSapperMenu.setNewGameItem(itemMenu.getSlot(), false);
                        // A loss zeroes the prize, stops further cells and claims, and shows 0 on
                        // the chest.
                        prize = 0;
                        isGame = false;
                        iSapperMenu.setNewChest(prize);

                        player.playSound(location, Sound.valueOf(SlideCasino.getInstance().getSapperInv().looseSound), 1.0f, 1.0f);
                    }
                }

                case "claimprize" -> {
                    if (!isGame) return;

                    // Pays the current prize, which is 0 if no safe cell has been opened since
                    // start.
                    VaultAPI.giveMoney(player, prize);

                    player.sendMessage(SlideCasino.getInstance().getMessages().successfullyGivePrize.replace("{prize}", String.valueOf(prize)));

                    // Closing the inventory fires InventoryCloseEvent, and Handler.onClose then
                    // drops this game object.
                    player.closeInventory();
                }

            }

        }

    }

    @Override
    public boolean isGame() {
        return isGame;
    }

    @Override
    public void onClose(InventoryCloseEvent e) {

    }

    @Override
    public IMenu getIMenu() {
        return iMenu;
    }

}
