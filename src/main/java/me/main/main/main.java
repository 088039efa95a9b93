/*
 * Plugin entry point that registers the right-click ability listener and a second listener on
 * enable, and handles the chat commands. Two commands, /heal and /tp, look up another online
 * player. The rest each build an item stack, give it one lore line and a display name, and add it
 * to the sender's inventory. The lore line written here must match the string MainListener
 * compares against, since that first lore line is all that marks an item as special.
 */
package me.main.main;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
	public final Logger logger = Logger.getLogger("Minecraft");
	public static main plugin;

	/**
	 * Every item handed out by a command is appended here after it is created, and the list only
	 * grows while the plugin runs.
	 */
	public List<ItemStack> stacks = new ArrayList<ItemStack>();

	public PluginManager pm;

	@Override
	public void onEnable() {
		// Registration in onEnable is what connects the listeners to server events. Without it no
		// item ability would fire.
		getServer().getPluginManager().registerEvents(new MainListener(), this);
		getServer().getPluginManager().registerEvents(new MainCraftingRecipe(), this);
		getLogger().info("has been enabled!");
	}

	@Override
	public void onDisable() {
		getLogger().info("has been disabled");
	}

	/**
	 * Branches on label, the alias as typed, so /h reaches the heal branch. The method returns
	 * true on every path, so Bukkit never prints the command's usage text, even for wrong argument
	 * counts.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// all commands below act on the sending player
		if (!(sender instanceof Player)) {
			// Senders that are not players, such as the console, get no reply.
			return true;
		}
		Player player = (Player) sender;
		if (sender instanceof Player) {
			// With one argument, the named online player is set to 20 health while the
			// confirmation goes to the sender. With two or more arguments nothing happens and no
			// message is sent.
			if (label.equalsIgnoreCase("heal") || label.equalsIgnoreCase("h")) {
				if (player.hasPermission("heal.use")) {
					if (args.length == 0) {
						player.sendMessage(ChatColor.RED + "Not enough arguments!");
					} else if (args.length == 1) {
						// getPlayer returns null for a name with no online player, and that is the
						// only lookup failure handled here.
						if (player.getServer().getPlayer(args[0]) != null) {

							Player targetPlayer = player.getServer().getPlayer(
									args[0]);

							targetPlayer.setHealth(20.0);

							player.sendMessage(ChatColor.AQUA + "You have been healed!");
						} else {
							player.sendMessage(ChatColor.GREEN
									+ "Player is not online!");
						}
					}
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to do this!");
				}
			}
			if (label.equalsIgnoreCase("tp")) {
				if (player.hasPermission("tp.use")) {
					if (args.length == 0) {
						player.sendMessage(ChatColor.RED + "Not enough arguments!");
					} else if (args.length == 1) {
						if (player.getServer().getPlayer(args[0]) != null) {
							Player targetPlayer = player.getServer().getPlayer(args[0]);
							Location targetLocation = targetPlayer.getLocation();
							// Teleports the sender to the target's current position, not the
							// reverse, then fills the sender's food bar to 20.
							player.teleport(targetLocation);
							player.sendMessage(ChatColor.AQUA + "Whoosh!");
							player.setFoodLevel(20);
						} else {
							player.sendMessage(ChatColor.GREEN + "Player is not online!");
						}
					}
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to do this!");
				}
			}
			if (label.equalsIgnoreCase("pk")) {
				if (player.hasPermission("pk.use")) {
					// Pattern shared by every give command: build the stack, fetch its meta, set
					// lore and name, then write the meta back with setItemMeta. getItemMeta
					// returns a copy, so edits without that last call would not reach the stack.
					ItemStack stack = new ItemStack(Material.DIAMOND_HOE);
					stacks.add(stack);
					ItemMeta meta = stack.getItemMeta();
					List<String> lore = new ArrayList<String>();
					// This exact text, purple "Rarity:" then gold bold "LEGENDARY", is what
					// MainListener looks for on a diamond hoe. /cs writes the same line on a
					// wooden hoe.
					lore.add(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.GOLD
							+ ChatColor.BOLD + "LEGENDARY");

					meta.setLore(lore);
					meta.setDisplayName(ChatColor.AQUA + "PEACEKEEPER");
					stack.setItemMeta(meta);

					// addItem returns whatever did not fit and that result is not used, so with a
					// full inventory the player gets nothing but still sees the message.
					player.getInventory().addItem(stack);
					player.sendMessage(ChatColor.AQUA + "Cold to the core.");
				} else {
					player.sendMessage(ChatColor.RED
							+ "You do not have permission to do this!");
				}
			}
			if (label.equalsIgnoreCase("cs")) {
				if (player.hasPermission("cs.use")) {
					ItemStack stack = new ItemStack(Material.WOOD_HOE);
					stacks.add(stack);
					ItemMeta meta = stack.getItemMeta();
					List<String> lore = new ArrayList<String>();
					lore.add(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.GOLD
							+ ChatColor.BOLD + "LEGENDARY");

					meta.setLore(lore);
					meta.setDisplayName(ChatColor.RED + "CHOAS");
					stack.setItemMeta(meta);

					player.getInventory().addItem(stack);
					player.sendMessage(ChatColor.GOLD + "Fire shall rule.");
				} else {
					player.sendMessage("You do not have permission to do this!");
				}
			}
		}
		// The checks from here on sit outside the instanceof block, but the early return above
		// already guarantees the sender is a player.
		if (label.equalsIgnoreCase("rj")) {
			if (player.hasPermission("rj.use")) {
				ItemStack stack = new ItemStack(Material.FEATHER);
				stacks.add(stack);
				ItemMeta meta = stack.getItemMeta();
				List<String> lore = new ArrayList<String>();
				// /ht writes the same lore, so the listener tells the feather and the blaze rod
				// apart by material only.
				lore.add(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.GREEN
						+ "RARE");

				meta.setLore(lore);
				meta.setDisplayName(ChatColor.DARK_RED + "Rocket Jump");
				stack.setItemMeta(meta);

				player.getInventory().addItem(stack);
				player.sendMessage(ChatColor.DARK_RED + "Time to fly.");
			} else {
				player.sendMessage(ChatColor.RED
						+ "You do not have permission to do this!");
			}
		}
		if (label.equalsIgnoreCase("ht")) {
			if (player.hasPermission("ht.use")) {
				ItemStack stack = new ItemStack(Material.BLAZE_ROD);
				stacks.add(stack);
				ItemMeta meta = stack.getItemMeta();
				List<String> lore = new ArrayList<String>();
				lore.add(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.GREEN
						+ "RARE");
				meta.setLore(lore);
				meta.setDisplayName(ChatColor.DARK_RED + "Healing Totem");
				stack.setItemMeta(meta);

				player.getInventory().addItem(stack);
				player.sendMessage(ChatColor.DARK_RED + "HEAL!");
			} else {
				player.sendMessage(ChatColor.RED
						+ "You do not have permission to do this!");
			}
		}
		if (label.equalsIgnoreCase("us")) {
			if (player.hasPermission("us.use")) {
				ItemStack stack = new ItemStack(Material.STONE_HOE);
				stacks.add(stack);
				ItemMeta meta = stack.getItemMeta();
				List<String> lore = new ArrayList<String>();
				// MAGIC on both parts makes the line render as scrambled characters. The listener
				// compares the raw string with its color codes, so it still matches.
				lore.add(ChatColor.MAGIC + "Rarity:" + ChatColor.MAGIC + "RARE");
				meta.setLore(lore);
				meta.setDisplayName(ChatColor.GOLD + "Ultimate Staff");
				stack.setItemMeta(meta);

				player.getInventory().addItem(stack);
				player.sendMessage(ChatColor.GOLD + "Forged in the first star.");
			} else {
				player.sendMessage(ChatColor.RED + "You do not have permission to do this!");
			}
		}
		if (label.equalsIgnoreCase("blade")) {
			if (player.hasPermission("blade.use")) {
				ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
				stacks.add(sword);
				ItemMeta meta = sword.getItemMeta();
				List<String> lore = new ArrayList<String>();
				lore.add(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.GREEN
						+ "SEMI-RARE");
				meta.setLore(lore);

				meta.setDisplayName(ChatColor.DARK_RED + "Hero's Blade");

				sword.setItemMeta(meta);

				// addUnsafeEnchantment skips level and item-type limits, which allows level 10 on
				// each of these. They are added after setItemMeta because enchantments are stored
				// in the item's meta, so writing the earlier meta back afterwards would replace
				// them.
				sword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 10);
				sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 10);
				sword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
				sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 10);

				player.getInventory().addItem(sword);
				player.sendMessage(ChatColor.GOLD + "Forged in the first dark hole.");
			} else {
				player.sendMessage(ChatColor.RED + "You do not have permission to do this!");
			}
		}
		if (label.equalsIgnoreCase("boomstick") || label.equalsIgnoreCase("bs")) {
			if (player.hasPermission("bs.use")) {
				// Either alias reaches this branch. The ghast tear gets the same lore line as
				// /blade, so the listener tells the two apart by material.
				ItemStack boomstick = new ItemStack(Material.GHAST_TEAR);
				stacks.add(boomstick);
				ItemMeta meta = boomstick.getItemMeta();
				List<String> lore = new ArrayList<String>();
				lore.add(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.GREEN
						+ "SEMI-RARE");

				meta.setLore(lore);
				meta.setDisplayName(ChatColor.DARK_RED + "BOOOM STICK");
				boomstick.setItemMeta(meta);

				player.getInventory().addItem(boomstick);
				player.sendMessage(ChatColor.GOLD + "Highly Explosive.");
			} else {
				player.sendMessage(ChatColor.RED
						+ "You do not have permission to do this!");
			}
		}
		return true;
	}
}
