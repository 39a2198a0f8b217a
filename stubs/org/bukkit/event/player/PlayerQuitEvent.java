// Stand-in for Bukkit's PlayerQuitEvent.
package org.bukkit.event.player;

public class PlayerQuitEvent extends PlayerEvent {
	public PlayerQuitEvent(org.bukkit.entity.Player player) { super(player); }
	/**
	 * No getQuitMessage here, unlike Bukkit.
	 */
	public void setQuitMessage(String message) { this.message = message; }
}
