// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;

// a block position
public record Location(World getWorld, int x, int y, int z) {
	public Block getBlock() {
		return getWorld.getBlockAt(x, y, z);
	}

	public String toString() {
		return x + "," + y + "," + z;
	}
}
