// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class Player {

	private final Server server;
	public final List<String> messages = new ArrayList<>();
	/**
	 * The eye never moves, unlike a Bukkit player's eye location.
	 */
	public final double[] eye = {0.5, 1.62, 0.5};
	public final double[] direction = {0, 0, 1};

	public Player(Server server) {
		this.server = server;
	}

	public Server getServer() {
		return server;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}

	public void lookAt(int x, int y, int z) {
		double[] to = {x + 0.5 - eye[0], y + 0.5 - eye[1], z + 0.5 - eye[2]};
		double length = Math.sqrt(to[0] * to[0] + to[1] * to[1] + to[2] * to[2]);
		for(int i = 0; i < 3; i++) {
			direction[i] = to[i] / length;
		}
	}
}
