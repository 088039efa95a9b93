// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.ShapedRecipe;

public class Bukkit {
	public static Server server;

	public static boolean addRecipe(ShapedRecipe recipe) {
		return server.recipes.add(recipe);
	}

	// every change to a player or the world: printed, and kept for the tests, without colour codes
	public static void log(String line) {
		line = line.replaceAll("\u00a7.", "");
		server.lines.add(line);
		System.out.println(line);
	}
}
