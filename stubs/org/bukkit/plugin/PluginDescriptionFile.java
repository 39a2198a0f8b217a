// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;
import org.bukkit.command.Command;

public class PluginDescriptionFile {
	public final String name, version, main;
	/** By name and by alias. */
	public final Map<String, Command> commands = new HashMap<>();

	public PluginDescriptionFile(InputStream in) {
		Map<String, Object> yml = new org.yaml.snakeyaml.Yaml().load(in);
		// Missing name, version or main give null here; Bukkit throws InvalidDescriptionException.
		name = (String) yml.get("name");
		version = (String) yml.get("version");
		main = (String) yml.get("main");
		((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((label, properties) -> {
			Command command = new Command();
			commands.put(label, command);
			if (properties != null) properties.getOrDefault("aliases", List.of()).forEach(alias -> commands.put(alias, command));
		});
	}

	public String getVersion() { return version; }
}
