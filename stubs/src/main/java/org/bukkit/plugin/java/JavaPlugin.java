// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
	public String name;

	public Server getServer() {
		return Bukkit.server;
	}

	// a server's plug-in logger: each line goes to the console with the plug-in's name before it
	public Logger getLogger() {
		return new Logger(name, null) {
			public void log(LogRecord record) {
				Bukkit.log("[" + name + "] " + record.getMessage());
			}
		};
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
