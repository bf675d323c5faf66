/*
 * Caches the plugin's config.yml settings in fields for the command classes and builds broadcast
 * lines from the stored format. load replaces every cached field from disk, and only
 * setConsoleName writes back on its own.
 */
package com.elbelio.consolenamer;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager {

    private final ConsoleNamerPlugin plugin;
    private FileConfiguration config;

    private String consoleName;
    private String messageFormat;
    private boolean overrideSay;
    private boolean keepPlayerNameOnSay;

    public ConfigManager(ConsoleNamerPlugin plugin) {
        this.plugin = plugin;
        load();
    }

    /**
     * Writes the bundled default only if config.yml is absent, then re-reads the file, so
     * in-memory edits that were not saved are dropped; keys that are missing take the literals
     * below.
     */
    public void load() {
        plugin.saveDefaultConfig();
        plugin.reloadConfig();
        this.config = plugin.getConfig();

        this.consoleName = config.getString("console.name", "Server");
        this.messageFormat = config.getString(
                "console.format",
                "&8[&6%name%&8] &f%message%"
        );
        this.overrideSay = config.getBoolean("override-say", true);
        this.keepPlayerNameOnSay = config.getBoolean("keep-player-name-on-say", true);
    }

    public void save() {
        config.set("console.name", consoleName);
        config.set("console.format", messageFormat);
        config.set("override-say", overrideSay);
        config.set("keep-player-name-on-say", keepPlayerNameOnSay);
        plugin.saveConfig();
    }

    public String getConsoleName() {
        return consoleName;
    }

    public void setConsoleName(String name) {
        this.consoleName = name;
        save();
    }

    public String getRawFormat() {
        return messageFormat;
    }

    public String formatMessage(String senderName, String message) {
        // The name is substituted first, then the message, then & codes become colours, including
        // any inside the name or message: "&8[&6%name%&8] &f%message%" with "Server" and "hi"
        // becomes "&8[&6Server&8] &fhi" before translation.
        String result = messageFormat
                .replace("%name%", senderName)
                .replace("%message%", message);
        return ChatColor.translateAlternateColorCodes('&', result);
    }

    public boolean isOverrideSayEnabled() {
        return overrideSay;
    }

    public boolean isKeepPlayerNameOnSay() {
        return keepPlayerNameOnSay;
    }
}
