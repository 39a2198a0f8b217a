/*
 * Holds one shared copy of plugins/LiteEssentials/config.yml, loaded when the class first
 * initializes; save() writes that copy back and is called by Main during enable.
 */
package de.selterel.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	
	public static File file = new File("plugins/LiteEssentials", "config.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void save() throws IOException {
		cfg.save(file);
	}

}
