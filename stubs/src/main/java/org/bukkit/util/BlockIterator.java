// Stand-in for the Bukkit API: the blocks on the line of sight, nearest first.
package org.bukkit.util;

import java.util.Iterator;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockIterator implements Iterator<Block> {

	private final Player player;
	private final int maxDistance;
	private final int[] position = new int[3], step = new int[3];
	// Per axis: the distance along the line to the next block boundary, and between two boundaries.
	private final double[] next = new double[3], delta = new double[3];
	private double distance;

	public BlockIterator(Player player, int maxDistance) {
		this.player = player;
		this.maxDistance = maxDistance;
		for(int i = 0; i < 3; i++) {
			double eye = player.eye[i], d = player.direction[i];
			position[i] = (int) Math.floor(eye);
			step[i] = d > 0 ? 1 : -1;
			delta[i] = Math.abs(1 / d);
			next[i] = (d > 0 ? position[i] + 1 - eye : eye - position[i]) * delta[i];
		}
	}

	@Override
	public boolean hasNext() {
		return distance <= maxDistance;
	}

	@Override
	public Block next() {
		Block block = player.getServer().getBlock(position[0], position[1], position[2]);
		int i = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
		distance = next[i];
		next[i] += delta[i];
		position[i] += step[i];
		return block;
	}
}
