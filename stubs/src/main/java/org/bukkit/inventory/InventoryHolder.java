package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's InventoryHolder; SlideCasino's menus have none and pass null.
 */
public interface InventoryHolder {
}
