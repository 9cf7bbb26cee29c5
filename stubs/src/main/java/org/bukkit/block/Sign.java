// Stand-in for the Bukkit API: a snapshot of a sign, written back to the world by update().
package org.bukkit.block;

import org.bukkit.Material;

public class Sign extends BlockState {

	private final Material type;
	private final String[] lines;

	Sign(Block block) {
		super(block);
		type = block.getType();
		lines = block.lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public boolean update() {
		if(getBlock().getType() != type) {
			return false;
		}
		getBlock().lines = lines.clone();
		return true;
	}
}
