/*
 * Stores named teleport points in warps.yml and serves four labels from one executor: warp
 * teleports, setwarp saves the player's position, delwarp removes an entry and warps lists the
 * names. Each warp lives under "warps.<name>." with world, x, y, z, yaw and pitch keys. Names are
 * lowercased on every read and write, so "/setwarp Spawn" and "/warp SPAWN" share "warps.spawn".
 * The YAML is loaded once into cfg when the executor is created and is written back after each
 * change. The constructor binds only "warp", and the branch taken depends on the label Bukkit
 * passes in.
 */
package de.selterel.commands;

import de.selterel.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class WarpCMD implements CommandExecutor {
	
	private Main main;

	public WarpCMD(Main main) {
		this.main = main;
		main.getCommand("warp").setExecutor(this);
		
	}
	
    /**
     * A relative path, so it resolves against the server's working directory.
     */
    private File file = new File("plugins/LiteEssentials", "warps.yml");
    /**
     * Loaded during construction and never reloaded in this class, so edits made to the file while
     * the server runs are not seen and are replaced by the next save.
     */
    private FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    
    private String err_need_player = Main.Prefix + "§cDu musst ein Spieler sein";

	
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Stays null for console senders; warp and setwarp require a player, while delwarp and
		// warps do not.
		Player player = null;
		if (sender instanceof Player) {
			player = (Player) sender;
		}
    	if (label.equalsIgnoreCase("warp")) {
    		if (player != null) {
        		if (args.length >= 1) {
            		// The trailing dot lets keys be appended directly, so "/warp Spawn" reads
            		// "warps.spawn.world".
            		String path = "warps." + args[0].toLowerCase() + ".";
            		try {
            			// Any exception during lookup or teleport is caught below and reported as
            			// a nonexistent warp.
            			World world = Bukkit.getWorld(cfg.getString(path + "world"));
            			if (world != null) {
                			double x = cfg.getDouble(path + "x");
                			double y = cfg.getDouble(path + "y");
                			double z = cfg.getDouble(path + "z");
                			double yaw = cfg.getDouble(path + "yaw");
                			double pitch = cfg.getDouble(path + "pitch");
                			// Yaw and pitch are read as doubles and narrowed back to float for
                			// Location.
                			Location loc = new Location(world, x, y, z, (float) yaw, (float) pitch);
                			player.teleport(loc);
                			sender.sendMessage(Main.Prefix + "§aDu wurdest zum Warp §e" + args[0].toLowerCase() + " §ateleportiert");
            			} else {
            				sender.sendMessage(Main.Prefix + "§cDer Warp liegt in einer unbekannten Welt");
            				return true;
            			}
            		} catch (Exception exc) {
            			sender.sendMessage(Main.Prefix + "§cDer Warp §e" + args[0].toLowerCase() + " §cexistiert nicht");
            		}
        		} else {
        			sender.sendMessage(Main.Prefix + "§cBitte benutz: §7/warp <WarpName>");
        		}
    		} else {
    			sender.sendMessage(err_need_player);
    		}
    	} else if (label.equalsIgnoreCase("setwarp")) {
    		if (player != null) {
        		if (player.hasPermission("litessentials.setwarp")) {
        			if (args.length >= 1) {
        				Location loc = player.getLocation();
        				
                        String path = "warps." + args[0].toLowerCase() + ".";
                        // Only the world's name is stored, and warp looks it up by name, so a
                        // renamed or unloaded world leads to the unknown-world reply.
                        cfg.set(path + "world", loc.getWorld().getName());
                        cfg.set(path + "x", loc.getX());
                        cfg.set(path + "y", loc.getY());
                        cfg.set(path + "z", loc.getZ());
                        cfg.set(path + "yaw", loc.getYaw());
                        cfg.set(path + "pitch", loc.getPitch());
                        try {
                        	cfg.save(file);
                        	sender.sendMessage(Main.Prefix + "§aWarp §l§e" + args[0].toLowerCase() + " §aerfolgreich gesetzt");
                        } catch (IOException e) {
                        	e.printStackTrace();
                        }
        			} else {
        				sender.sendMessage(Main.Prefix + "§cBitte benutz: §7/setwarp <WarpName>");
        			}
        		} else {
        			sender.sendMessage(Main.NoPerm);
        		}
    		} else {
    			sender.sendMessage(err_need_player);
    		}
    	} else if (label.equalsIgnoreCase("delwarp")) {
    		// Checks sender rather than player, so the console can delete warps too.
    		if (sender.hasPermission("litessentials.delwarp")) {
    			if (args.length >= 1) {
    				// Setting the whole section to null removes every key of that warp; an unknown
    				// name still saves and reports success.
    				cfg.set("warps." + args[0].toLowerCase(), null);
    				try {
    					cfg.save(file);
    					sender.sendMessage(Main.Prefix + "§aWarp §l§e" + args[0].toLowerCase() + " §aerfolgreich gelöscht");
    				} catch (Exception e) {
    					// This reply is sent when saving throws.
    					sender.sendMessage(Main.Prefix + "§cDer Warp §e" + args[0].toLowerCase() + " §cexistiert nicht");
    				}
    			} else {
    				sender.sendMessage(Main.Prefix + "§cBitte benutz: §7/delwarp <WarpName>");
    			}
    		} else {
    			sender.sendMessage(Main.NoPerm);
    		}
    	} else if (label.equalsIgnoreCase("warps")) {
    		try {
        		String warpList = "§eWarps: §7";
          		// getConfigurationSection returns null when there is no section at that path, and
          		// the resulting NullPointerException selects the no-warps reply. getKeys(false)
          		// lists only the warp names, not their coordinate keys. With warps spawn and mine
          		// the line reads "Warps: spawn mine " with a trailing space.
          		for (String warp: cfg.getConfigurationSection("warps.").getKeys(false)) {
          			warpList = warpList + warp + " ";
          		}
          		sender.sendMessage(Main.Prefix + warpList);
    		} catch (NullPointerException e) {
    			sender.sendMessage(Main.Prefix + "§cZurzeit gibt es keine Warps!");
    			sender.sendMessage(Main.Prefix + "§cBitte erstell dazu einen Warp!");
    		}
    	}
		return true;
	}

}
