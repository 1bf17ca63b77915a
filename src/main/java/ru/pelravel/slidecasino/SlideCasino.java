/*
 * Runs the plugin: onEnable sets the static instance, then loads five YAML configs from the data
 * folder into ConfigLib classes. It then builds the GameManager, looks up the Vault economy and
 * registers Handler for events. onCommand checks the /casino bet and answers each failure with a
 * Messages text. The checks are: an argument is present, it is an int, it is at least MIN_BET and
 * the balance covers it. Only then does onCommand open a Main menu for the bet and fire
 * OpenGameInventoryEvent. Other classes reach the configs and the manager through getInstance and
 * the getters, which give null until onEnable has run.
 */
package ru.pelravel.slidecasino;

import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import de.exlll.configlib.YamlConfigurations;

import ru.pelravel.slidecasino.api.VaultAPI;
import ru.pelravel.slidecasino.config.Messages;
import ru.pelravel.slidecasino.config.inv.EagleOrTailsInv;
import ru.pelravel.slidecasino.config.inv.MainInv;
import ru.pelravel.slidecasino.config.inv.RouletteInv;
import ru.pelravel.slidecasino.config.inv.SapperInv;
import ru.pelravel.slidecasino.events.OpenGameInventoryEvent;
import ru.pelravel.slidecasino.game.GameManager;
import ru.pelravel.slidecasino.handler.Handler;
import ru.pelravel.slidecasino.menu.skelet.main.Main;

public class SlideCasino extends JavaPlugin {

    /**
     * Set first thing in onEnable, so getInstance returns null before the plugin is enabled.
     */
    private static SlideCasino instance;
    /**
     * The figure that Messages.minBet names.
     */
    private static final int MIN_BET = 50;

    private Messages messages;
    private MainInv mainMenu;
    private SapperInv sapperInv;
    private EagleOrTailsInv eagleOrTailsInv;
    private RouletteInv roulette;
    private GameManager gamesManager;

    public static SlideCasino getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;

        // update пишет файл со значениями по умолчанию при первом запуске и читает правки админа потом
        Path folder = getDataFolder().toPath();
        messages = YamlConfigurations.update(folder.resolve("messages.yml"), Messages.class);
        mainMenu = YamlConfigurations.update(folder.resolve("main.yml"), MainInv.class);
        sapperInv = YamlConfigurations.update(folder.resolve("sapper.yml"), SapperInv.class);
        eagleOrTailsInv = YamlConfigurations.update(folder.resolve("eagleortails.yml"), EagleOrTailsInv.class);
        roulette = YamlConfigurations.update(folder.resolve("roulette.yml"), RouletteInv.class);

        gamesManager = new GameManager();

        // Must run before the first /casino command, because the balance check below reads the
        // economy loaded here.
        VaultAPI.setupEconomy();
        Bukkit.getPluginManager().registerEvents(new Handler(), this);
    }

    // /casino <ставка>: открывает главное меню, ставку списывает уже сама игра при старте
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders that are not players, such as the console, get no reply; returning true keeps
        // Bukkit from printing the command's usage.
        if (!(sender instanceof Player player)) return true;

        if (args.length == 0) {
            player.sendMessage(messages.help);
            return true;
        }

        int bet;
        try {
            // Only args[0] is read, and any extra words are ignored. "abc", "1.5" and numbers
            // beyond int range all throw and get onlyNumbers, while "-5" parses and then fails the
            // minimum.
            bet = Integer.parseInt(args[0]);
        } catch (NumberFormatException e) {
            player.sendMessage(messages.onlyNumbers);
            return true;
        }

        // "50" passes and "49" is refused; with 10 the player gets minBet even if rich.
        if (bet < MIN_BET) {
            player.sendMessage(messages.minBet);
            return true;
        }

        // The check only compares and moves no money. A balance of 60 against a bet of 100 gets
        // haveNotMoney.
        if (VaultAPI.getBalance(player) < bet) {
            player.sendMessage(messages.haveNotMoney);
            return true;
        }

        // A new Main menu is built for each command and carries this bet.
        Main main = new Main(bet);
        player.openInventory(main.getInventory());
        // Handler запоминает меню игрока по этому событию
        Bukkit.getPluginManager().callEvent(new OpenGameInventoryEvent(main, player));
        return true;
    }

    public Messages getMessages() {
        return messages;
    }

    public MainInv getMainMenu() {
        return mainMenu;
    }

    public SapperInv getSapperInv() {
        return sapperInv;
    }

    public EagleOrTailsInv getEagleOrTailsInv() {
        return eagleOrTailsInv;
    }

    public RouletteInv getRoulette() {
        return roulette;
    }

    public GameManager getGamesManager() {
        return gamesManager;
    }
}
