package org.bukkit;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's static access to the running server. */
public final class Bukkit {

    static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /**
     * This returns nothing, unlike Bukkit, which returns the number of recipients. Only players in
     * the stub server's map receive it, and the console.
     */
    public static void broadcastMessage(String message) {
        for (Player player : server.players.values()) {
            player.sendMessage(message);
        }
        server.getConsoleSender().sendMessage(message);
    }
}
