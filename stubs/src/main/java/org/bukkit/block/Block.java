// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.Server;

public class Block {

	private final Server server;
	private final int x, y, z;
	private Material type = Material.AIR;
	/**
	 * Sign text lives on the block here; Bukkit's Block has no such field.
	 */
	String[] lines = {"", "", "", ""};

	public Block(Server server, int x, int y, int z) {
		this.server = server;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		lines = new String[] {"", "", "", ""};
	}

	public Block getRelative(BlockFace face) {
		return server.getBlock(x + face.modX, y, z + face.modZ);
	}

	public BlockState getState() {
		if(type == Material.HOPPER) {
			return new Hopper(this);
		}
		if(type == Material.SIGN_POST || type == Material.WALL_SIGN) {
			return new Sign(this);
		}
		return new BlockState(this);
	}
}
