// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	/**
	 * Only these fourteen materials exist here, unlike Bukkit's full list.
	 */
	AIR(0), STONE(1), GOLD_BLOCK(41), OBSIDIAN(49), ARROW(262), DIAMOND_SWORD(276), FEATHER(288), WOOD_HOE(290),
	STONE_HOE(291), DIAMOND_HOE(293), GOLD_HOE(294), SHEARS(359), BLAZE_ROD(369), GHAST_TEAR(370);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
