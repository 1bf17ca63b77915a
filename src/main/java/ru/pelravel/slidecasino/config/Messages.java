/*
 * Holds the chat texts shown to players as public string fields with default values, which
 * ConfigLib writes to a file with their @Comment notes and loads back after edits.
 */
package ru.pelravel.slidecasino.config;

import de.exlll.configlib.Comment;
import de.exlll.configlib.Configuration;

@Configuration
public class Messages {
    @Comment("Помощь по командам")
    public String help = "Используйте: /casino <ставка>";
    @Comment("Предупреждение о том, что нужно использовать только цифры")
    public String onlyNumbers = "Пожалуйста, используйте цифры!";
    /**
     * The {prize} token is kept literally in this default text.
     */
    @Comment("Сообщение, которое будет выводится когда игрок заберет приз")
    public String successfullyGivePrize = "Вы успешно забрали свой приз в размере {prize}!";
    @Comment("Сообщение выводится когда у игрока нет монеток")
    public String haveNotMoney = "Сначало пополните баланс!";
    /**
     * The 50 in this text is only wording, and nothing in this class ties it to a numeric limit.
     */
    @Comment("Сообщение выводится когда у игрока нет монеток")
    public String minBet = "Минимальная ставка 50 монеток!";
}
