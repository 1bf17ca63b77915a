/*
 * Declares an empty marker type that Main implements alongside IMenu.
 */
package ru.pelravel.slidecasino.menu.skelet.main;

public interface IMain {

}
