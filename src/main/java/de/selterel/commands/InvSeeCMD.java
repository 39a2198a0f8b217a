/*
 * Opens a named online player's inventory in the sender's view. Only players with
 * litessentials.invsee may use it, and exactly one name is required, so zero or several arguments
 * get the usage line.
 */
package de.selterel.commands;

import de.selterel.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InvSeeCMD implements CommandExecutor {

	private Main main;

	public InvSeeCMD(Main main) {
		this.main = main;
		main.getCommand("invsee").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("litessentials.invsee")) {
				if (args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						player.openInventory(target.getInventory());
					} else {
						// The not-online reply is read from messages.playernotonline in the config
						// on each call, with [prefix] replaced by Main.Prefix and & codes
						// translated, so a reloaded config takes effect at once.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("messages.playernotonline").replace("[prefix]", Main.Prefix)));
					}
				} else {
					player.sendMessage(Main.Prefix + "§cBitte benutze: §7/invsee <Spieler>");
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
