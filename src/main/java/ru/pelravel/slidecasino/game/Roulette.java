/*
 * Runs a roulette game in one player's menu. The constructor draws a sequence of 40 multipliers.
 * Startgame takes the bet and starts a worker thread that slides that sequence across the gameitem
 * slots while slowing down, then reads the multiplier left in winslot and offers it through
 * claimprize. Menu and sound updates are posted to the server thread, and closing the menu
 * interrupts the worker.
 */
package ru.pelravel.slidecasino.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.pelravel.slidecasino.SlideCasino;
import ru.pelravel.slidecasino.api.VaultAPI;
import ru.pelravel.slidecasino.config.inv.RouletteInv;
import ru.pelravel.slidecasino.menu.IMenu;
import ru.pelravel.slidecasino.menu.ItemMenu;
import ru.pelravel.slidecasino.menu.skelet.games.IRouletteMenu;

public class Roulette implements IGame{

    private IMenu iMenu;
    private Player player;

    private int bet;
    private boolean isGameStarting;
    private Random random = new Random();
    private int prize = 0;

    private int gameItems = 0;
    /**
     * The 40 multipliers drawn for this game, which the animation walks through in order.
     */
    private List<RouletteInv.Multipliers> multipliers = new ArrayList<>();

    private boolean isPrizeGetIt;
    private Thread thread;

    public Roulette(Player player, IMenu iMenu) {
        this.player = player;
        this.iMenu = iMenu;
        this.isGameStarting = false;
        this.bet = iMenu.getBet();
        this.isPrizeGetIt = false;
        setRandomMultipliers();

        for(RouletteInv.Item item : SlideCasino.getInstance().getRoulette().items) {
            if(item.key().equals("gameitem")) {
                gameItems++;
            }
        }

    }

