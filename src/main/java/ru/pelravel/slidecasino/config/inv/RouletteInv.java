/*
 * Holds the settings for the roulette menu as a ConfigLib configuration: its size and title, the
 * win slot, the weighted multiplier entries, the slot items and three sound names. Each
 * Multipliers entry pairs an item's look with a payout factor and an integer chance. Materials and
 * sounds are plain strings that this class does not check.
 */
package ru.pelravel.slidecasino.config.inv;

import de.exlll.configlib.Comment;
import de.exlll.configlib.Configuration;

import java.util.Arrays;
import java.util.List;

@Configuration
public class RouletteInv {

    @Comment("сколько уровней будет иметь меню? Максимум : 6")
    public int rows = 6;
    @Comment("Название меню")
    public String name = "Рулетка";

    /**
     * The default of 13 is the middle of the three gameitem slots 12, 13 and 14 in items, and
     * nothing in this class keeps the two values in step.
     */
    public int winslot = 13;

    @Comment("Множители в рулетке")
    public List<Multipliers> multipliers = Arrays.asList(new Multipliers("Множитель x0","COAL", Arrays.asList("test1", "test2"), 0.0, 70),
            new Multipliers("Множитель x1.1","IRON_INGOT", Arrays.asList("test1", "test2"), 1.1, 30),
            new Multipliers("Множитель x1.2","GOLD_INGOT", Arrays.asList("test1", "test2"), 1.2, 20),
            new Multipliers("Множитель x1.5","DIAMOND", Arrays.asList("test1", "test2"), 1.5, 20),
            new Multipliers("Множитель x2","NETHERITE_INGOT", Arrays.asList("test1", "test2"), 2.0, 20),
            new Multipliers("Множитель x3", "NETHERITE_BLOCK", Arrays.asList("test1", "test2"), 3.0, 10));


    @Comment("предметы режима")
    public List<Item> items = Arrays.asList(
            new Item(1, "Задний Фон", "background", "DIAMOND_ORE", Arrays.asList("test1","test2")),
            new Item(52, "Забрать приз", "claimprize", "CHEST", Arrays.asList("Нажмите, чтобы забрать награду", "В размере {prize} монеток")),
            new Item(12, "", "gameitem", "BARRIER", Arrays.asList("Запустите игру")),
            new Item(13, "", "gameitem", "BARRIER", Arrays.asList("Запустите игру")),
            new Item(14, "", "gameitem", "BARRIER", Arrays.asList("Запустите игру")),
            new Item(53, "Ваша ставка: {amount}", "info", "PAPER", Arrays.asList("Вы поставили ставку в размере", "{amount} монет!", "Нажмите , чтобы изменить выбор {choice}")),
            new Item(51, "Начать игру", "startgame", "SUNFLOWER", Arrays.asList("test1","test2")));

    @Comment("Какой звук будет проигрываться, когда рулетка закончится?")
    public String winSound = "BLOCK_NOTE_BLOCK_PLING";
    @Comment("Какой звук будет проигрываться, когда идет анимация?")
    public String changeSound = "UI_BUTTON_CLICK";
    @Comment("Какой звук будет проигрываться, когда игрок начнет игру?")
    public String startGameSound = "BLOCK_NOTE_BLOCK_GUITAR";

    public record Item(int slot, String name, String key, String material, List<String> lore) {}
    /**
     * multiplier is a double factor such as 1.5, and chance is an int. The component names become
     * the keys of each entry in the file.
     */
    public record Multipliers(String name, String material, List<String> lore, double multiplier, int chance) {}
}
