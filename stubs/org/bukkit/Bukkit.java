// Stand-in for Bukkit's server access, and the state of the server that Console plays.
package org.bukkit;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	public static final Map<String, Player> players = new LinkedHashMap<>();
	public static final Map<String, World> worlds = new HashMap<>(Map.of("world", new World("world")));
	public static Console console;
	public static PluginManager pluginManager;

	/**
	 * Matches exact names in any case; Bukkit also accepts the beginning of a name.
	 */
	public static Player getPlayer(String name) { return players.get(name.toLowerCase()); }
	public static World getWorld(String name) { return worlds.get(Objects.requireNonNull(name)); }
	public static Collection<Player> getOnlinePlayers() { return players.values(); }
	public static CommandSender getConsoleSender() { return console; }
	public static PluginManager getPluginManager() { return pluginManager; }
	public static BukkitScheduler getScheduler() { return new BukkitScheduler(); }

	/**
	 * Skips Bukkit's broadcast permission check.
	 */
	public static void broadcastMessage(String message) {
		players.values().forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}
}
