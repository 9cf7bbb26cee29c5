// Stand-in for a Minecraft server: a world, one player, the plug-in from plugin.yml, a console.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Player player = new Player(this);

	public Block getBlock(int x, int y, int z) {
		// Unlike Bukkit, which gets blocks from a World, any coordinate gives a block here, made
		// as AIR on first use.
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(this, x, y, z));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer() {
		return player;
	}

	// Creates the class that plugin.yml's main: line names, gives it the server and enables it.
	public void load() throws Exception {
		Properties description = new Properties();
		// plugin.yml is parsed as Java properties, not as YAML like Bukkit, so only flat key:
		// value lines come through.
		description.load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
	}

	public void run(String line) {
		if(line.startsWith("/")) {
			pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, line));
			return;
		}
		String[] words = line.split(" ", 6);
		int x = Integer.parseInt(words[1]), y = Integer.parseInt(words[2]), z = Integer.parseInt(words[3]);
		Block block = getBlock(x, y, z);
		switch(words[0]) {
		case "set":
			block.setType(Material.valueOf(words[4]));
			if(words.length > 5) {
				Sign sign = (Sign) block.getState();
				String[] text = words[5].split("\\|", -1);
				for(int i = 0; i < text.length; i++) {
					sign.setLine(i, text[i]);
				}
				sign.update();
			}
			break;
		case "look":
			player.lookAt(x, y, z);
			break;
		case "hop":
			pluginManager.callEvent(new InventoryMoveItemEvent(((Hopper) block.getState()).getInventory()));
			break;
		case "show":
			System.out.println(block.getType());
			if(block.getState() instanceof Sign sign) {
				for(int i = 0; i < 4; i++) {
					System.out.println("  " + sign.getLine(i));
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			try {
				server.run(in.nextLine());
			} catch(RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
	}
}
