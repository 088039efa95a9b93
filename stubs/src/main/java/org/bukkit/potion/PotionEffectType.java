// Stand-in for the Bukkit API.
package org.bukkit.potion;

public enum PotionEffectType {
	FAST_DIGGING, HEAL, HEALTH_BOOST, INCREASE_DAMAGE, NIGHT_VISION, REGENERATION, SPEED
}
