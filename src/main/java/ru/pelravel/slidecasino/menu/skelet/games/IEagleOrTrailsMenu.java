/*
 * Coin-flip menu operations: prize display, side items and choice redraw.
 */
package ru.pelravel.slidecasino.menu.skelet.games;

import org.bukkit.inventory.ItemStack;

public interface IEagleOrTrailsMenu {

    void setNewChest(int prize);

    ItemStack getEagleItem();

    ItemStack getTrailsItem();

    void change(boolean isEagle);

}
