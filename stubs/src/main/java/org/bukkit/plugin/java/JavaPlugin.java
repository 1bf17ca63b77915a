package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's JavaPlugin. The stand-in server calls init with the data folder before
 * onEnable, as Bukkit's loader does.
 */
public abstract class JavaPlugin implements Plugin {

    private File dataFolder;

    public final void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
