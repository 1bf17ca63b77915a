package org.bukkit;

import java.util.UUID;

/**
 * Stand-in for Bukkit's OfflinePlayer, the type Vault's economy takes.
 */
public interface OfflinePlayer {

    UUID getUniqueId();
}
