/*
 * Builds the Sapper game's inventory from the plugin's SapperInv config and repaints it as cells
 * are revealed. getInventory creates an inventory of rows times nine slots, fills it from getItems
 * and keeps it. setNewGameItem and setNewChest draw into that kept inventory, so it must exist
 * first. Sapper calls setNewGameItem for each revealed cell and setNewChest after each prize
 * change. Win and lose cell items come from their own config sections.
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
import ru.pelravel.slidecasino.config.inv.SapperInv;
import ru.pelravel.slidecasino.menu.IMenu;
import ru.pelravel.slidecasino.menu.ItemMenu;

public class SapperMenu implements ISapperMenu, IMenu {

    private int bet;
    /**
     * Set only by getInventory and null until then.
     */
    private Inventory inventory;

    public SapperMenu(int bet) {
        this.bet = bet;
    }

    @Override
    public void setNewGameItem(int slot, boolean isWin) {
        // A fresh win or lose stack is built on each call and placed on the revealed slot.
        if (isWin) {
            inventory.setItem(slot, getWinItem());
        } else {
            inventory.setItem(slot, getLooseItem());
        }
    }

    @Override
    public List<ItemMenu> getItems() {
        List<ItemMenu> itemMenus = new ArrayList<>();
        
        // {amount} becomes the bet and {prize} starts at "0" on every item.
        for (SapperInv.Item item : SlideCasino.getInstance().getSapperInv().items) {
            ItemStack itemStack = new ItemStack(Material.valueOf(item.material()));
            ItemMeta meta = itemStack.getItemMeta();

            meta.setDisplayName(item.name().replace("{amount}", String.valueOf(bet)).replace("{prize}", "0"));

            meta.setLore(item.lore().stream()
                    .map(s -> s.replace("{amount}", String.valueOf(bet)))
                    .map(s -> s.replace("{prize}", "0"))
                    .collect(Collectors.toList()));
            
            itemStack.setItemMeta(meta);
            
            // The key and slot come from config so that Sapper can match clicks to "startgame",
            // "gameitem" or "claimprize".
            ItemMenu itemMenu = new ItemMenu(itemStack, item.key(), item.slot());
            itemMenus.add(itemMenu);
        }

        return itemMenus;
    }

    @Override
    public void replaceItem(int slot, ItemStack itemStack) {

    }

    @Override
    public void setNewChest(int prize) {
        // Only "claimprize" items are redrawn, with just {prize} filled. After a second safe cell
        // on a bet of 100 it shows "169".
        for(SapperInv.Item item : SlideCasino.getInstance().getSapperInv().items) {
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
    public ItemStack getLooseItem() {
        // The lose cell is built from its own config section, with no placeholders filled.
        SapperInv.GameItemLoose gameItemLoose = SlideCasino.getInstance().getSapperInv().gameItemLoose;

        ItemStack itemStack = new ItemStack(Material.valueOf(gameItemLoose.material()));
        ItemMeta meta = itemStack.getItemMeta();

        meta.setDisplayName(gameItemLoose.name());
        meta.setLore(gameItemLoose.lore());

        itemStack.setItemMeta(meta);
        return itemStack;
    }

    @Override
    public ItemStack getWinItem() {
        // The win cell is built the same way from its own section.
        SapperInv.GameItemWin gameItemWin = SlideCasino.getInstance().getSapperInv().gameItemWin;

        ItemStack itemStack = new ItemStack(Material.valueOf(gameItemWin.material()));
        ItemMeta meta = itemStack.getItemMeta();

        meta.setDisplayName(gameItemWin.name());
        meta.setLore(gameItemWin.lore());

        itemStack.setItemMeta(meta);
        return itemStack;
    }

    @Override
    public int getRows() {
        return SlideCasino.getInstance().getSapperInv().rows;
    }

    @Override
    public String getName() {
        return SlideCasino.getInstance().getSapperInv().name;
    }

    @Override
    public Inventory getInventory() {
        // 5 rows give 45 slots; the size is always a multiple of nine.
        int size = getRows() * 9;

        // Each call replaces the kept inventory that cell and prize updates write to.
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
