package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a command sender: it has every permission or none, and keeps what it is sent. */
public class CommandSender {

    private final String name;
    private final boolean op;
    private final List<String> messages = new ArrayList<String>();

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
