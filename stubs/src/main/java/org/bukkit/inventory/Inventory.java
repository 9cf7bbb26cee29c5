// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryType type;
	private final Object holder;

	public Inventory(InventoryType type, Object holder) {
		this.type = type;
		this.holder = holder;
	}

	public InventoryType getType() {
		return type;
	}

	/**
	 * Typed Object, not Bukkit's InventoryHolder.
	 */
	public Object getHolder() {
		return holder;
	}
}
