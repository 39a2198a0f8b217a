/*
 * Sends a fixed list of the plugin's commands to a player who runs /lthelp with no arguments. With
 * any arguments nothing is sent, and a console sender gets a player-only error. The constructor
 * binds the executor to "lthelp".
 */
package de.selterel.commands;

import de.selterel.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCMD implements CommandExecutor {
	
	private Main main;

	public HelpCMD(Main main) {
		this.main = main;
		main.getCommand("lthelp").setExecutor(this);
	}
	
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (args.length == 0) {
				// The blank lines before and after set the list apart from other chat.
				player.sendMessage(" ");
				player.sendMessage(Main.Prefix + "§7-- §6LiteEssentials Commands §7--");
				player.sendMessage(Main.Prefix + "§7→ §9/heal <Player>");
				player.sendMessage(Main.Prefix + "§7→ §9/gamemode <0|1|2|3> || §9/gm <0|1|2|3>");
				player.sendMessage(Main.Prefix + "§7→ §9/invsee <Player>");
				player.sendMessage(Main.Prefix + "§7→ §9/broadcast <Message>");
				player.sendMessage(Main.Prefix + "§7→ §9/clearchat");
				player.sendMessage(Main.Prefix + "§7→ §9/setwarp || §9/warp || §9/delwarp || §9/warps");
				player.sendMessage(Main.Prefix + "§7→ §9/vanish <Player>");
				player.sendMessage(Main.Prefix + "§7→ §9/fly <Player>");
				player.sendMessage(" ");
			}
		} else {
			sender.sendMessage(Main.Prefix + "§cEs muss ein Spieler sein!");
		}
		// Always true, so Bukkit never adds its own usage reply, including when arguments are
		// given and nothing is sent.
		return true;
	}

}
