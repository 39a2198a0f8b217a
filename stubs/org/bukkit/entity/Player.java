// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	public final String name;
	public double health = 20, maxHealth = 20;
	public int foodLevel = 20;
	public Location location;
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean allowFlight, flying, op;
	public final Set<String> permissions = new HashSet<>();
	public final Set<Player> hidden = new HashSet<>();
	public final Inventory inventory = new Inventory(this);
	public Inventory openInventory;
	public final List<String> messages = new ArrayList<>();

	public Player(String name, Location location) { this.name = name; this.location = location; }
	public String getName() { return name; }
	public String toString() { return name; }
	public boolean hasPermission(String node) { return op || permissions.contains(node); }
	public void sendMessage(String message) { messages.add(message); System.out.println("[" + name + "] " + message); }
	public double getMaxHealth() { return maxHealth; }
	/**
	 * Takes any value; Bukkit throws outside 0 to the maximum.
	 */
	public void setHealth(double health) { this.health = health; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public Location getLocation() { return location; }
	public void teleport(Location location) { this.location = location; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
	/**
	 * Bukkit rejects true while flight is not allowed; this stub has no such check.
	 */
	public void setFlying(boolean flying) { this.flying = flying; }
	public void hidePlayer(Player player) { hidden.add(player); }
	public void showPlayer(Player player) { hidden.remove(player); }
	public Inventory getInventory() { return inventory; }
	public void openInventory(Inventory inventory) { openInventory = inventory; }
}
