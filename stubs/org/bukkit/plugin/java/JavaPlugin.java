// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File("plugins/" + description.name, "config.yml");
	private FileConfiguration config;

	public void onEnable() {}
	public void onDisable() {}
	public PluginDescriptionFile getDescription() { return description; }
	public Logger getLogger() { return Logger.getLogger(description.name); }
	public Command getCommand(String name) { return description.commands.get(name); }
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }

	public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
	/**
	 * Throws when the file is missing, where Bukkit copies config.yml out of the jar.
	 */
	public void saveDefaultConfig() { if (!configFile.exists()) throw new IllegalArgumentException("no config.yml in the plugin"); }

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
