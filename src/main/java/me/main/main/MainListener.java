/*
 * Turns right-clicks with lore-tagged items into special abilities. The handler reads the item in
 * hand and picks a branch by its material. It then needs an exact first-lore-line match and a
 * right-click action before it acts on the player, the targeted block or the world. The lore
 * strings compared here are the same ones the item-giving commands in main write, so changing one
 * side without the other leaves the item inert. Most branches also check a ".act" permission,
 * separate from the ".use" permission for getting the item, and the material tests form an else-if
 * chain, so at most one ability runs per event.
 */
package me.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class MainListener implements Listener {
	public static main plugin;

	/**
	 * Passing null as the transparent set makes only air see-through, so the ray stops at the
	 * first solid block within 200 blocks. Callers use its location as the target for explosions,
	 * lightning or block removal.
	 */
	public Block getBlockInEyeSight(Player p) {
		return p.getTargetBlock(null, 200);
	}

	/**
	 * HIGHEST priority makes this handler run after lower-priority listeners, and it never cancels
	 * the event, so the item's normal interaction still goes ahead.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerRightClick(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		// every special item is recognised by its first lore line
		if (!player.getItemInHand().hasItemMeta()
				|| !player.getItemInHand().getItemMeta().hasLore()) {
			// Items without meta or lore are ordinary items and are left alone, and this guard
			// also keeps the later getLore() calls from returning null.
			return;
		}
		if (player.getItemInHand().getType() == Material.DIAMOND_HOE) {
			// Matches the lore written by /pk in main: purple "Rarity:" followed by gold bold
			// "LEGENDARY". The wooden hoe branch compares the same text, so only the material
			// tells the two items apart.
			if (player.getItemInHand().getItemMeta().getLore()
					.get(0)
					.equals(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.GOLD
							+ ChatColor.BOLD + "LEGENDARY")) {
				// Both right-click kinds are accepted, so the ability works with or without a
				// block under the crosshair, while left-clicks and physical actions fall through.
				if (e.getAction() == Action.RIGHT_CLICK_AIR
						|| e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					if (player.hasPermission("pk.act")) {
						Location loc = getBlockInEyeSight(player).getLocation();
						player.getWorld().createExplosion(loc, 2.0F, false);
						player.launchProjectile(Snowball.class);
						// Durations are in ticks at 20 per second, so 2000 is 100 seconds, and
						// amplifier n gives level n+1, so 5 makes Regeneration VI. The true flag
						// forces each effect to replace an existing one of the same type.
						player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 2000, 0), true);
						player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 2000, 5), true);
						player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 2000, 7), true);
						player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 1500, 5), true);
						player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000, 1), true);
					} else {
						player.sendMessage(ChatColor.RED
								+ "You do not have permission to use this!");
					}
				}
			}
		} else if (player.getItemInHand().getType() == Material.SHEARS) {
			// Lore and action are tested together here and no permission is checked, so any holder
			// of shears with this exact lore line can use it.
			if (player.getItemInHand().getItemMeta().getLore()
					.get(0)
					.equals(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.RED
							+ ChatColor.YELLOW + "ULTIMATE")
					&& (e.getAction() == Action.RIGHT_CLICK_AIR
							|| e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
				Location loc = getBlockInEyeSight(player).getLocation();
				// Type and data are read before the block is cleared, because after setType(AIR)
				// the same location would report AIR and the falling block would carry nothing.
				Material mat = loc.getBlock().getType();
				loc.getWorld().spawnFallingBlock(loc,
						mat.getId(), loc.getBlock().getData());
				// Clearing the original leaves only the falling entity, so the targeted block
				// drops as if gravity acted on it.
				loc.getBlock().setType(Material.AIR);
			}
		} else if (player.getItemInHand().getType() == Material.WOOD_HOE) {
			if (player.getItemInHand().getItemMeta().getLore()
					.get(0)
					.equals(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.GOLD
							+ ChatColor.BOLD + "LEGENDARY")) {
				if (e.getAction() == Action.RIGHT_CLICK_BLOCK
						|| e.getAction() == Action.RIGHT_CLICK_AIR) {
					if (player.hasPermission("cs.act")) {
						Location loc = getBlockInEyeSight(player).getLocation();
						// Zeroing velocity before the fireball is launched stops the player's
						// current motion, so the cast starts from a standstill.
						player.setVelocity(new Vector(0, 0, 0));
						player.launchProjectile(Fireball.class);
						// Same power as the diamond hoe blast, but true here lets the explosion
						// start fires.
						player.getWorld().createExplosion(loc, 2.0F, true);
						player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 3000, 1), true);
						player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 700, 1), true);
						player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000, 1), true);
						player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 1500, 15), true);
						player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 1500, 5), true);
					} else {
						player.sendMessage(ChatColor.RED
								+ "You do not have permission to use this!");
					}
				}
			}
		} else if (player.getItemInHand().getType() == Material.GOLD_HOE) {
			// No permission is checked, and strikeLightning hits the targeted block with real
			// lightning, unlike the harmless strikeLightningEffect used by the ghast tear.
			if (player.getItemInHand().getItemMeta().getLore()
					.get(0)
					.equals(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.RED
							+ ChatColor.RED + "ULTIMATE")) {
				if (e.getAction() == Action.RIGHT_CLICK_AIR
						|| e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					Location loc = getBlockInEyeSight(player).getLocation();
					player.getWorld().strikeLightning(loc);
				}
			}
		} else if (player.getItemInHand().getType() == Material.FEATHER) {
			if (player.getItemInHand().getItemMeta().getLore()
					.get(0)
					.equals(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.GREEN
							+ "RARE")) {
				if (e.getAction() == Action.RIGHT_CLICK_AIR
						|| e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					if (player.hasPermission("rj.act")) {

						// A velocity of 0.6 straight up with no horizontal part launches the
						// player vertically. setNoDamageTicks(1500) then keeps them from taking
						// damage for 75 seconds, which covers the landing.
						player.setVelocity(new Vector(0, 0.6, 0));
						player.launchProjectile(Snowball.class);
						player.setNoDamageTicks(1500);
					} else {
						player.sendMessage(ChatColor.RED
								+ "You do not have permission to use this!");
					}
				}
			}
		} else if (player.getItemInHand().getType() == Material.STONE_HOE) {
			// The lore here uses MAGIC formatting, which is what /us writes, so it shows scrambled
			// in game but the raw strings still compare equal.
			if (player.getItemInHand().getItemMeta().getLore()
					.get(0)
					.equals(ChatColor.MAGIC + "Rarity:" + ChatColor.MAGIC
							+ "RARE")
					&& (e.getAction() == Action.RIGHT_CLICK_AIR
							|| e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
				if (player.hasPermission("us.act")) {

					Location loc = getBlockInEyeSight(player).getLocation();

					player.launchProjectile(Snowball.class);

					// Power 5 without fire is the largest non-burning blast in this class.
					player.getWorld().createExplosion(loc, 5.0F, false);
					player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 3000, 1), true);
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 3000, 1), true);
					player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 3000, 10), true);
					player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1500, 15), true);
					player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 1500, 10), true);
				} else {
					player.sendMessage(ChatColor.RED
							+ "You do not have permission to use this!");
				}
			}
		} else if (player.getItemInHand().getType() == Material.DIAMOND_SWORD) {
			if (player.getItemInHand().getItemMeta().getLore()
					.get(0)
					.equals(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.GREEN
							+ "SEMI-RARE")) {
				// Permission is checked before the action, so even a left-click by a player
				// without blade.act gets the denial message.
				if (player.hasPermission("blade.act")) {
					if (player.getInventory().contains(Material.ARROW)) {
						if (e.getAction() == Action.RIGHT_CLICK_AIR
								|| e.getAction() == Action.RIGHT_CLICK_BLOCK) {
							// A new ItemStack defaults to amount 1, so removeItem takes exactly
							// one arrow per shot, and the contains check above ensures there is
							// one to take.
							player.getInventory().removeItem(
									new ItemStack(Material.ARROW));
							player.launchProjectile(Arrow.class);
						}
					} else if (e.getAction() == Action.RIGHT_CLICK_AIR
							|| e.getAction() == Action.RIGHT_CLICK_BLOCK) {
						player.sendMessage(ChatColor.DARK_RED
								+ "Not enough arrows!");
					}
				} else {
					player.sendMessage(ChatColor.RED
							+ "You do not have permission to use this!");
				}
			}
		} else if (player.getItemInHand().getType() == Material.BLAZE_ROD) {
			if (player.getItemInHand().getItemMeta().getLore()
					.get(0)
					.equals(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.GREEN
							+ "RARE")) {
				if (e.getAction() == Action.RIGHT_CLICK_AIR
						|| e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					if (player.hasPermission("ht.act")) {
						// 20 health and food level 20 are the default full values, so the player
						// is restored at once.
						player.setHealth(20.0);
						player.setFoodLevel(20);
					} else {
						player.sendMessage(ChatColor.RED + "You do not have permission to use this!");
					}
				}
			}
		}else if (player.getItemInHand().getType() == Material.GHAST_TEAR){
			if (player.getItemInHand().getItemMeta().getLore()
					.get(0)
					.equals(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.GREEN
							+ "SEMI-RARE")) {
				if (e.getAction() == Action.RIGHT_CLICK_AIR
						|| e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					// The permission tested is boom.act, while /bs in main gates getting the item
					// with bs.use.
					if (player.hasPermission("boom.act")) {
						Location loc = getBlockInEyeSight(player).getLocation();
						// The lightning here is only visual, and the power-10 explosion with fire
						// does the actual damage at the targeted block.
						player.getWorld().strikeLightningEffect(loc);
						player.getWorld().createExplosion(loc, 10.0F, true);
					} else {
						player.sendMessage(ChatColor.RED
								+ "You do not have permission to use this!");
					}
				}
			}
		}
	}
}
