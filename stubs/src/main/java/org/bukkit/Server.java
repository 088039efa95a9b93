// Stand-in for a Bukkit server, not the real one: loads a plug-in and lets a console act as its players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<String> lines = new ArrayList<>();
	public final List<ShapedRecipe> recipes = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private JavaPlugin plugin;

	// args[0]: the plug-in's jar or classes folder; then one console line after another
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
		// Reads only the main, name and commands keys; Bukkit also refuses a plugin.yml without a
		// version.
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((name, command) -> {
			server.commands.put(name, new Command(name));
			command.getOrDefault("aliases", List.of()).forEach(alias -> server.commands.put(alias, new Command(name)));
		});
		server.plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.name = (String) yml.get("name");
		server.plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line.trim().split("\\s+"));
		}
		server.plugin.onDisable();
	}

	/**
	 * Matches exact names only, whereas Bukkit servers also find an online player by the start of
	 * the name.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	private Player player(String name) {
		if (!players.containsKey(name)) {
			throw new NoSuchElementException(name + " has not joined");
		}
		return players.get(name);
	}

	private static int number(String[] words, int i, int otherwise) {
		return words.length > i ? Integer.parseInt(words[i]) : otherwise;
	}

	private void run(String[] words) {
		try {
			switch (words[0]) {
			case "join" -> players.put(words[1], new Player(words[1],
					new Location(world, number(words, 2, 0), number(words, 3, 64), number(words, 4, 0))));
			case "op", "deop" -> player(words[1]).op = words[0].equals("op");
			case "block" -> world.getBlockAt(number(words, 1, 0), number(words, 2, 0), number(words, 3, 0))
					.setType(Material.valueOf(words[4].toUpperCase()));
			case "hurt" -> {
				Player player = player(words[1]);
				player.setHealth(player.health - number(words, 2, 0));
				player.setFoodLevel(player.food - number(words, 2, 0));
			}
			default -> act(player(words[0]), words);
			}
		} catch (Exception e) {
			Bukkit.log(e instanceof NoSuchElementException ? e.getMessage() : "not understood: " + String.join(" ", words));
		}
	}

	private void act(Player player, String[] words) throws ReflectiveOperationException {
		if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			Command command = commands.get(label.toLowerCase());
			if (command == null) {
				player.sendMessage("Unknown command");
			} else {
				// The result of onCommand is ignored here, while Bukkit sends the command's usage
				// message when it returns false.
				plugin.onCommand(player, command, label, Arrays.copyOfRange(words, 2, words.length));
			}
			return;
		}
		switch (words[1]) {
		case "give" -> player.getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), number(words, 3, 1)));
		case "hold" -> player.getInventory().held = Objects.checkIndex(number(words, 2, -1), 36);
		case "click" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(
				Map.of("air", "RIGHT_CLICK_AIR", "block", "RIGHT_CLICK_BLOCK", "left", "LEFT_CLICK_AIR").get(words[2]))));
		case "craft" -> {
			String grid = String.join(",", Arrays.copyOfRange(words, 2, 5)).toUpperCase() + ",";
			for (ShapedRecipe recipe : recipes) {
				String[] shape = recipe.getShape();
				// the shape moved right and down in the 3 by 3 grid by each offset it fits at
				for (int offset = 0; offset < 9; offset++) {
					String cells = "";
					for (int cell = 0; cell < 9; cell++) {
						int row = cell / 3 - offset / 3, column = cell % 3 - offset % 3;
						char key = row >= 0 && row < shape.length && column >= 0 && column < shape[row].length() ? shape[row].charAt(column) : ' ';
						cells += recipe.getIngredientMap().getOrDefault(key, Material.AIR) + ",";
					}
					// Only the shape as given is tried; the game also accepts its left-right
					// mirror.
					if (cells.equals(grid) && offset / 3 + shape.length <= 3 && offset % 3 + shape[0].length() <= 3) {
						player.getInventory().addItem(recipe.getResult().clone());
						return;
					}
				}
			}
			Bukkit.log(player.getName() + ": no recipe");
		}
		default -> throw new IllegalArgumentException();
		}
	}
}
