// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	/**
	 * Holds nine of Bukkit's codes; the real enum has more.
	 */
	AQUA('b'), BOLD('l'), DARK_PURPLE('5'), DARK_RED('4'), GOLD('6'), GREEN('a'), MAGIC('k'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
