package ru.pelravel.stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, not one: registers an in-memory economy as Vault's Economy,
 * loads one plug-in as Bukkit does (plugin.yml from its class loader, its main class, the data
 * folder plugins/&lt;name&gt;, onEnable), hands its declared commands to onCommand and fires
 * inventory events for the players that join. Commands, clicks, closes and scheduled tasks run on
 * one server thread, one after another.
 */
public class StubServer implements Server {

    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final MemoryEconomy economy = new MemoryEconomy();
    private final Map<String, Object> commands;
    private final JavaPlugin plugin;
    private volatile Thread thread;
    private final ExecutorService serverThread = Executors.newSingleThreadExecutor(task -> {
        thread = new Thread(task, "Server thread");
        thread.setDaemon(true);
        return thread;
    });

    @SuppressWarnings("unchecked")
    public StubServer(ClassLoader pluginLoader, File pluginsFolder) throws Exception {
        Bukkit.setServer(this);
        servicesManager.register(Economy.class, economy);

        Map<String, Object> description;
        try (InputStream in = pluginLoader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        commands = (Map<String, Object>) description.getOrDefault("commands", Map.of());
        plugin = (JavaPlugin) pluginLoader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public StubPlayer join(double balance) {
        StubPlayer player = new StubPlayer();
        economy.depositPlayer(player, balance);
        return player;
    }

    public double getBalance(StubPlayer player) {
        return economy.getBalance(player);
    }

    /**
     * Runs a line such as "/casino 100" as the player's command.
     */
    public void command(StubPlayer player, String line) {
        String[] words = line.substring(1).trim().split("\\s+");
        String label = words[0];
        if (!commands.containsKey(label)) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        // The result of onCommand is dropped here, unlike Bukkit, which sends the command's usage
        // message when it is false; aliases from plugin.yml are not looked up either.
        onServerThread(() -> plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 1, words.length)));
    }

    /**
     * Clicks a raw slot of the player's open view: the menu's slots, then the player's own
     * inventory. A menu item whose click no plug-in cancels is taken out, as the player would pick
     * it up.
     */
    public InventoryClickEvent click(StubPlayer player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (view == null) return null;
        InventoryClickEvent event = new InventoryClickEvent(view, slot);
        onServerThread(() -> {
            pluginManager.callEvent(event);
            if (!event.isCancelled() && slot < view.getTopInventory().getSize()) view.getTopInventory().setItem(slot, null);
        });
        return event;
    }

    public void close(StubPlayer player) {
        onServerThread(player::closeInventory);
    }

    /**
     * Runs the action on the server thread and waits for it.
     */
    private void onServerThread(Runnable action) {
        try {
            serverThread.submit(action).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored here, unlike Bukkit, where the new inventory's holder is that
        // owner.
        return new Inventory(size, title);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        // The task runs as soon as the server thread is free rather than on the next tick as in
        // Bukkit.
        return (plugin, task) -> {
            serverThread.execute(task);
            return new BukkitTask() {};
        };
    }

    @Override
    public boolean isPrimaryThread() {
        return Thread.currentThread() == thread;
    }

    /**
     * Starts the server with the plug-in jar args[0] and one player with balance args[1], then
     * reads the player's actions from standard input, one a line ("/casino 100", "click 12",
     * "close"; an empty line only looks again), and prints what the player sees after each.
     */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        URLClassLoader loader = new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()},
                StubServer.class.getClassLoader());
        StubServer server = new StubServer(loader, new File("plugins"));
        StubPlayer player = server.join(Double.parseDouble(args[1]));
        int messagesSeen = 0;
        int soundsSeen = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            out.println("> " + line);
            if (line.startsWith("/")) {
                server.command(player, line);
            } else if (line.startsWith("click ")) {
                server.click(player, Integer.parseInt(line.substring(6).trim()));
            } else if (line.equals("close")) {
                server.close(player);
            }
            for (String message : player.getMessages().subList(messagesSeen, player.getMessages().size())) {
                out.println("  message: " + message);
            }
            messagesSeen = player.getMessages().size();
            synchronized (player.getSounds()) {
                out.println("  sounds: " + player.getSounds().subList(soundsSeen, player.getSounds().size()));
                soundsSeen = player.getSounds().size();
            }
            InventoryView view = player.getOpenInventory();
            if (view == null) {
                out.println("  no inventory open");
            } else {
                out.println("  inventory \"" + view.getTitle() + "\":");
                Inventory inventory = view.getTopInventory();
                for (int slot = 0; slot < inventory.getSize(); slot++) {
                    ItemStack item = inventory.getItem(slot);
                    if (item == null) continue;
                    ItemMeta meta = item.getItemMeta();
                    out.println("    " + slot + ": " + item.getType() + " \"" + meta.getDisplayName() + "\" " + meta.getLore());
                }
            }
            out.println("  balance: " + server.getBalance(player));
        }
    }
}
