/*
 * Announces a chat message server-wide. The constructor binds this executor to the broadcast
 * command. onCommand then joins all arguments with single spaces, turns & colour codes into
 * section-sign codes and hands the result, behind Main.Prefix, to Bukkit.broadcastMessage.
 */
package de.selterel.commands;

import de.selterel.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BroadCastCMD implements CommandExecutor {

	private Main main;

	public BroadCastCMD(Main main) {
		this.main = main;
		main.getCommand("broadcast").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("litessentials.broadcast")) {
			if (args.length >= 1) {
				// Example: the arguments "&aHallo" and "Welt" become "§aHallo Welt".
				Bukkit.broadcastMessage(Main.Prefix + ChatColor.translateAlternateColorCodes('&', String.join(" ", args)));
			} else {
				sender.sendMessage(Main.Prefix + "§cBitte benutze: §7/broadcast <Nachricht>");
			}
		} else {
			sender.sendMessage(Main.NoPerm);
		}
		return true;
	}

}
