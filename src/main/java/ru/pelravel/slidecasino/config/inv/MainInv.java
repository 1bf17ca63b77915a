/*
 * Holds the settings for the mode-selection menu as a ConfigLib configuration: the row count, the
 * title and the slot items, all read and written through the public fields.
 */
package ru.pelravel.slidecasino.config.inv;

import de.exlll.configlib.Comment;
import de.exlll.configlib.Configuration;

import java.util.Arrays;
import java.util.List;

@Configuration
public class MainInv {

    @Comment("сколько уровней будет иметь меню? Максимум : 6")
    public int rows = 6;
    @Comment("Название меню")
    public String name = "Выбор режима";
    @Comment({"предметы режимов, обратите внимание, ключ указывать обязательно!",
            "Игра в сапера - sapper","Орел и решка - eagleortails","Рулетка - roulette"})
    public List<Item> items = Arrays.asList(
            new Item(1, "Задний Фон", "background", "DIAMOND_ORE", Arrays.asList("test1","test2")),
            new Item(2, "Старпер", "sapper", "COMPASS", Arrays.asList("test1","test2")),
            new Item(3, "Орел или Решка", "eagleortails", "COMPASS", Arrays.asList("test1","test2")),
            new Item(5, "Рулетка", "roulette", "COMPASS", Arrays.asList("test1","test2")),
            new Item(4, "Ваша ставка: {amount}", "info", "PAPER", Arrays.asList("Вы поставили ставку в размере", "{amount} монет!")));

    public record Item(int slot, String name, String key, String material, List<String> lore) {}
}
