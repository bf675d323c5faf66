package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for a player: an operator holds every permission, any other player none. */
public class Player extends CommandSender {

    public Player(String name, boolean op) {
        super(name, op);
    }
}
