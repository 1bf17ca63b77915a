/*
 * Pairs an item stack with the key that click handling matches and its inventory slot.
 */
package ru.pelravel.slidecasino.menu;

import org.bukkit.inventory.ItemStack;

public class ItemMenu {

    private int slot;
    private ItemStack itemStack;
    /**
     * Action name the game code switches on, such as "claimprize".
     */
    private String key;

    public ItemMenu(ItemStack itemStack, String key, int slot) {
        this.itemStack = itemStack;
        this.key = key;
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }

    public String getKey() {
        return key;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
    
}
