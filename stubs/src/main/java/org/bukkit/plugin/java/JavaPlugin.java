package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's plugin base class; its config.yml lives in plugins/<name>. */
public class JavaPlugin {

    private final Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private final String name = (String) description.get("name");
    private final File configFile = new File("plugins/" + name, "config.yml");
    private final Map<String, Command> commands = new HashMap<String, Command>();
    private FileConfiguration config;

    public JavaPlugin() {
        // Only the commands that plugin.yml declares exist, as on a real server.
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) command, new Command());
        }
    }

    public void onEnable() {
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public void saveDefaultConfig() {
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            if (bundled == null) {
                throw new IllegalArgumentException("No config.yml is bundled");
            }
            if (!configFile.exists()) {
                configFile.getParentFile().mkdirs();
                Files.copy(bundled, configFile.toPath());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void reloadConfig() {
        // This reads only the file; Bukkit's reloadConfig also sets the bundled config.yml as
        // defaults for missing keys.
        config = new FileConfiguration(configFile);
    }

    public FileConfiguration getConfig() {
        // This is null until reloadConfig() has run; Bukkit's getConfig loads the file on first
        // call.
        return config;
    }

    public void saveConfig() {
        config.save();
    }
}
