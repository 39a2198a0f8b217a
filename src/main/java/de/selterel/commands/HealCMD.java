/*
 * Handles /heal for players: with no argument the sender is healed, with one name the named online
 * player is healed and both get a message, and any other argument count shows usage. The
 * constructor binds this executor to "heal", so creating it is what wires up the command. Messages
 * for healed players and unknown names come from the plugin config, with "[prefix]" replaced and
 * '&' color codes translated, while the usage, permission and console replies are fixed strings.
 */
package de.selterel.commands;

import de.selterel.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCMD implements CommandExecutor {

	private Main main;

	public HealCMD(Main main) {
		this.main = main;
		main.getCommand("heal").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// The one permission covers both healing oneself and healing another player.
			if (player.hasPermission("litessentials.heal")) {
				if (args.length == 0) {
					// Players are healed to their own maximum health, and the food level is set
					// to 20 either way.
					if (player.getMaxHealth() != 20) {
						player.setHealth(player.getMaxHealth());
						player.setFoodLevel(20);
					} else {
						player.setHealth(20);
						player.setFoodLevel(20);
					}
					String msg = main.getConfig().getString("messages.heal");
					msg = msg.replace("[prefix]", Main.Prefix);
					msg = ChatColor.translateAlternateColorCodes('&', msg);
					player.sendMessage(msg);
				} else if (args.length == 1) {
					// Bukkit.getPlayer returns null for a name that is not online, which selects
					// the config's playernotonline message.
					if (Bukkit.getPlayer(args[0]) != null) {
						Player target = Bukkit.getPlayer(args[0]);
						if (target.getMaxHealth() != 20) {
							target.setHealth(target.getMaxHealth());
							target.setFoodLevel(20);
						} else {
							target.setHealth(20);
							target.setFoodLevel(20);
						}
						String msg = main.getConfig().getString("messages.heal");
						msg = msg.replace("[prefix]", Main.Prefix);
						msg = ChatColor.translateAlternateColorCodes('&', msg);
						// The target gets the configured heal message, and the sender separately
						// gets a fixed confirmation naming the target.
						target.sendMessage(msg);
						player.sendMessage(Main.Prefix + "§aSpieler §e" + target.getName() + " §aerfolgreich geheilt!");		
					} else {
						String msg = main.getConfig().getString("messages.playernotonline");
						msg = msg.replace("[prefix]", Main.Prefix);
						msg = ChatColor.translateAlternateColorCodes('&', msg);
						player.sendMessage(msg);
					}
				} else {
					player.sendMessage(Main.Prefix + "§cBitte benutze: §7/heal <Spieler>");
				}
			} else {
				player.sendMessage(Main.NoPerm);
			}
		} else {
			sender.sendMessage(Main.Prefix + "§cEs muss ein Spieler sein!");
		}
		// Every branch returns true, so Bukkit never prints the command's usage text on its own.
		return true;
	}

}
