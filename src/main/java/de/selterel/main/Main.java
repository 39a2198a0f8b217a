/*
 * Plugin entry point: on enable it starts an update check, prepares config.yml and constructs each
 * command executor and the join/quit listener, which register themselves. Prefix and NoPerm are
 * shared static strings that the other classes use for chat replies. Any exception during setup is
 * printed to the console and skips the remaining steps.
 */
package de.selterel.main;

import de.selterel.commands.BroadCastCMD;
import de.selterel.commands.ClearChatCMD;
import de.selterel.commands.ConfigCMD;
import de.selterel.commands.FlyCMD;
import de.selterel.commands.GamemodeCMD;
import de.selterel.commands.HealCMD;
import de.selterel.commands.HelpCMD;
import de.selterel.commands.InvSeeCMD;
import de.selterel.commands.VanishCMD;
import de.selterel.commands.WarpCMD;
import de.selterel.listener.PlayerJoinQuitListener;
import de.selterel.utils.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static String Prefix = "§6§lLiteEssentials §7| ";
	/**
	 * Built from Prefix once, when the class loads; later changes to Prefix do not carry over into
	 * it.
	 */
	public static String NoPerm = Prefix + "§4Keine Berechtigung!"; 
	
	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage(Prefix + "wird geladen...");
		try {
			// The callback compares plugin.yml's version with the fetched one, ignoring case, so
			// any difference, older or newer, is reported as an update.
			new UpdateChecker(this, 73700).getVersion(version -> {
				if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
					Bukkit.getConsoleSender().sendMessage(Prefix + "§aThere is not a new update available.");
				} else {
					Bukkit.getConsoleSender().sendMessage(Prefix + "§bThere is a new update available.");
				}
			});
			// register runs last, so executors that read messages from the config do so only after
			// setMessage has added the defaults.
			Config.save();
			setMessage();
			loadConfig();
			setSetting();
			register();	
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage(Prefix + "§aPlugin by Alex Sample");
		} catch (Exception e) {
			// On failure the cause is printed, and the "geladen" message below is not sent.
			Bukkit.getConsoleSender().sendMessage(Prefix + "§4§lFehler: " + e);
			return;
		}
		Bukkit.getConsoleSender().sendMessage(Prefix + "§aPlugin geladen!");
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(Prefix + "§aErfolgreich deaktiviert!");
	}
	
	/**
	 * Each constructor binds its command or listener to this plugin, so constructing an object is
	 * all the registration needed.
	 */
	private void register() {
		new PlayerJoinQuitListener(this);
		new HealCMD(this);
		new ConfigCMD(this);
		new GamemodeCMD(this);
		new InvSeeCMD(this);
		new BroadCastCMD(this);
		new ClearChatCMD(this);
		new WarpCMD(this);
		new VanishCMD(this);
		new FlyCMD(this);
		new HelpCMD(this);
	}

	public void loadConfig() {
		if (!Config.file.exists()) {
			// saveDefaultConfig copies the config.yml bundled in the plugin jar only when no file
			// exists at that point.
			saveDefaultConfig();
		}
	}
	public void setMessage() {
		getConfig().addDefault("messages.join", "[prefix]&a+ &f[player]");
		getConfig().addDefault("messages.quit", "[prefix]&c- [player]");
		getConfig().addDefault("messages.heal", "[prefix]&aErfolgreich geheilt!");
		getConfig().addDefault("messages.playernotonline", "[prefix]&4Spieler ist nicht Online");
		// copyDefaults makes saveConfig write any default keys missing from the file, while values
		// already set stay as they are.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void setSetting() {
		// Adds only a default, so reading Settings.CommandUse falls back to "heal.use" when the
		// key is absent.
		getConfig().addDefault("Settings.CommandUse", "heal.use");
	}
}
