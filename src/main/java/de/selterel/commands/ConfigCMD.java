/*
 * Reloads config.yml through main.reloadConfig() on "/config reload", with the word matched
 * regardless of case, so later getConfig() reads see edited messages; any other argument list,
 * including extra words after reload, gets the usage line.
 */
package de.selterel.commands;

import de.selterel.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ConfigCMD implements CommandExecutor {

	private Main main;

	public ConfigCMD(Main main) {
		this.main = main;
		main.getCommand("config").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("litessentials.config")) {
			if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
				main.reloadConfig();
				sender.sendMessage(Main.Prefix + "§aConfig neu geladen!");
			} else {
				sender.sendMessage(Main.Prefix + "§cBitte benutze: §7/config reload");
			}
		} else {
			sender.sendMessage(Main.NoPerm);
		}
		return true;
	}

}
