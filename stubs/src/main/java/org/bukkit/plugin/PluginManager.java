package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Bukkit's plugin manager: the installed plugins, by name. */
public class PluginManager {

    private final Map<String, Object> plugins = new HashMap<String, Object>();

    public void install(String name, Object plugin) {
        plugins.put(name, plugin);
    }

    public Object getPlugin(String name) {
        return plugins.get(name);
    }
}
