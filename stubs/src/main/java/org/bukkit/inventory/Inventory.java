package org.bukkit.inventory;

import org.bukkit.Bukkit;

/**
 * Stand-in for Bukkit's Inventory (an interface there): a chest of the given size with the title
 * it was created with. Bukkit's API is for the server thread, so a change from another thread is
 * refused here; tests read it from their own thread, so access is synchronized.
 */
public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public synchronized ItemStack getItem(int index) {
        return items[index];
    }

    public synchronized void setItem(int index, ItemStack item) {
        if (!Bukkit.isPrimaryThread()) throw new IllegalStateException("Asynchronous inventory change");
        items[index] = item;
    }
}
