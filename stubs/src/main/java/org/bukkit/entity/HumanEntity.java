package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for Bukkit's HumanEntity, with getLocation that Bukkit declares on Entity.
 */
public interface HumanEntity {

    Location getLocation();

    InventoryView openInventory(Inventory inventory);

    InventoryView getOpenInventory();

    void closeInventory();
}
