/*
 * Startup entry point: it builds the shared ConfigManager before any command handler, since each
 * handler fetches it through getConfigManager, then wires up the commands and the optional
 * PlaceholderAPI hook.
 */
package com.elbelio.consolenamer;

import com.elbelio.consolenamer.commands.ConsoleNamerCommand;
import com.elbelio.consolenamer.commands.SayCommand;
import com.elbelio.consolenamer.placeholder.ConsoleNamerExpansion;

import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleNamerPlugin extends JavaPlugin {

    private ConfigManager configManager;

    @Override
    public void onEnable() {
        this.configManager = new ConfigManager(this);

        ConsoleNamerCommand consoleNamerCommand = new ConsoleNamerCommand(this);
        getCommand("consolenamer").setExecutor(consoleNamerCommand);
        getCommand("consolenamer").setTabCompleter(consoleNamerCommand);

        // The /say takeover is decided once here; a later reload changes the flag but does not
        // register or unregister this executor.
        if (configManager.isOverrideSayEnabled()) {
            getCommand("say").setExecutor(new SayCommand(this));
        }

        if (getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {
            new ConsoleNamerExpansion(this).register();
            getLogger().info("Đã đăng ký placeholder %consolenamer_name% với PlaceholderAPI.");
        }

        getLogger().info("ConsoleNamer đã bật. Tên console hiện tại: " + configManager.getConsoleName());
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }
}
