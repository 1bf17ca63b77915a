/*
 * Custom Bukkit event that carries a game menu and the player it belongs to. Both getHandlers and
 * getHandlerList return the one static HandlerList, which is how Bukkit registers and calls
 * listeners for an event type.
 */
package ru.pelravel.slidecasino.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

import ru.pelravel.slidecasino.menu.IMenu;

public class OpenGameInventoryEvent extends Event {

    private IMenu iMenu;
    private Player player;
    private static final HandlerList handlers = new HandlerList();

    public OpenGameInventoryEvent(IMenu iMenu, Player player) {
        this.iMenu = iMenu;
        this.player = player;
    }
    public IMenu getiMenu() {
        return iMenu;
    }
    public Player getPlayer() {
        return player;
    }

    @NotNull
    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    @NotNull
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
