// Stand-in for Bukkit's scheduler.
package org.bukkit.scheduler;

public class BukkitScheduler {
	public void runTaskAsynchronously(org.bukkit.plugin.java.JavaPlugin plugin, Runnable task) { new Thread(task).start(); }
}
