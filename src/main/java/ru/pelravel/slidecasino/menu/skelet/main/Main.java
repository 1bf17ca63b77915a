/*
 * Builds the casino's main menu for one fixed bet, reading title, row count and item definitions
 * from the plugin's main menu config on every call. getInventory sizes a chest from getRows,
 * titles it with getName, then places each item built by getItems into its configured slot.
 */
package ru.pelravel.slidecasino.menu.skelet.main;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.pelravel.slidecasino.SlideCasino;
import ru.pelravel.slidecasino.config.inv.MainInv;
import ru.pelravel.slidecasino.menu.IMenu;
import ru.pelravel.slidecasino.menu.ItemMenu;

public class Main implements IMenu, IMain {

    /**
     * Set once in the constructor and never reassigned; feeds both the text substitution and
     * getBet.
     */
    private int bet;

    public Main(int bet) {
        this.bet = bet;
    }

    //Подставляем ставку вместо {amount} в имени и описании предметов
    @Override
    public List<ItemMenu> getItems() {

        List<ItemMenu> itemMenus = new ArrayList<>();

        for (MainInv.Item item : SlideCasino.getInstance().getMainMenu().items) {

            // Material.valueOf throws IllegalArgumentException if the configured material name
            // matches no enum constant.
            ItemStack itemStack = new ItemStack(Material.valueOf(item.material()));
            ItemMeta meta = itemStack.getItemMeta();
            meta.setDisplayName(item.name().replace("{amount}", String.valueOf(bet)));
            // With bet 50, a lore line "Bet: {amount}" becomes "Bet: 50".
            meta.setLore(item.lore().stream().map(s -> s.replace("{amount}", String.valueOf(bet))).collect(Collectors.toList()));
            itemStack.setItemMeta(meta);

            ItemMenu itemMenu = new ItemMenu(itemStack, item.key(), item.slot());
            itemMenus.add(itemMenu);

        }

        return itemMenus;
    }

    @Override
    public int getRows() {
        return SlideCasino.getInstance().getMainMenu().rows;
    }

    @Override
    public String getName() {
        return SlideCasino.getInstance().getMainMenu().name;
    }

    @Override
    public Inventory getInventory() {

        // Chest rows hold 9 slots each, so 3 rows give 27 slots.
        int size = 9 * getRows();
        Inventory inventory = Bukkit.createInventory(null, size, getName());

        for (ItemMenu itemMenu : getItems()) {
            // If two config items share a slot, the later one overwrites the earlier.
            inventory.setItem(itemMenu.getSlot(), itemMenu.getItemStack());
        }

        return inventory;
    }

    @Override
    public void replaceItem(int slot, ItemStack itemStack) {

    }

    @Override
    public int getBet() {
        return bet;
    }
}
