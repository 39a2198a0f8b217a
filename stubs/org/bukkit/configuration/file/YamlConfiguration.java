// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

public class YamlConfiguration extends FileConfiguration {
	private YamlConfiguration(Map<String, Object> map) { super(map); }

	public static YamlConfiguration loadConfiguration(File file) {
		try {
			// Malformed YAML throws here; Bukkit logs it, returns empty.
			return new YamlConfiguration(new org.yaml.snakeyaml.Yaml().load(Files.readString(file.toPath())));
		} catch (IOException e) {
			return new YamlConfiguration(null);
		}
	}
}
