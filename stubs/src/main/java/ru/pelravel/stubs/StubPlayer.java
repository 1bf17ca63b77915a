package ru.pelravel.stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for a player on the server: keeps the messages and sounds it got and its open
 * inventory. Closing an inventory, or opening one over it, fires InventoryCloseEvent at once, as
 * a real server does.
 */
public class StubPlayer implements Player {

    private final UUID uuid = UUID.randomUUID();
    private final Location location = new Location(0, 64, 0);
    private final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    private final List<Sound> sounds = Collections.synchronizedList(new ArrayList<>());
    /**
     * Null when no menu is open, unlike Bukkit, where getOpenInventory then gives the player's own
     * inventory.
     */
    private InventoryView openInventory;

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Only the sound is recorded; location, volume and pitch are ignored.
        sounds.add(sound);
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        openInventory = new InventoryView(this, inventory);
        return openInventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    @Override
    public void closeInventory() {
        InventoryView closed = openInventory;
        if (closed == null) return;
        openInventory = null;
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
    }

    public List<String> getMessages() {
        return messages;
    }

    public List<Sound> getSounds() {
        return sounds;
    }
}
