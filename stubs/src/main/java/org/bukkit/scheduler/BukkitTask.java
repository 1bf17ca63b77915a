package org.bukkit.scheduler;

/**
 * Stand-in for Bukkit's BukkitTask: a scheduled task, which the plug-in does not query.
 */
public interface BukkitTask {
}
