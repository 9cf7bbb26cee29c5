// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only eight of Bukkit's codes.
	 */
	DARK_BLUE('1'), BOLD('l'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), RED('c'), GRAY('7'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
