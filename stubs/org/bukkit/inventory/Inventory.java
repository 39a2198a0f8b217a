// Stand-in for Bukkit's Inventory: one player's inventory.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public record Inventory(Player holder) {}
