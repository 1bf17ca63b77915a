/*
 * The contract each running game meets: it handles its menu's clicks and close, exposes that menu,
 * and reports whether play has started.
 */
package ru.pelravel.slidecasino.game;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

import ru.pelravel.slidecasino.menu.IMenu;

public interface IGame {

    public void onInvClick(InventoryClickEvent e);
    public void onClose(InventoryCloseEvent e);
    public IMenu getIMenu();
    public boolean isGame();

}
