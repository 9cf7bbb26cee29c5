// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryMoveItemEvent {

	private final Inventory destination;

	/**
	 * Only the destination, unlike Bukkit.
	 */
	public InventoryMoveItemEvent(Inventory destination) {
		this.destination = destination;
	}

	public Inventory getDestination() {
		return destination;
	}
}
