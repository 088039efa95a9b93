// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK, FIRE_ASPECT, DURABILITY, DAMAGE_ALL
}
