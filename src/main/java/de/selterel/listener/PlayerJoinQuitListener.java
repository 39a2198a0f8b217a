/*
 * Replaces the server's join and quit messages with templates from the plugin config, filling in
 * [player] and [prefix] and translating '&' color codes. It also keeps VanishCMD.vanished in step
 * with who is online: every vanished player is hidden from each joiner, and quitting players are
 * dropped from the collection. The constructor registers the handlers with Bukkit, so each new
 * instance registers them again.
 */
package de.selterel.listener;

import de.selterel.commands.VanishCMD;
import de.selterel.main.Main;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoinQuitListener implements Listener {
	
	private Main main;

	public PlayerJoinQuitListener(Main main) {
		this.main = main;
		Bukkit.getPluginManager().registerEvents(this, main);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) throws IOException {
		Player p = e.getPlayer();
		String msg = main.getConfig().getString("messages.join");
		msg = msg.replace("[player]", p.getName());
		msg = msg.replace("[prefix]", Main.Prefix);
		msg = ChatColor.translateAlternateColorCodes('&', msg);
		e.setJoinMessage(msg);
		for (Player vanish: VanishCMD.vanished) {
			// Hiding works per viewer, so without this step a vanish set before someone joined
			// would not apply to that newcomer.
			e.getPlayer().hidePlayer(vanish);
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		String msg = main.getConfig().getString("messages.quit");
		msg = msg.replace("[player]", e.getPlayer().getName());
		msg = msg.replace("[prefix]", Main.Prefix);
		msg = ChatColor.translateAlternateColorCodes('&', msg);
		e.setQuitMessage(msg);
		// Removal on quit keeps the static collection from holding players who are no longer
		// online.
		if (VanishCMD.vanished.contains(e.getPlayer())) {
			VanishCMD.vanished.remove(e.getPlayer());
		}
	}

}
