/*
 * Holds the defaults for a game menu as a configlib configuration: each public field is a setting,
 * its initial value is the default, and its @Comment text is the note shown beside it. The nested
 * records describe menu items, and the key of each Item names its role, such as game cell, start
 * button, prize chest or bet info.
 */
package ru.pelravel.slidecasino.config.inv;

import de.exlll.configlib.Comment;
import de.exlll.configlib.Configuration;

import java.util.Arrays;
import java.util.List;

@Configuration
public class SapperInv {

    @Comment({"сколько уровней будет иметь меню? Максимум : 6"})
    public int rows = 6;

    @Comment({"Название меню"})
    public String name = "Старпер";

    @Comment({"Если игрок проиграл, предмет будет заменяться на этот предмет"})
    public GameItemLoose gameItemLoose = new GameItemLoose("Вы проиграли :(",
                                                            "RED_WOOL",
                                                                Arrays.asList("Этот блок был проигрышным!"));

    @Comment({"Если игрок выиграл, предмет будет заменяться на этот предмет"})
    public GameItemWin gameItemWin = new GameItemWin("Вы выиграли :)",
                                                            "GREEN_WOOL",
                                                                Arrays.asList("Этот блок был выигрышным!"));

    @Comment({"предметы режима"})
    public List<Item> items = Arrays.asList(
            new Item(1, "Задний Фон", "background", "DIAMOND_ORE", Arrays.asList("test1","test2")),
            new Item(52, "Забрать приз", "claimprize", "CHEST", Arrays.asList("Нажмите, чтобы забрать награду","В размере {prize} монеток")),
            new Item(12, "! Кликайте !", "gameitem", "GOLD_BLOCK", Arrays.asList("Нажимайте!")),
            new Item(13, "! Кликайте !", "gameitem", "GOLD_BLOCK", Arrays.asList("Нажимайте!")),
            new Item(14, "! Кликайте !", "gameitem", "GOLD_BLOCK", Arrays.asList("Нажимайте!")),
            new Item(53, "Ваша ставка: {amount}", "info", "PAPER", Arrays.asList("Вы поставили ставку в размере","{amount} монет!")),
            new Item(51, "Начать игру", "startgame", "SUNFLOWER", Arrays.asList("test1","test2"))
    );

    @Comment({"Какой звук будет проигрываться, когда игрок угадает?"})
    public String winSound = "BLOCK_NOTE_BLOCK_PLING";

    @Comment({"Какой звук будет проигрываться, когда игрок не угадает?"})
    public String looseSound = "ITEM_SHIELD_BREAK";

    @Comment({"Какой звук будет проигрываться, когда игрок начнет игру?"})
    public String startGameSound = "BLOCK_NOTE_BLOCK_GUITAR";

    public record Item(int slot, String name, String key, String material, List<String> lore) {}

    public record GameItemLoose(String name, String material, List<String> lore) {}

    public record GameItemWin(String name, String material, List<String> lore) {}

}