    @Override
    public void onInvClick(InventoryClickEvent e) {
        Location location = player.getLocation();
        for(ItemMenu menu : iMenu.getItems()) {
            if(menu.getSlot() != e.getRawSlot()) continue;

            switch (menu.getKey()) {
                case "startgame" : {
                    // Repeated start clicks return here, so the bet is taken once.
                    if (isGameStarting) return;
                    IRouletteMenu rouletteMenu = (IRouletteMenu) iMenu;
                    player.playSound(location, Sound.valueOf(SlideCasino.getInstance().getRoulette().startGameSound), 1f,1f);
                    VaultAPI.takeMoney(player, bet);
                    isGameStarting = true;
                    thread = new Thread(() -> {
                        // sleep is the delay for the step, index is the sequence position of the
                        // first game slot, and sub is the position for the next slot in the
                        // current step.
                        int sleep = 100;
                        int index = 0;
                        int sub = 0;
                        RouletteInv.Multipliers selectM = null;
                        List<RouletteInv.Item> items = SlideCasino.getInstance().getRoulette().items;
                        // Delays are 100 ms for steps 0 to 19, 300 ms for steps 20 to 39, 500 ms
                        // for steps 40 to 54 and 2000 ms for steps 55 to 59, about 25.5 seconds in
                        // all, and step 60 settles the result without sleeping.
                        for (int i = 0; i <= 20 + 20 + 15 + 5; i++) {
                            if(i == 20) {
                                sleep = 300;
                            } else if(i == 20 + 20) {
                                sleep = 500;
                            } else if(i == 20 + 20 + 15) {
                                sleep = 2000;
                            } else if (i == 20 + 20 + 15 + 5) {
                                 // The prize is the bet times the multiplier last shown in
                                 // winslot, rounded toward zero; for example a bet of 100 with a
                                 // multiplier of 1.5 gives 150. It can be claimed once the server
                                 // thread has shown it.
                                 prize = (int) (bet * selectM.multiplier());
                                 Bukkit.getScheduler().runTask(SlideCasino.getInstance(), () -> {
                                     isPrizeGetIt = true;
                                     rouletteMenu.setNewChest(prize);
                                     player.playSound(location, Sound.valueOf(SlideCasino.getInstance().getRoulette().winSound), 1f,1f);
                                 });
                                 break;
                            }
                            try {
                                Thread.sleep(sleep);
                                // Game slots in config order show consecutive multipliers, so with
                                // three slots, step 0 shows entries 0, 1 and 2, and step 1 shows
                                // entries 1, 2 and 3.
                                for (RouletteInv.Item item : items) {
                                    if(item.key().equals("gameitem")) {
                                        try {
                                            Bukkit.getScheduler().runTask(SlideCasino.getInstance(), () -> player.playSound(location, Sound.valueOf(SlideCasino.getInstance().getRoulette().changeSound), 1f,1f));
                                            // Copied into a local because sub keeps changing and a
                                            // lambda may only capture effectively final values.
                                            RouletteInv.Multipliers shown = multipliers.get(sub);
                                            Bukkit.getScheduler().runTask(SlideCasino.getInstance(), () -> iMenu.replaceItem(item.slot(), getMultiplierItemStack(shown)));
                                            // winslot has to be one of the gameitem slots, or
                                            // selectM stays null when the prize is computed.
                                            if(item.slot() == SlideCasino.getInstance().getRoulette().winslot) selectM = shown;
                                            sub++;
                                        } catch (IndexOutOfBoundsException ex) {
                                            // end of the multiplier list reached: the next step starts from the beginning
                                            index = -1;
                                            // With sub at -1, the remaining slots in this step
                                            // also throw and keep their previous items, and the
                                            // restart from entry 0 takes effect at the next step.
                                            sub = -1;
                                        }
                                    }
                                }
                                index++;
                                // Each step starts one entry further on, which shifts the shown
                                // sequence by one slot.
                                sub = index;
                            } catch (InterruptedException ex) {
                                return;
                            }
                        }
                    });
                    thread.start();
                    break;
                }
                case "claimprize" : {
                    if (!isPrizeGetIt) return;
                    // Cleared before paying, so each win pays only once.
                    isPrizeGetIt = false;
                    VaultAPI.giveMoney(player, prize);
                    player.sendMessage(SlideCasino.getInstance().getMessages().successfullyGivePrize.replace("{prize}", String.valueOf(prize)));
                    player.closeInventory();
                    break;
                }
            }
        }
    }

    private ItemStack getMultiplierItemStack(RouletteInv.Multipliers multipliers) {
        // Material.valueOf throws IllegalArgumentException when the configured material name is
        // not a Bukkit Material constant.
        ItemStack itemStack = new ItemStack(Material.valueOf(multipliers.material()));
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(multipliers.name());
        itemMeta.setLore(multipliers.lore());
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    /**
     * Draws 40 entries by rejection: a configured multiplier is picked uniformly and kept only
     * when its chance exceeds a random number from 0 to 99. So a chance of 30 is kept on about 30
     * of 100 draws, and a chance of 100 or more is always kept. An empty list makes nextInt throw,
     * and the loop needs at least one chance above 0 to end.
     */
    private void setRandomMultipliers() {
        int index = 0;
        while (index < 40) {
            int i = random.nextInt(100);
            RouletteInv.Multipliers m = SlideCasino.getInstance().getRoulette().multipliers.get(random.nextInt(SlideCasino.getInstance().getRoulette().multipliers.size()));
            int chance = m.chance();
            if(chance > i) {
                multipliers.add(m);
                index++;
            }

        }

    }
    @Override
    public void onClose(InventoryCloseEvent e) {
        // Before startgame there is no thread to interrupt; after it, the interrupt stops a worker
        // that is still sleeping before the result is set.
        if(!isGameStarting) return;
        thread.interrupt();
    }

    @Override
    public IMenu getIMenu() {
        return iMenu;
    }

    @Override
    public boolean isGame() {
        return isGameStarting;
    }
}
