// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.HashSet;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

// stands at a block position, facing +x
public class Player implements CommandSender {
	private final String name;
	private final PlayerInventory inventory;
	private Location location;
	public boolean op;
	public double health = 20;
	public int food = 20;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		inventory = new PlayerInventory(name);
	}

	private void log(String change) {
		Bukkit.log(name + ": " + change);
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return Bukkit.server;
	}

	// the plug-in declares no permissions, and a server gives undeclared ones to operators
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		log("message " + message);
	}

	public void setHealth(double health) {
		// Takes any value here, where Bukkit throws IllegalArgumentException below 0 or above the
		// maximum health.
		this.health = health;
		log("health " + health);
	}

	public void setFoodLevel(int food) {
		this.food = food;
		log("food " + food);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location location) {
		this.location = location;
		log("teleported to " + location);
	}

	public void setVelocity(Vector velocity) {
		log("velocity " + velocity);
	}

	public void setNoDamageTicks(int ticks) {
		log("no-damage ticks " + ticks);
	}

	public void addPotionEffect(PotionEffect effect, boolean force) {
		log("effect " + effect.type() + " " + effect.duration() + " " + effect.amplifier());
	}

	/**
	 * Returns nothing here, while Bukkit returns the launched projectile.
	 */
	public void launchProjectile(Class<?> projectile) {
		log("launches " + projectile.getSimpleName());
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	// the first block that is not AIR along +x, else the last one reached
	public Block getTargetBlock(HashSet<Byte> transparent, int distance) {
		// The transparent set is ignored here; in Bukkit it lists the block ids to look through,
		// with null meaning air only.
		Block block = null;
		for (int i = 1; i <= distance && (block == null || block.getType() == Material.AIR); i++) {
			block = getWorld().getBlockAt(location.x() + i, location.y(), location.z());
		}
		return block;
	}
}
