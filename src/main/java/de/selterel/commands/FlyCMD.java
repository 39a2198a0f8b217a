/*
 * Toggles flight for the sender or one named online player. Only players may run it, and only the
 * sender's litessentials.fly permission is checked. The target always hears the new state, and the
 * sender hears it too when the target is someone else.
 */
package de.selterel.commands;

import de.selterel.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCMD implements CommandExecutor {

	private Main main;

	public FlyCMD(Main main) {
		this.main = main;
		main.getCommand("fly").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("litessentials.fly")) {
				if (args.length <= 1) {
					// No argument means the sender; a name gives null when that player is not
					// online.
					Player target = args.length == 0 ? player : Bukkit.getPlayer(args[0]);
					if (target != null) {
						target.setAllowFlight(!target.getAllowFlight());
						// Flying is cleared on both toggles, so a player who loses flight while
						// airborne does not stay flying.
						target.setFlying(false);
						// Read after the toggle, so it reports the new state.
						String state = target.getAllowFlight() ? "§aan" : "§caus";
						target.sendMessage(Main.Prefix + "§7Fliegen ist jetzt " + state);
						if (target != player) {
							player.sendMessage(Main.Prefix + "§7Fliegen für §e" + target.getName() + " §7ist jetzt " + state);
						}
					} else {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("messages.playernotonline").replace("[prefix]", Main.Prefix)));
					}
				} else {
					player.sendMessage(Main.Prefix + "§cBitte benutze: §7/fly <Spieler>");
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
