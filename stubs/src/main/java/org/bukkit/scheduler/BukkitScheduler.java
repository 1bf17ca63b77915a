package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's BukkitScheduler: runTask runs the task on the server thread, after what
 * that thread is doing now.
 */
public interface BukkitScheduler {

    BukkitTask runTask(Plugin plugin, Runnable task);
}
