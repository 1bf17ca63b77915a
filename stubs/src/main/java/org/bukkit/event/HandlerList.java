package org.bukkit.event;

/**
 * Stand-in for Bukkit's HandlerList. The stand-in PluginManager keeps the handlers itself, so
 * this only gives each event type the list object Bukkit asks for.
 */
public class HandlerList {
}
