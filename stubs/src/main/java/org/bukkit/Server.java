package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Minecraft server: it enables the plugin and runs console lines as commands. */
public class Server {

    final Map<String, Player> players = new HashMap<String, Player>();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;

    public Server() {
        // A new Server silently replaces the previous one; Bukkit's setServer throws if a server
        // is already set.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public void enable() throws ReflectiveOperationException {
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        pluginManager.install(description.get("name"), plugin);
        plugin.onEnable();
    }

    /** Runs "label arg arg..."; a line ending in a Tab gets the tab completer's list instead. */
    public void dispatch(CommandSender sender, String line) {
        boolean complete = line.endsWith("\t");
        String text = line.substring(line.startsWith("/") ? 1 : 0, line.length() - (complete ? 1 : 0));
        // A trailing Tab asks for completion, a mode Bukkit's dispatch lacks. The limit of -1
        // keeps trailing empty words, so "set \t" yields the args ["set", ""].
        String[] words = text.split(" ", complete ? -1 : 0);
        String label = words[0].toLowerCase();
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        // Only commands of the single plugin loaded by enable() are found, with no built-in server
        // commands.
        Command command = plugin.getCommand(label);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command: " + label);
        } else if (!complete) {
            command.getExecutor().onCommand(sender, command, label, args);
        } else if (command.getTabCompleter() != null) {
            sender.sendMessage("" + command.getTabCompleter().onTabComplete(sender, command, label, args));
        }
    }

    /** "@Steve say hi" runs "say hi" as the operator Steve, who joins then. */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.pluginManager.install("PlaceholderAPI", new PlaceholderAPI());
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("papi parse ")) {
                System.out.println(PlaceholderAPI.setPlaceholders(null, line.substring(11)));
            } else if (line.startsWith("@")) {
                String[] parts = line.substring(1).split(" ", 2);
                Player player = server.players.computeIfAbsent(parts[0], name -> new Player(name, true));
                server.dispatch(player, parts.length > 1 ? parts[1] : "");
            } else {
                server.dispatch(server.console, line);
            }
        }
    }
}
