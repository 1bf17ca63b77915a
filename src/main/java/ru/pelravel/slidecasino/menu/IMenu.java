/*
 * Contract shared by casino menus: config-built items, the displayed inventory, title, bet, row
 * count and slot replacement.
 */
package ru.pelravel.slidecasino.menu;

import java.util.List;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface IMenu {

    List<ItemMenu> getItems();

    Inventory getInventory();

    String getName();

    int getBet();

    int getRows();

    void replaceItem(int slot, ItemStack itemStack);

}
