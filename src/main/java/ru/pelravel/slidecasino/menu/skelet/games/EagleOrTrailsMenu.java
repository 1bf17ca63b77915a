/*
 * Builds and updates the coin-flip game's inventory from the EagleOrTailsInv config held by the
 * plugin instance. getInventory makes a fresh inventory of rows times nine slots, fills it from
 * getItems and keeps it in a field. setNewChest, change and replaceItem all write into that stored
 * inventory, so getInventory must run first, and later calls affect only the most recent one. Each
 * item is rebuilt from config on every call, with placeholders filled from the bet, the prize or
 * the current choice.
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
import ru.pelravel.slidecasino.config.inv.EagleOrTailsInv;
import ru.pelravel.slidecasino.menu.IMenu;
import ru.pelravel.slidecasino.menu.ItemMenu;

public class EagleOrTrailsMenu implements IMenu, IEagleOrTrailsMenu {

    private int bet;
    /**
     * Set only by getInventory and null until then.
     */
    private Inventory inventory;

    public EagleOrTrailsMenu(int bet) {
        this.bet = bet;
    }

    @Override
    public List<ItemMenu> getItems() {
        List<ItemMenu> itemMenus = new ArrayList<>();
        
        // Each config entry becomes a new stack: {amount} gets the bet, {prize} starts at "0" and
        // {choice} starts as the eagle text.
        for (EagleOrTailsInv.Item item : SlideCasino.getInstance().getEagleOrTailsInv().items) {
            // Material.valueOf throws IllegalArgumentException for names that are not Material
            // constants.
            ItemStack itemStack = new ItemStack(Material.valueOf(item.material()));
            ItemMeta meta = itemStack.getItemMeta();

            meta.setDisplayName(item.name().replace("{amount}", String.valueOf(bet)).replace("{prize}", "0"));

            meta.setLore(item.lore().stream()
                    .map(s -> s.replace("{amount}", String.valueOf(bet)))
                    .map(s -> s.replace("{prize}", "0"))
                    .map(s -> s.replace("{choice}", SlideCasino.getInstance().getEagleOrTailsInv().eagle))
                    .collect(Collectors.toList()));
            
            itemStack.setItemMeta(meta);
            
            // The key and slot come from config so that clicks can be matched back to this item.
            ItemMenu itemMenu = new ItemMenu(itemStack, item.key(), item.slot());
            itemMenus.add(itemMenu);
        }

        return itemMenus;
    }

    @Override
    public void replaceItem(int slot, ItemStack itemStack) {
        inventory.setItem(slot, itemStack);
    }

    @Override
    public void setNewChest(int prize) {
        // Rebuilds every "claimprize" item with only {prize} filled. A prize of 130 turns
        // "{prize}" into "130".
        for(EagleOrTailsInv.Item item : SlideCasino.getInstance().getEagleOrTailsInv().items) {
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
    public void change(boolean isEagle) {
        // true selects the configured eagle text and false the tails text.
        String choice = (isEagle) ? SlideCasino.getInstance().getEagleOrTailsInv().eagle : SlideCasino.getInstance().getEagleOrTailsInv().tails;

        for (EagleOrTailsInv.Item item : SlideCasino.getInstance().getEagleOrTailsInv().items) {
            // Redraws the "change" item with the bet and the selected side filled in.
            if (item.key().equals("change")) {
                ItemStack itemStack = new ItemStack(Material.valueOf(item.material()));
                ItemMeta meta = itemStack.getItemMeta();

                meta.setDisplayName(item.name().replace("{amount}", String.valueOf(bet)).replace("{choice}", choice));

                meta.setLore(item.lore().stream()
                        .map(s -> s.replace("{choice}", choice))
                        .map(s -> s.replace("{amount}", String.valueOf(bet)))
                        .collect(Collectors.toList()));

                itemStack.setItemMeta(meta);

                inventory.setItem(item.slot(), itemStack);
            }
        }
    }

    @Override
    public ItemStack getEagleItem() {
        // Built from its own config section, with no placeholders filled.
        EagleOrTailsInv.EagleItem eagleItem = SlideCasino.getInstance().getEagleOrTailsInv().eagleItem;

        ItemStack itemStack = new ItemStack(Material.valueOf(eagleItem.material()));
        ItemMeta meta = itemStack.getItemMeta();

        meta.setDisplayName(eagleItem.name());
        meta.setLore(eagleItem.lore());

        itemStack.setItemMeta(meta);
        return itemStack;
    }

    @Override
    public ItemStack getTrailsItem() {
        // Built from the tails section the same way as the eagle item.
        EagleOrTailsInv.TailsItem tailsItem = SlideCasino.getInstance().getEagleOrTailsInv().tailsItem;

        ItemStack itemStack = new ItemStack(Material.valueOf(tailsItem.material()));
        ItemMeta meta = itemStack.getItemMeta();

        meta.setDisplayName(tailsItem.name());
        meta.setLore(tailsItem.lore());

        itemStack.setItemMeta(meta);
        return itemStack;
    }

    @Override
    public int getRows() {
        return SlideCasino.getInstance().getEagleOrTailsInv().rows;
    }

    @Override
    public String getName() {
        return SlideCasino.getInstance().getEagleOrTailsInv().name;
    }

    @Override
    public Inventory getInventory() {
        // Size is always a multiple of nine; 3 rows give 27 slots.
        int size = getRows() * 9;

        // Has no holder, and each call replaces the stored inventory that later updates write to.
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
