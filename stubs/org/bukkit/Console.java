// Stand-in for a Bukkit server: enables the plugin, then reads the console words of README.md.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Console implements CommandSender {
	public static JavaPlugin plugin;
	public final List<String> messages = new ArrayList<>();

	public void sendMessage(String message) { messages.add(message); System.out.println(message); }
	public boolean hasPermission(String node) { return true; }
	public String getName() { return "CONSOLE"; }

	public static void main(String[] args) throws Exception {
		start();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			try { run(line.split(" +")); } catch (RuntimeException e) { System.out.println(e); }
		}
		plugin.onDisable();
	}

	public static void start() throws Exception {
		Bukkit.players.clear();
		Bukkit.console = new Console();
		Bukkit.pluginManager = new PluginManager();
		String main = new PluginDescriptionFile(Console.class.getResourceAsStream("/plugin.yml")).main;
		plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		plugin.onEnable();
	}

	public static void run(String... words) {
		Player player = words.length > 1 ? Bukkit.getPlayer(words[1]) : null;
		switch (words[0]) {
		case "join" -> {
			Bukkit.players.put(words[1].toLowerCase(), player = new Player(words[1], new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0)));
			fire(new PlayerJoinEvent(player));
		}
		case "quit" -> fire(new PlayerQuitEvent(Bukkit.players.remove(words[1].toLowerCase())));
		case "op" -> player.op = true;
		case "perm" -> player.permissions.add(words[2]);
		case "hurt" -> {
			player.health = Double.parseDouble(words[2]);
			player.foodLevel = Integer.parseInt(words[3]);
			if (words.length > 4) player.maxHealth = Double.parseDouble(words[4]);
		}
		case "tp" -> player.location = new Location(Bukkit.worlds.computeIfAbsent(words[2], World::new),
				Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]), 0, 0);
		case "look" -> System.out.println(Arrays.asList(player.health + "/" + player.maxHealth, "food " + player.foodLevel, player.location,
				player.gameMode, "fly " + player.allowFlight + "/" + player.flying, "hides " + player.hidden, player.openInventory));
		default -> {
			String label = words[1].substring(1).toLowerCase();
			Command command = plugin.getCommand(label);
			CommandSender sender = words[0].equals("console") ? Bukkit.console : Bukkit.getPlayer(words[0]);
			// On false this stub prints "/label"; Bukkit instead prints the plugin.yml usage text,
			// and nothing when there is none.
			if (!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length))) sender.sendMessage("/" + label);
		}
		}
	}

	private static void fire(PlayerEvent event) {
		Bukkit.pluginManager.callEvent(event);
		if (event.message != null) Bukkit.broadcastMessage(event.message);
	}
}
