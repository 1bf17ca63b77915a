/*
 * Roulette menu operation for redrawing the prize item.
 */
package ru.pelravel.slidecasino.menu.skelet.games;

public interface IRouletteMenu {

    void setNewChest(int prize);

}
