/*
 * Wraps, in static methods, the Economy that setupEconomy loads. Every other method calls that
 * field, so setupEconomy must run first.
 */
package ru.pelravel.slidecasino.api;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import net.milkbowl.vault.economy.Economy;

/**
 * Money through the Economy that Vault registers in Bukkit's services manager.
 */
public class VaultAPI {

    private static Economy economy;

    public static void setupEconomy() {
        economy = Bukkit.getServicesManager().load(Economy.class);
    }

    public static double getBalance(Player player) {
        return economy.getBalance(player);
    }

    /**
     * Amounts are whole coins, widened to double for Vault; the returned EconomyResponse is not
     * read.
     */
    public static void takeMoney(Player player, int amount) {
        economy.withdrawPlayer(player, amount);
    }

    public static void giveMoney(Player player, int amount) {
        economy.depositPlayer(player, amount);
    }
}
