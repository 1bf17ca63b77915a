package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for Bukkit's InventoryClickEvent: a click on one raw slot of an open view, whose slots
 * are the menu's first and then the player's own inventory.
 */
public class InventoryClickEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final InventoryView view;
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int rawSlot) {
        this.view = view;
        this.rawSlot = rawSlot;
    }

    public InventoryView getView() {
        return view;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    /**
     * The slot in the clicked inventory. Past the menu, as in Bukkit, the player's 27 storage
     * slots (9 to 35) come first and then the hotbar (0 to 8).
     */
    public int getSlot() {
        int own = rawSlot - view.getTopInventory().getSize();
        if (own < 0) return rawSlot;
        return own < 27 ? own + 9 : own - 27;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
