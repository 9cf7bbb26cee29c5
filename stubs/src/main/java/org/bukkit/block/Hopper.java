// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Hopper extends BlockState {

	Hopper(Block block) {
		super(block);
	}

	/**
	 * Has no slots, unlike Bukkit's.
	 */
	public Inventory getInventory() {
		return new Inventory(InventoryType.HOPPER, this);
	}
}
