package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.entity.Player;

/** Stand-in for PlaceholderAPI's expansion base class. */
public abstract class PlaceholderExpansion {

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public String onPlaceholderRequest(Player player, String params) {
        return null;
    }

    /**
     * This always returns true; PlaceholderAPI's own register returns false when registration
     * fails, for example when canRegister() is false.
     */
    public boolean register() {
        PlaceholderAPI.register(this);
        return true;
    }
}
