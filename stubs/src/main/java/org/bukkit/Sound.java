package org.bukkit;

/**
 * Stand-in for Bukkit's Sound: the sounds that SlideCasino's default configs name.
 */
public enum Sound {
    BLOCK_NOTE_BLOCK_GUITAR, BLOCK_NOTE_BLOCK_PLING, ENTITY_ARMOR_STAND_PLACE, ITEM_SHIELD_BREAK,
    UI_BUTTON_CLICK
}
