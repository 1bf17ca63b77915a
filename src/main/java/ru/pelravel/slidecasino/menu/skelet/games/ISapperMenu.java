/*
 * Sapper menu operations: win and lose cells, prize display, cell redraw.
 */
package ru.pelravel.slidecasino.menu.skelet.games;

import org.bukkit.inventory.ItemStack;

public interface ISapperMenu {

    ItemStack getLooseItem();

    ItemStack getWinItem();

    void setNewChest(int prize);
    void setNewGameItem(int slot, boolean isWin);

}
