/*
 * Blanks the chat for each online player by sending 100 single-space lines, then broadcasts who
 * cleared it; any sender with litessentials.clearchat may run it, and it need not be a player.
 */
package de.selterel.commands;

import de.selterel.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChatCMD implements CommandExecutor {

	private Main main;

	public ClearChatCMD(Main main) {
		this.main = main;
		main.getCommand("clearchat").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("litessentials.clearchat")) {
			for (Player online : Bukkit.getOnlinePlayers()) {
				for (int i = 0; i < 100; i++) {
					online.sendMessage(" ");
				}
			}
			// The notice is sent after the blank lines, so it is the last line each player
			// receives.
			Bukkit.broadcastMessage(Main.Prefix + "§aDer Chat wurde von §e" + sender.getName() + " §ageleert");
		} else {
			sender.sendMessage(Main.NoPerm);
		}
		return true;
	}

}
