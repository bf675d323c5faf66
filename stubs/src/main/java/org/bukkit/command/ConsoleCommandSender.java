package org.bukkit.command;

/** Stand-in for the server console, which holds every permission. */
public class ConsoleCommandSender extends CommandSender {

    public ConsoleCommandSender() {
        super("CONSOLE", true);
    }
}
