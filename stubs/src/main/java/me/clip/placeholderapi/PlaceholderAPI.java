/*
 * Keeps registered expansions in a static map by identifier and swaps each answered
 * %identifier_params% placeholder for its expansion's value.
 */
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.entity.Player;

/** Stand-in for PlaceholderAPI: an instance is the installed plugin; expansions set placeholders. */
public class PlaceholderAPI {

    private static final Map<String, PlaceholderExpansion> EXPANSIONS = new HashMap<String, PlaceholderExpansion>();

    public static void register(PlaceholderExpansion expansion) {
        EXPANSIONS.put(expansion.getIdentifier(), expansion);
    }

    /** Sets each %identifier_params% that a registered expansion answers; leaves the others. */
    public static String setPlaceholders(Player player, String text) {
        Matcher matcher = Pattern.compile("%([^%_]+)_([^%]*)%").matcher(text);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            PlaceholderExpansion expansion = EXPANSIONS.get(matcher.group(1));
            String value = expansion != null ? expansion.onPlaceholderRequest(player, matcher.group(2)) : null;
            matcher.appendReplacement(result, Matcher.quoteReplacement(value != null ? value : matcher.group()));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
