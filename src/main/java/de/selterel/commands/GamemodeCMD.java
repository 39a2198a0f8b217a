/*
 * Sets the sender's own game mode from a single digit; only players with litessentials.gamemode
 * may use it.
 */
package de.selterel.commands;

import de.selterel.main.Main;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeCMD implements CommandExecutor {

	private Main main;

	public GamemodeCMD(Main main) {
		this.main = main;
		main.getCommand("gamemode").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("litessentials.gamemode")) {
				// The pattern admits exactly one character from 0 to 3, so parseInt cannot fail
				// and the index fits the four-entry array; "4" or "01" get the usage line.
				if (args.length == 1 && args[0].matches("[0-3]")) {
					GameMode mode = new GameMode[] {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR}[Integer.parseInt(args[0])];
					player.setGameMode(mode);
					player.sendMessage(Main.Prefix + "§aDein Spielmodus ist jetzt §e" + mode);
				} else {
					// label is the alias as typed, so "/gm 4" is answered with "/gm <0|1|2|3>".
					player.sendMessage(Main.Prefix + "§cBitte benutze: §7/" + label + " <0|1|2|3>");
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
