/*
 * Looks up a resource's latest version string on a background thread and passes it to the
 * consumer, or logs why the lookup failed. The updatechecker.url system property can replace the
 * lookup address.
 */
package de.selterel.utils;

import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

	private JavaPlugin plugin;
	private int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public void getVersion(Consumer<String> consumer) {
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			String url = System.getProperty("updatechecker.url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
			try (Scanner scanner = new Scanner(new URL(url).openStream())) {
				// Passes only the first whitespace-separated token, and does so on the async
				// thread.
				consumer.accept(scanner.next());
			} catch (Exception e) {
				plugin.getLogger().info("Cannot look for updates: " + e.getMessage());
			}
		});
	}

}
