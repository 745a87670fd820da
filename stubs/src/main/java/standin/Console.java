// Stand-in for a Bukkit server, not a Minecraft server: the console that loads the plug-ins (see README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginClassLoader;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Makes the world "world", loads and enables each plug-in (a jar or a classes folder) from its
 * plugin.yml, then takes console lines; README lists them.
 */
public class Console {
	private final Server server;
	private final World world;
	private final PluginManager pluginManager;
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();

	public Console(PrintStream out, String... plugins) {
		server = new Server(out);
		Bukkit.setServer(server);
		world = server.getWorld("world");
		pluginManager = server.getPluginManager();
		for (String path : plugins) {
			try {
				load(path);
			} catch (Exception error) {
				server.report("Loading " + path, error);
			}
		}
	}

	public static void main(String[] args) throws IOException {
		Console console = new Console(System.out, args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && console.handle(line); line = in.readLine()) {
		}
	}

	@SuppressWarnings("unchecked")
	private void load(String path) throws Exception {
		PluginClassLoader loader = new PluginClassLoader(new File(path).toURI().toURL());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.setup(server, (String) description.get("name"), loader.findResource("config.yml"));
		pluginManager.addPlugin(plugin);
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		for (String command : declared.keySet()) {
			// Only the keys under commands are registered, so aliases that a plugin.yml lists are
			// not commands here, unlike Bukkit, which answers to them too.
			commands.put(command.toLowerCase(), plugin);
		}
		plugin.setEnabled(true);
		try {
			plugin.onEnable();
		} catch (Throwable error) {
			server.report("Enabling " + plugin.getName(), error);
			plugin.setEnabled(false);
		}
	}

	/** Carries out one console line; false for "stop". */
	public boolean handle(String line) {
		String[] word = line.trim().split("\\s+");
		try {
			switch (word[0]) {
			case "stop":
				return false;
			case "join":
				Player joined = new Player(word[1], new Location(world, 0.5, 64, 0.5));
				players.put(word[1], joined);
				pluginManager.callEvent(new PlayerJoinEvent(joined));
				break;
			case "quit":
				Player left = players.remove(word[1]);
				left.setOnline(false);
				pluginManager.callEvent(new PlayerQuitEvent(left));
				break;
			case "move":
				player(word[1]).setLocation(new Location(world, Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4])));
				pluginManager.callEvent(new PlayerMoveEvent(player(word[1])));
				break;
			case "boat":
				// Boarding or leaving the boat here fires no event, unlike Bukkit, which fires a
				// vehicle enter or exit event.
				player(word[1]).setVehicle(word[2].equals("on") ? new Entity(EntityType.BOAT) : null);
				break;
			case "set":
				Block block = block(word);
				block.setType(Material.valueOf(word[4]));
				block.setData(word.length > 5 ? Byte.parseByte(word[5]) : 0);
				break;
			case "time":
				world.setTime(Long.parseLong(word[1]));
				break;
			case "storm":
				world.setStorm(word[1].equals("on"));
				break;
			case "helmet":
				player(word[1]).getInventory().setHelmet(word[2].equals("none") ? null : new ItemStack(Material.valueOf(word[2]), 1, (short) 0));
				break;
			case "food":
				player(word[1]).setFoodLevel(Integer.parseInt(word[2]));
				break;
			case "eat":
				ItemStack food = new ItemStack(Material.valueOf(word[2]), 1, word.length > 3 ? Short.parseShort(word[3]) : 0);
				pluginManager.callEvent(new PlayerItemConsumeEvent(player(word[1]), food));
				break;
			case "click":
				PlayerInteractEvent click = new PlayerInteractEvent(player(word[1]), Action.RIGHT_CLICK_BLOCK, block(word), EquipmentSlot.HAND);
				pluginManager.callEvent(click);
				if (click.isCancelled()) {
					pluginManager.callEvent(new PlayerInteractEvent(player(word[1]), Action.RIGHT_CLICK_BLOCK, block(word), EquipmentSlot.OFF_HAND));
				}
				break;
			case "tick":
				for (int i = Integer.parseInt(word[1]); i > 0; i--) {
					tick();
				}
				break;
			case "status":
				server.print(status(player(word[1])));
				break;
			default:
				command(word);
			}
		} catch (RuntimeException error) {
			server.report("'" + line + "'", error);
		}
		return true;
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name);
		}
		return player;
	}

	/** The block at words 1 to 3 of a line such as "set X Y Z ..." or "click NAME X Y Z". */
	private Block block(String[] word) {
		int at = word[0].equals("set") ? 1 : 2;
		return world.getBlockAt(Integer.parseInt(word[at]), Integer.parseInt(word[at + 1]), Integer.parseInt(word[at + 2]));
	}

	private void tick() {
		world.setTime(world.getTime() + 1);
		server.getScheduler().tick();
		for (Player player : players.values()) {
			player.tickEffects();
		}
	}

	private String status(Player player) {
		ItemStack helmet = player.getInventory().getHelmet();
		String worn = helmet == null ? "none" : helmet.getType() + " damage " + helmet.getDurability() + " lore " + helmet.getItemMeta().getLore();
		return player.getName() + " at " + player.getLocation() + " food " + player.getFoodLevel() + " helmet " + worn + " effects " + player.getActivePotionEffects();
	}

	private void command(String[] word) {
		String label = word[0].startsWith("/") ? word[0].substring(1) : word[0];
		JavaPlugin plugin = commands.get(label.toLowerCase());
		if (plugin == null) {
			server.print("Unknown command");
		} else {
			// The boolean that onCommand returns is dropped, so a false answer prints nothing,
			// unlike Bukkit, which then sends the command's usage text to the sender.
			plugin.onCommand(server.getConsoleSender(), new Command(label.toLowerCase()), label, Arrays.copyOfRange(word, 1, word.length));
		}
	}
}
