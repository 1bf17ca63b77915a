/*
 * Unlike Bukkit's, this has no static getHandlerList.
 */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for Bukkit's InventoryCloseEvent.
 */
public class InventoryCloseEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final InventoryView view;

    public InventoryCloseEvent(InventoryView view) {
        this.view = view;
    }

    public HumanEntity getPlayer() {
        return view.getPlayer();
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
