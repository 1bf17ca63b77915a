package org.bukkit;

/**
 * Stand-in for Bukkit's Material: the item types that SlideCasino's default configs name.
 */
public enum Material {
    BARRIER, CHEST, COAL, COMPASS, DIAMOND, DIAMOND_ORE, GOLD_BLOCK, GOLD_INGOT, GREEN_WOOL,
    IRON_INGOT, NETHERITE_BLOCK, NETHERITE_INGOT, PAPER, RED_WOOL, SUNFLOWER
}
