/*
 * Answers PlaceholderAPI lookups for the consolenamer identifier. The name parameter returns the
 * console name held by the plugin's config manager, and every other parameter gives null.
 */
package com.elbelio.consolenamer.placeholder;

import com.elbelio.consolenamer.ConsoleNamerPlugin;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.entity.Player;

/**
 * Provides %consolenamer_name%, registered only when PlaceholderAPI is installed.
 */
public class ConsoleNamerExpansion extends PlaceholderExpansion {

    private final ConsoleNamerPlugin plugin;

    public ConsoleNamerExpansion(ConsoleNamerPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public String getIdentifier() {
        return "consolenamer";
    }

    @Override
    public String getAuthor() {
        return "elbelio";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String onPlaceholderRequest(Player player, String params) {
        // Any other placeholder is left unset.
        if (params.equals("name")) {
            // The name is read from the config manager on each request rather than kept here, so a
            // name changed later by the set command shows up without registering again.
            return plugin.getConfigManager().getConsoleName();
        }
        return null;
    }
}
