// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.block.Block;

public class World {
	private final Map<String, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(new Location(this, x, y, z)));
	}

	/**
	 * Only logs here; Bukkit's explosion also breaks blocks and hurts entities.
	 */
	public void createExplosion(Location at, float power, boolean fire) {
		Bukkit.log("explosion at " + at + " power " + power + " fire " + fire);
	}

	public void strikeLightning(Location at) {
		Bukkit.log("lightning at " + at);
	}

	public void strikeLightningEffect(Location at) {
		Bukkit.log("lightning effect at " + at);
	}

	public void spawnFallingBlock(Location at, int id, byte data) {
		Bukkit.log("falling block " + id + ":" + data + " at " + at);
	}
}
