package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for Bukkit's Server: only what Bukkit's static calls hand on.
 */
public interface Server {

    Inventory createInventory(InventoryHolder owner, int size, String title);

    PluginManager getPluginManager();

    ServicesManager getServicesManager();

    BukkitScheduler getScheduler();

    boolean isPrimaryThread();
}
