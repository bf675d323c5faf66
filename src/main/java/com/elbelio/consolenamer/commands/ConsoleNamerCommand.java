/*
 * Handles /consolenamer for admins, dispatching on the first argument to rename the console,
 * change the message format, reload the file or print current values. Every change goes through
 * ConfigManager or the plugin's config object and ends with the cache matching the file, and tab
 * completion offers the same four subcommand names.
 */
package com.elbelio.consolenamer.commands;

import com.elbelio.consolenamer.ConfigManager;
import com.elbelio.consolenamer.ConsoleNamerPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class ConsoleNamerCommand implements CommandExecutor, TabCompleter {

    private final ConsoleNamerPlugin plugin;
    private static final List<String> SUBCOMMANDS = Arrays.asList("set", "setformat", "reload", "info");

    public ConsoleNamerCommand(ConsoleNamerPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Checked before argument parsing, so a sender without the permission never sees the usage
        // text either.
        if (!sender.hasPermission("consolenamer.admin")) {
            sender.sendMessage(ChatColor.RED + "Bạn không có quyền dùng lệnh này.");
            return true;
        }

        ConfigManager cfg = plugin.getConfigManager();

        if (args.length == 0) {
            sendUsage(sender);
            return true;
        }

        // Lowercased so "SET" and "Set" match; the arguments after it keep their case.
        String sub = args[0].toLowerCase();

        if (sub.equals("set")) {
            if (args.length < 2) {
                sender.sendMessage(ChatColor.RED + "Cách dùng: /consolenamer set <tên mới>");
                return true;
            }

            // Everything after the subcommand is rejoined with spaces, so "/consolenamer set My
            // Server" stores "My Server".
            String newName = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
            // Persists immediately through save, which also writes the other cached values back.
            cfg.setConsoleName(newName);

            sender.sendMessage(ChatColor.GREEN + "Đã đổi tên console thành: " +
                    ChatColor.YELLOW + newName);
        } else if (sub.equals("setformat")) {
            if (args.length < 2) {
                sender.sendMessage(ChatColor.RED + "Cách dùng: /consolenamer setformat <định dạng, dùng %name% và %message%>");
                return true;
            }

            String newFormat = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
            // Goes through the plugin's config object rather than ConfigManager, which has no
            // format setter; the cached format only changes once load re-reads the file.
            plugin.getConfig().set("console.format", newFormat);
            // load() reloads from disk, so the new format must be written first
            plugin.saveConfig();
            cfg.load();

            sender.sendMessage(ChatColor.GREEN + "Đã cập nhật định dạng tin nhắn.");
        } else if (sub.equals("reload")) {
            cfg.load();
            sender.sendMessage(ChatColor.GREEN + "Đã tải lại config ConsoleNamer.");
        } else if (sub.equals("info")) {
            sender.sendMessage(ChatColor.GRAY + "Tên console hiện tại: " +
                    ChatColor.YELLOW + cfg.getConsoleName());
            // Shows the stored format with its & codes untranslated.
            sender.sendMessage(ChatColor.GRAY + "Định dạng: " +
                    ChatColor.YELLOW + cfg.getRawFormat());
            sender.sendMessage(ChatColor.GRAY + "Override /say: " +
                    ChatColor.YELLOW + cfg.isOverrideSayEnabled());
        } else {
            sendUsage(sender);
        }

        // Every branch returns true, so Bukkit never prints the plugin.yml usage message for this
        // command.
        return true;
    }

    private void sendUsage(CommandSender sender) {
        sender.sendMessage(ChatColor.GOLD + "=== ConsoleNamer ===");
        sender.sendMessage(ChatColor.YELLOW + "/consolenamer set <tên>" + ChatColor.GRAY + " - đổi tên console");
        sender.sendMessage(ChatColor.YELLOW + "/consolenamer setformat <định dạng>" + ChatColor.GRAY + " - đổi định dạng tin nhắn");
        sender.sendMessage(ChatColor.YELLOW + "/consolenamer reload" + ChatColor.GRAY + " - tải lại config");
        sender.sendMessage(ChatColor.YELLOW + "/consolenamer info" + ChatColor.GRAY + " - xem thông tin hiện tại");
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Only the first argument is completed, by prefix: "se" yields set and setformat, and an
        // empty argument yields all four.
        if (args.length == 1) {
            List<String> result = new ArrayList<String>();
            for (String sub : SUBCOMMANDS) {
                if (sub.startsWith(args[0].toLowerCase())) {
                    result.add(sub);
                }
            }
            return result;
        }

        // An empty list rather than null, so Bukkit offers no player names for later arguments.
        return new ArrayList<String>();
    }
}
