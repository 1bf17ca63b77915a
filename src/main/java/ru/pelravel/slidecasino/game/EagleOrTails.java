/*
 * Runs a coin-flip game inside one player's menu. Clicks reach onInvClick and are matched to menu
 * items by raw slot, and the item key picks the action. Before the start, the player flips their
 * chosen side with change. Startgame takes the bet and launches a worker thread that animates the
 * coin and settles the result on the server thread, after which claimprize pays out once. Closing
 * the menu interrupts the worker.
 */
package ru.pelravel.slidecasino.game;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

import ru.pelravel.slidecasino.SlideCasino;
import ru.pelravel.slidecasino.api.VaultAPI;
import ru.pelravel.slidecasino.config.inv.EagleOrTailsInv;
import ru.pelravel.slidecasino.menu.IMenu;
import ru.pelravel.slidecasino.menu.ItemMenu;
import ru.pelravel.slidecasino.menu.skelet.games.IEagleOrTrailsMenu;

public class EagleOrTails implements IGame {

    private IMenu iMenu;
    private Player player;

    private int bet;
    private boolean isGameStarting;
    private Random random = new Random();
    private int prize = 0;
    /**
     * The side the player bets on: it starts as true and each change click before the game begins
     * flips it.
     */
    private boolean isEagleOnChoice;

    /**
     * The side the animation currently shows, which is compared against isEagleOnChoice when the
     * animation stops.
     */
    private boolean isEagleOnGame;
    private int quantity;
    /**
     * Set only on a win and cleared on claim, so the prize is paid at most once.
     */
    private boolean isPrizeGetIt;
    private Thread thread;

    public EagleOrTails(Player player, IMenu iMenu) {
        this.player = player;
        this.iMenu = iMenu;
        this.isGameStarting = false;
        this.bet = iMenu.getBet();
        this.isEagleOnChoice = true;
        this.isEagleOnGame = true;
        this.isPrizeGetIt = false;
    }

    @Override
    public void onInvClick(InventoryClickEvent e) {
        Location location = player.getLocation();
        for(ItemMenu menu : iMenu.getItems()) {
            if(menu.getSlot() != e.getRawSlot()) continue;
            switch (menu.getKey()) {
                case "startgame" : {
                    // Returning here ignores repeated start clicks, so the bet is taken only once
                    // per game.
                    if (isGameStarting) return;
                    player.playSound(location, Sound.valueOf(SlideCasino.getInstance().getEagleOrTailsInv().startGameSound), 1f,1f);
                    VaultAPI.takeMoney(player, bet);
                    isGameStarting = true;
                    IEagleOrTrailsMenu eagleOrTrailsMenu = (IEagleOrTrailsMenu) iMenu;
                    // Gives 10 to 29 steps, and the last step settles the result; for example, 20
                    // steps make 19 flips 200 ms apart, about 3.8 seconds.
                    quantity = getRandomQuantity(10, 30);
                    thread = new Thread(() -> {
                        for (int i = 0; i < quantity; i++) {
                            try {
                                if(i != quantity - 1) {
                                    Thread.sleep(200);
                                    // Inventory and sound calls go through runTask so that they
                                    // run on the main server thread rather than on this worker.
                                    Bukkit.getScheduler().runTask(SlideCasino.getInstance(), () -> player.playSound(location, Sound.valueOf(SlideCasino.getInstance().getEagleOrTailsInv().changeSound), 1f,1f));
                                    for (EagleOrTailsInv.Item invItem : SlideCasino.getInstance().getEagleOrTailsInv().items) {
                                        if (invItem.key().equals("gameitem")) {
                                            // In each step the shown side flips once for every
                                            // gameitem entry, and that entry's slot gets the side
                                            // left after its flip.
                                            isEagleOnGame = !isEagleOnGame;
                                            if (isEagleOnGame) {
                                                Bukkit.getScheduler().runTask(SlideCasino.getInstance(), () -> iMenu.replaceItem(invItem.slot(), eagleOrTrailsMenu.getEagleItem()));
                                            } else {
                                                Bukkit.getScheduler().runTask(SlideCasino.getInstance(), () -> iMenu.replaceItem(invItem.slot(), eagleOrTrailsMenu.getTrailsItem()));
                                            }
                                        }
                                    }
                                } else {
                                    // The result is the coin side left after the last toggle,
                                    // compared against the player's choice, on the server thread
                                    // that handles the claim click.
                                    Bukkit.getScheduler().runTask(SlideCasino.getInstance(), () -> {
                                        if(isEagleOnGame == isEagleOnChoice) {
                                            isPrizeGetIt = true;
                                            // A win doubles the bet, so a bet of 50 gives a prize
                                            // of 100.
                                            eagleOrTrailsMenu.setNewChest(bet * 2);
                                            prize = bet * 2;
                                            player.playSound(location, Sound.valueOf(SlideCasino.getInstance().getEagleOrTailsInv().winSound), 1f,1f);
                                        } else {
                                            prize = 0;
                                            player.playSound(location, Sound.valueOf(SlideCasino.getInstance().getEagleOrTailsInv().looseSound), 1f,1f);
                                        }
                                    });
                                    break;
                                }
                            } catch (InterruptedException ex) {
                                // An interrupt from onClose makes the next sleep throw, and that
                                // ends the worker here.
                                return;
                            }
                        }
                    });
                    thread.start();
                    break;
                }
                case "change" : {
                    if(isGameStarting) return;
                    IEagleOrTrailsMenu eagleOrTrailsMenu = (IEagleOrTrailsMenu) iMenu;
                    // Only allowed before the start, so the chosen side cannot change during the
                    // animation.
                    isEagleOnChoice = !isEagleOnChoice;
                    eagleOrTrailsMenu.change(isEagleOnChoice);
                    break;
                }
                case "claimprize" : {
                    // Clicks on the chest before a win, or after the prize has been paid, do
                    // nothing.
                    if (!isPrizeGetIt) return;
                    isPrizeGetIt = false;
                    VaultAPI.giveMoney(player, prize);
                    player.sendMessage(SlideCasino.getInstance().getMessages().successfullyGivePrize.replace("{prize}", String.valueOf(prize)));
                    player.closeInventory();
                    break;
                }
                default: continue;
            }
        }
    }

    private int getRandomQuantity(int min, int max) {
        // Redraws until the value reaches min, which gives a uniform value from min to max minus
        // one.
        int i = random.nextInt(max);
        while (i < min) {
            i = random.nextInt(max);
        }
        return i;
    }

    @Override
    public void onClose(InventoryCloseEvent e) {
        // The thread exists only after startgame, so closing the menu before a start has nothing
        // to stop.
        if(!isGameStarting) return;
        thread.interrupt();
    }

    @Override
    public IMenu getIMenu() {
        return iMenu;
    }

    @Override
    public boolean isGame() {
        // True from the startgame click onward, and nothing in this class resets it.
        return isGameStarting;
    }
}
