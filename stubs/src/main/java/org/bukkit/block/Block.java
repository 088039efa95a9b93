// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Location location;
	private Material type = Material.AIR;
	private byte data;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public Material getType() {
		return type;
	}

	/**
	 * Always 0 here, since nothing sets it.
	 */
	public byte getData() {
		return data;
	}

	public void setType(Material type) {
		this.type = type;
		Bukkit.log("block at " + location + " becomes " + type);
	}
}
