/*
 * Builds the roulette game's inventory from the plugin's roulette config and updates its prize
 * item. getInventory creates a new inventory of rows times nine slots, fills it from getItems and
 * stores it. setNewChest and replaceItem write into that stored inventory, so getInventory must be
 * called before either. Items are rebuilt from config on every getItems call.
 */
package ru.pelravel.slidecasino.menu.skelet.games;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.pelravel.slidecasino.SlideCasino;
import ru.pelravel.slidecasino.config.inv.RouletteInv;
import ru.pelravel.slidecasino.menu.IMenu;
import ru.pelravel.slidecasino.menu.ItemMenu;

public class RouletteMenu implements IRouletteMenu, IMenu {

    private int bet;
    /**
     * Set only by getInventory and null until then.
     */
    private Inventory inventory;

    public RouletteMenu(int bet) {
        this.bet = bet;
    }

    @Override
    public List<ItemMenu> getItems() {
        List<ItemMenu> itemMenus = new ArrayList<>();

        // {amount} becomes the bet and {prize} starts at "0" on every item.
        for (RouletteInv.Item item : SlideCasino.getInstance().getRoulette().items) {
            ItemStack itemStack = new ItemStack(Material.valueOf(item.material()));
            ItemMeta meta = itemStack.getItemMeta();

            meta.setDisplayName(item.name().replace("{amount}", String.valueOf(bet)).replace("{prize}", "0"));

            meta.setLore(item.lore().stream()
                    .map(s -> s.replace("{amount}", String.valueOf(bet)))
                    .map(s -> s.replace("{prize}", "0"))
                    .collect(Collectors.toList()));
            
            itemStack.setItemMeta(meta);
            
            ItemMenu itemMenu = new ItemMenu(itemStack, item.key(), item.slot());
            itemMenus.add(itemMenu);
        }

        return itemMenus;
    }

    @Override
    public void replaceItem(int slot, ItemStack itemStack) {
        // Writes to the inventory from the latest getInventory call.
        inventory.setItem(slot, itemStack);
    }

    @Override
    public void setNewChest(int prize) {
        // Only "claimprize" items are redrawn, with just {prize} filled. A prize of 0 shows "0".
        for(RouletteInv.Item item : SlideCasino.getInstance().getRoulette().items) {
            if (item.key().equals("claimprize")) {

                ItemStack itemStack = new ItemStack(Material.valueOf(item.material()));
                ItemMeta meta = itemStack.getItemMeta();

                meta.setDisplayName(item.name().replace("{prize}", String.valueOf(prize)));

                meta.setLore(item.lore().stream()
                        .map(s -> s.replace("{prize}", String.valueOf(prize)))
                        .collect(Collectors.toList()));
                itemStack.setItemMeta(meta);
                inventory.setItem(item.slot(), itemStack);
            }
        }
    }

    @Override
    public int getRows() {
        return SlideCasino.getInstance().getRoulette().rows;
    }

    @Override
    public String getName() {
        return SlideCasino.getInstance().getRoulette().name;
    }

    @Override
    public Inventory getInventory() {
        // 6 rows give 54 slots; the size is always a multiple of nine.
        int size = getRows() * 9;

        // Each call replaces the stored inventory that later updates write to.
        inventory = Bukkit.createInventory(null, size, getName());

        for (ItemMenu itemMenu : getItems()) {
            inventory.setItem(itemMenu.getSlot(), itemMenu.getItemStack());
        }

        return inventory;
    }

    @Override
    public int getBet() {
        return bet;
    }

}
