/*
 * Runs the plug-in in an in-memory Server, where set lines place blocks and sign text, hop fires a
 * hopper move and slash lines are the player's commands. Each test gets a new Server, so messages
 * holds only replies to its own commands.
 */
package fr.gallevik.HopperCounter;

import static org.junit.Assert.*;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.block.Hopper;
import org.bukkit.block.Sign;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Test;

public class HopperCounterTest {

	static final String HEADER = ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "-Counting-";
	Server server = new Server();
	List<String> messages = server.getPlayer().messages;

	@Before
	public void load() throws Exception {
		server.load();
		// Points the view from the eye at (0.5, 1.62, 0.5) toward the centre of (0, 1, 3), where
		// the init and reset tests put their sign.
		server.run("look 0 1 3");
	}

	String line(int x, int z, int i) {
		return ((Sign) server.getBlock(x, 1, z).getState()).getLine(i);
	}

	boolean said(String command, String end) {
		server.run(command);
		// endsWith lets any text before the expected words pass.
		return messages.get(messages.size() - 1).endsWith(end);
	}

	@Test
	public void loadsFromPluginYml() {
		server.run("/hc");
		assertEquals(ChatColor.BLUE + "HopperCounter V1", messages.get(1));
	}

	@Test
	public void counts() {
		server.run("set 0 1 0 HOPPER");
		server.run("set 0 1 -1 WALL_SIGN " + HEADER + "|41");
		server.run("set 1 1 0 SIGN_POST " + HEADER + "|0");
		// Header without the colours: expected to stay at 5 after the hop.
		server.run("set -1 1 0 WALL_SIGN -Counting-|5");
		server.run("hop 0 1 0");
		assertEquals("42", line(0, -1, 1));
		// Sign posts count too: 0 becomes 1.
		assertEquals("1", line(1, 0, 1));
		assertEquals("5", line(-1, 0, 1));
		Hopper hopper = (Hopper) server.getBlock(0, 1, 0).getState();
		// A move whose destination is CHEST-typed, though held by the hopper, must leave 42
		// unchanged.
		server.getPluginManager().callEvent(new InventoryMoveItemEvent(new Inventory(InventoryType.CHEST, hopper)));
		assertEquals("42", line(0, -1, 1));
		server.run("set 0 1 1 SIGN_POST " + HEADER + "|x");
		server.run("hop 0 1 0");
		// A non-numeric count is expected to be left as it is.
		assertEquals("x", line(0, 1, 1));
	}

	@Test
	public void information() {
		server.run("/hc foo");
		assertTrue(messages.isEmpty());
		assertTrue(said("/hoppercounter", "---------------"));
		assertEquals(5, messages.size());
	}

	@Test
	public void init() {
		server.run("set 0 1 3 WALL_SIGN");
		assertTrue(said("/hc init", ChatColor.GREEN + "Counter successfully created"));
		assertEquals(HEADER, line(0, 3, 0));
		assertEquals("0", line(0, 3, 1));
	}

	@Test
	public void initErrors() {
		server.run("set 0 1 3 WALL_SIGN ||hi|");
		assertTrue(said("/hc init", ChatColor.RED + "This sign isn't empty"));
		assertEquals("hi", line(0, 3, 2));
		server.run("set 0 1 3 SIGN_POST");
		assertTrue(said("/hc init", ChatColor.RED + "This isn't a wall sign"));
		server.run("set 0 1 -11 WALL_SIGN");
		server.run("look 0 1 -11");
		// A wall sign at (0, 1, -11), about 11 blocks from the eye, is also rejected.
		assertTrue(said("/hc init", ChatColor.RED + "This isn't a wall sign"));
	}

	@Test
	public void reset() {
		server.run("set 0 1 3 WALL_SIGN " + HEADER + "|41|a|b");
		assertTrue(said("/hc reset", ChatColor.GREEN + "Counter reseted"));
		assertEquals("0", line(0, 3, 1));
		assertEquals("b", line(0, 3, 3));
	}

	@Test
	public void resetErrors() {
		server.run("set 0 1 3 WALL_SIGN -Counting-|41");
		assertTrue(said("/hc reset", ChatColor.RED + "This isn't a counter"));
		assertEquals("41", line(0, 3, 1));
		server.run("set 0 1 3 SIGN_POST " + HEADER + "|41");
		// A sign post with the header expects the same text in gray, not red.
		assertTrue(said("/hc reset", ChatColor.GRAY + "This isn't a counter"));
	}

	@Test
	public void help() {
		server.run("/hc help");
		assertEquals(7, messages.size());
		assertEquals(ChatColor.GREEN + "/hc reset" + ChatColor.GRAY + ": Reset the targeted counter", messages.get(5));
	}
}
