/*
 * Routes casino inventory events per player, keyed by UUID. A custom open event records which menu
 * a player has open. Clicks inside a tracked menu are cancelled, then either start a game menu
 * from the main menu or go to a per-player game object that is created on the first click and
 * reused afterwards. Closing a tracked inventory lets the game react, then forgets both the menu
 * and the game, so the next opening starts with a fresh game object.
 */
package ru.pelravel.slidecasino.handler;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

import ru.pelravel.slidecasino.SlideCasino;
import ru.pelravel.slidecasino.events.OpenGameInventoryEvent;
import ru.pelravel.slidecasino.game.EagleOrTails;
import ru.pelravel.slidecasino.game.IGame;
import ru.pelravel.slidecasino.game.Roulette;
import ru.pelravel.slidecasino.game.Sapper;
import ru.pelravel.slidecasino.menu.IMenu;
import ru.pelravel.slidecasino.menu.ItemMenu;
import ru.pelravel.slidecasino.menu.skelet.games.IEagleOrTrailsMenu;
import ru.pelravel.slidecasino.menu.skelet.games.IRouletteMenu;
import ru.pelravel.slidecasino.menu.skelet.games.ISapperMenu;
import ru.pelravel.slidecasino.menu.skelet.main.IMain;

public class Handler implements Listener {
    /**
     * Menu each player has open. Having an entry is what marks a player's inventory as a casino
     * menu.
     */
    private final HashMap<UUID, IMenu> playersOpenInv =  new HashMap<>();
    /**
     * Game logic object per player, holding its round state between clicks.
     */
    private final HashMap<UUID, IGame> playersPlayOnGame = new HashMap<>();

    @EventHandler
    public void onGameInvOpen(OpenGameInventoryEvent e) {
        UUID uuid = e.getPlayer().getUniqueId();

        playersOpenInv.put(uuid, e.getiMenu());
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player player = (Player) e.getView().getPlayer();
        UUID uuid = player.getUniqueId();

        if (playersOpenInv.get(uuid) != null) {
            // Cancelling keeps items from being taken or moved in any tracked menu.
            e.setCancelled(true);

            IMenu iMenu = playersOpenInv.get(uuid);

            /***
             * if main invintory
             */
            if (iMenu instanceof IMain) {
                int slot = e.getRawSlot();

                for (ItemMenu itemMenu : iMenu.getItems()) {
                    // Only slots whose key names a registered game open one, and the new game menu
                    // carries the main menu's bet.
                    if (itemMenu.getSlot() == slot && SlideCasino.getInstance().getGamesManager().getGamesList().contains(itemMenu.getKey())) {
                        IMenu game = SlideCasino.getInstance().getGamesManager().createGame(itemMenu.getKey(), iMenu.getBet());

                        // Opening the new inventory can close the old one and run onClose, which
                        // removes this player's entry. The merge comes after it, so the game menu
                        // ends up tracked.
                        player.openInventory(game.getInventory());

                        playersOpenInv.merge(uuid, game, (oldValue, newValue) -> newValue);

                        return;
                    }
                }

            }

            /***
             * if sapper invintory
             */
            if (iMenu instanceof ISapperMenu) {

                // Reusing the stored object keeps opened cells, prize and start state across
                // clicks.
                if (playersPlayOnGame.get(uuid) != null) {
                    Sapper sapper = (Sapper) playersPlayOnGame.get(uuid);
                    sapper.onInvClick(e);
                    playersPlayOnGame.merge(uuid, sapper, (o, n) -> n);
                    return;
                }

                // The first click creates the game, and that same click is handled too, such as
                // "startgame".
                Sapper sapper = new Sapper(player, iMenu);
                sapper.onInvClick(e);
                playersPlayOnGame.put(uuid, sapper);
            }

            /***
             * if eagle & trails
             */
            if (iMenu instanceof IEagleOrTrailsMenu) {

                // Same reuse-or-create pattern as Sapper, for the coin-flip menu.
                if (playersPlayOnGame.get(uuid) != null) {
                    EagleOrTails eagleOrTails = (EagleOrTails) playersPlayOnGame.get(uuid);
                    eagleOrTails.onInvClick(e);
                    playersPlayOnGame.merge(uuid, eagleOrTails, (o, n) -> n);
                    return;
                }

                EagleOrTails eagleOrTails = new EagleOrTails(player, iMenu);
                eagleOrTails.onInvClick(e);
                playersPlayOnGame.put(uuid, eagleOrTails);
            }

            /***
             * if roulette
             */
            if (iMenu instanceof IRouletteMenu) {
                // Same reuse-or-create pattern, for the roulette menu.
                if (playersPlayOnGame.get(uuid) != null) {
                    Roulette roulette = (Roulette) playersPlayOnGame.get(uuid);
                    roulette.onInvClick(e);
                    playersPlayOnGame.merge(uuid, roulette, (o, n) -> n);
                    return;
                }

                Roulette roulette = new Roulette(player, iMenu);
                roulette.onInvClick(e);
                playersPlayOnGame.put(uuid, roulette);
            }
            
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        Player player = (Player) e.getPlayer();
        UUID uuid = player.getUniqueId();

        if (playersOpenInv.containsKey(uuid)) {
            if (playersPlayOnGame.get(uuid) != null) {
                IGame iGame = playersPlayOnGame.get(uuid);
                // The game's own close handling runs before its entries are discarded.
                iGame.onClose(e);
            }
            // Removing both entries means a later menu opening starts a new game object with fresh
            // state.
            playersOpenInv.remove(uuid);
            playersPlayOnGame.remove(uuid);
        }

    }

}
