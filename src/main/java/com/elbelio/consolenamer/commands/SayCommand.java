/*
 * Takes over /say: it joins the arguments into one message, picks a display name from the sender
 * type and config, and broadcasts the result through ConfigManager's format.
 */
package com.elbelio.consolenamer.commands;

import com.elbelio.consolenamer.ConfigManager;
import com.elbelio.consolenamer.ConsoleNamerPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class SayCommand implements CommandExecutor {

    private final ConsoleNamerPlugin plugin;

    public SayCommand(ConsoleNamerPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("consolenamer.say")) {
            sender.sendMessage(ChatColor.RED + "Bạn không có quyền dùng lệnh này.");
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage(ChatColor.RED + "Cách dùng: /say <tin nhắn>");
            return true;
        }

        ConfigManager cfg = plugin.getConfigManager();
        // The arguments are rejoined with spaces, and this text is what replaces %message%.
        String message = String.join(" ", args);
        String displayName;

        // Console always shows the configured console name; a player shows their own name when
        // keep-player-name-on-say is true and the console name otherwise; any other sender, such
        // as a command block, uses its own getName.
        if (sender instanceof ConsoleCommandSender) {
            displayName = cfg.getConsoleName();
        } else if (sender instanceof Player) {
            Player player = (Player) sender;
            displayName = cfg.isKeepPlayerNameOnSay()
                    ? player.getName()
                    : cfg.getConsoleName();
        } else {
            displayName = sender.getName();
        }

        String formatted = cfg.formatMessage(displayName, message);
        Bukkit.broadcastMessage(formatted);
        return true;
    }
}
