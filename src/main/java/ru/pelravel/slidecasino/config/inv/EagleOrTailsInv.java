/*
 * Holds the settings for the heads-or-tails menu as a ConfigLib configuration: its size and title,
 * the two coin items, the two side names, the slot items and four sound names. The nested records
 * give each item entry a fixed shape that the library maps to and from the file. Materials and
 * sounds are plain strings, so nothing in this class checks them against real names.
 */
package ru.pelravel.slidecasino.config.inv;

import de.exlll.configlib.Comment;
import de.exlll.configlib.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Configuration
public class EagleOrTailsInv {

    @Comment("сколько уровней будет иметь меню? Максимум : 6")
    public int rows = 6;
    @Comment("Название меню")
    public String name = "Орел или Решка";
    @Comment("Если игрок проиграл, предмет будет заменяться на этот предмет")
    public EagleItem eagleItem = new EagleItem("Орел", "RED_WOOL",new ArrayList<>());
    @Comment("Предмет орел")
    public TailsItem tailsItem = new TailsItem("Решка", "GREEN_WOOL", new ArrayList<>());

    @Comment("Название решки")
    public String tails = "Решка";
    @Comment("Название орла")
    public String eagle = "Орел";

    @Comment("предметы режима")
    public List<Item> items = Arrays.asList(
            new Item(1, "Задний Фон", "background", "DIAMOND_ORE", Arrays.asList("test1","test2")),
            new Item(52, "Забрать приз", "claimprize", "CHEST", Arrays.asList("Нажмите, чтобы забрать награду", "В размере {prize} монеток")),
            new Item(12, "", "gameitem", "GOLD_BLOCK", Arrays.asList("Запустите игру")),
            new Item(53, "Ваша ставка: {amount}", "change", "PAPER", Arrays.asList("Вы поставили ставку в размере", "{amount} монет!", "Нажмите , чтобы изменить выбор {choice}")),
            new Item(51, "Начать игру", "startgame", "SUNFLOWER", Arrays.asList("test1","test2")));

    @Comment("Какой звук будет проигрываться, когда игрок угадает?")
    public String winSound = "BLOCK_NOTE_BLOCK_PLING";
    @Comment("Какой звук будет проигрываться, когда игрок не угадает?")
    public String looseSound = "ITEM_SHIELD_BREAK";
    @Comment("Какой звук будет проигрываться, когда орел и решка меняются?")
    public String changeSound = "ENTITY_ARMOR_STAND_PLACE";
    @Comment("Какой звук будет проигрываться, когда игрок начнет игру?")
    public String startGameSound = "BLOCK_NOTE_BLOCK_GUITAR";

    /**
     * Each record component becomes a key of a list entry in the file. name may be empty, as it is
     * in the gameitem default.
     */
    public record Item(int slot, String name, String key, String material, List<String> lore) {}
    public record EagleItem(String name, String material, List<String> lore) {}
    public record TailsItem(String name, String material, List<String> lore) {}
}
