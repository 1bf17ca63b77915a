/*
 * Builds the menu for a game chosen by name, with the given bet. The names in gamesList match the
 * switch cases. Any other name yields null, and a null name throws NullPointerException from the
 * string switch.
 */
package ru.pelravel.slidecasino.game;

import java.util.Arrays;
import java.util.List;

import ru.pelravel.slidecasino.menu.IMenu;
import ru.pelravel.slidecasino.menu.skelet.games.EagleOrTrailsMenu;
import ru.pelravel.slidecasino.menu.skelet.games.RouletteMenu;
import ru.pelravel.slidecasino.menu.skelet.games.SapperMenu;

public class GameManager {

    /**
     * A fixed-size list that getGamesList hands to its callers.
     */
    private List<String> gamesList = Arrays.asList("sapper", "eagleortails", "roulette");

    public List<String> getGamesList() {
        return gamesList;
    }

    public IMenu createGame(String gameName, int bet) {
        IMenu gameToStart = null;
        switch (gameName) {
            case "sapper" : gameToStart = new SapperMenu(bet); break;
            case "eagleortails" : gameToStart = new EagleOrTrailsMenu(bet); break;
            case "roulette" : gameToStart = new RouletteMenu(bet); break;
        }
        return gameToStart;
    }
}
