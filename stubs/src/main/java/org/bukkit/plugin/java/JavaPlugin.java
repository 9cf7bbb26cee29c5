// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;

/**
 * Bukkit's JavaPlugin is abstract.
 */
public class JavaPlugin {

	private Server server;

	public void init(Server server) {
		this.server = server;
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}
}
