/*
 * Toggles whether the sender or one named online player is hidden from others, and records hidden
 * players in the static vanished list. Only players may run it, and only the sender's
 * litessentials.vanish permission is checked.
 */
package de.selterel.commands;

import de.selterel.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCMD implements CommandExecutor {

	/**
	 * Static, so it is shared across instances and calls; it holds the Player objects themselves,
	 * and this command adds a player only after remove found no entry for it.
	 */
	public static ArrayList<Player> vanished = new ArrayList<>();

	private Main main;

	public VanishCMD(Main main) {
		this.main = main;
		main.getCommand("vanish").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("litessentials.vanish")) {
				if (args.length <= 1) {
					Player target = args.length == 0 ? player : Bukkit.getPlayer(args[0]);
					if (target != null) {
						String state;
						// remove reports whether the target was listed, so one call both tests and
						// ends vanish; when it finds nothing, the else branch adds the target.
						if (vanished.remove(target)) {
							for (Player online : Bukkit.getOnlinePlayers()) {
								online.showPlayer(target);
							}
							state = "§caus";
						} else {
							vanished.add(target);
							for (Player online : Bukkit.getOnlinePlayers()) {
								if (online != target) {
									// Hiding skips the target, so it is never hidden from itself,
									// while revealing calls showPlayer for everyone.
									online.hidePlayer(target);
								}
							}
							state = "§aan";
						}
						target.sendMessage(Main.Prefix + "§7Vanish ist jetzt " + state);
						if (target != player) {
							player.sendMessage(Main.Prefix + "§7Vanish für §e" + target.getName() + " §7ist jetzt " + state);
						}
					} else {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("messages.playernotonline").replace("[prefix]", Main.Prefix)));
					}
				} else {
					player.sendMessage(Main.Prefix + "§cBitte benutze: §7/vanish <Spieler>");
				}
			} else {
				player.sendMessage(Main.NoPerm);
			}
		} else {
			sender.sendMessage(Main.Prefix + "§cEs muss ein Spieler sein!");
		}
		return true;
	}

}
