/*
 * Adds two shaped crafting recipes to the server as soon as it is constructed. Both results carry
 * an "ULTIMATE" rarity lore line: shears made from two obsidian on a diagonal, and a gold hoe made
 * from two gold blocks over two blaze rods.
 */
package me.main.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class MainCraftingRecipe implements Listener {

	public MainCraftingRecipe() {
		ItemStack shears = new ItemStack(Material.SHEARS);
		ItemMeta meta = shears.getItemMeta();
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.RED
				+ ChatColor.YELLOW + "ULTIMATE");
		meta.setLore(lore);
		// In Bukkit, getItemMeta hands out a copy, so the lore only reaches the item through
		// setItemMeta.
		shears.setItemMeta(meta);
		// MainTest crafts this two-by-two diagonal in the lower right of the grid.
		Bukkit.addRecipe(new ShapedRecipe(shears).shape(" O", "O ")
				.setIngredient('O', Material.OBSIDIAN));

		ItemStack hoe = new ItemStack(Material.GOLD_HOE);
		meta = hoe.getItemMeta();
		lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_PURPLE + "Rarity:" + ChatColor.RED
				+ ChatColor.RED + "ULTIMATE");
		meta.setLore(lore);
		hoe.setItemMeta(meta);
		// The rods must run straight down under the right-hand gold block; MainTest finds no
		// recipe when they lie on a diagonal.
		Bukkit.addRecipe(new ShapedRecipe(hoe).shape("GG", " B", " B")
				.setIngredient('G', Material.GOLD_BLOCK)
				.setIngredient('B', Material.BLAZE_ROD));
	}
}
