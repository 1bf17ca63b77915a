package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's Inventory (an interface there): a chest of the given size with the title
 * it was created with. Game threads write into it while the server reads it, so access is
 * synchronized.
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
        items[index] = item;
    }
}
