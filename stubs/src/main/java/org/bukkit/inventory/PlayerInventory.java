// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class PlayerInventory {
	private final String owner;
	private final ItemStack[] slots = new ItemStack[36];
	public int held;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	// each stack goes into the first empty slot
	public void addItem(ItemStack... items) {
		// Unlike Bukkit, this does not first merge items into partial stacks of the same item, and
		// it returns no map of leftovers.
		for (ItemStack item : items) {
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] == null) {
					slots[i] = item;
					Bukkit.log(owner + ": slot " + i + " gets " + item);
					break;
				}
			}
		}
	}

	public boolean contains(Material type) {
		for (ItemStack slot : slots) {
			if (slot != null && slot.getType() == type) {
				return true;
			}
		}
		return false;
	}

	// takes each stack's amount of its type from the slots that hold it
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.amount;
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] != null && slots[i].getType() == item.getType()) {
					int taken = Math.min(left, slots[i].amount);
					left -= taken;
					slots[i].amount -= taken;
					if (slots[i].amount == 0) {
						slots[i] = null;
					}
					Bukkit.log(owner + ": slot " + i + " loses " + taken + " " + item.getType());
				}
			}
		}
	}

	public ItemStack getItemInHand() {
		return slots[held] == null ? new ItemStack(Material.AIR) : slots[held];
	}
}
