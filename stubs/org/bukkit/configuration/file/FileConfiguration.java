// Stand-in for Bukkit's FileConfiguration and its sections.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

public class FileConfiguration {
	final Map<String, Object> map;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	FileConfiguration(Map<String, Object> map) { this.map = map != null ? map : new LinkedHashMap<>(); }

	private Object find(String path) {
		Object value = map;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public Object get(String path) { Object value = find(path); return value != null ? value : defaults.get(path); }
	public String getString(String path) { return Objects.toString(get(path), null); }
	public double getDouble(String path) { return get(path) instanceof Number number ? number.doubleValue() : 0; }
	public FileConfiguration getConfigurationSection(String path) { return get(path) instanceof Map section ? new FileConfiguration(section) : null; }
	/**
	 * Ignores deep and gives top-level keys only, whereas Bukkit also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		if (value == null) section.remove(keys[keys.length - 1]); else section.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException {
		if (copyDefaults) defaults.forEach((path, value) -> { if (find(path) == null) set(path, value); });
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), new org.yaml.snakeyaml.Yaml().dumpAsMap(map));
	}
}
