package fr.gallevik.HopperCounter;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Hopper;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.util.BlockIterator;

public class HCListener implements Listener {

	Main plugin;
	
	public HCListener(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * MONITOR priority runs after other handlers, and a move that one of them cancelled is not
	 * counted.
	 */
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onHopperHop(InventoryMoveItemEvent e) {
		// The holder check limits counting to hopper blocks, since only a block state can give the
		// Block whose neighbours are searched.
		if(e.getDestination().getType() == InventoryType.HOPPER && e.getDestination().getHolder() instanceof Hopper) {
			Block b = ((Hopper) e.getDestination().getHolder()).getBlock();
			// Each of the four horizontal sides is checked on its own, so a hopper with counters
			// on two sides bumps both. The count goes up by one per event, whatever the moved
			// stack size: a sign showing 41 reads 42 after one move.
			if(b.getRelative(BlockFace.NORTH).getType().equals(Material.SIGN_POST) || b.getRelative(BlockFace.NORTH).getType().equals(Material.WALL_SIGN)) {
				Sign sign = (Sign) b.getRelative(BlockFace.NORTH).getState();
				if(sign.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "-Counting-")) {
					int i = Integer.parseInt(sign.getLine(1)) + 1;
					sign.setLine(1, String.valueOf(i));
					// getState returns a snapshot, so without update the new count would never
					// reach the block in the world.
					sign.update();
				}
			}
			if(b.getRelative(BlockFace.EAST).getType().equals(Material.SIGN_POST) || b.getRelative(BlockFace.EAST).getType().equals(Material.WALL_SIGN)) {
				Sign sign = (Sign) b.getRelative(BlockFace.EAST).getState();
				if(sign.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "-Counting-")) {
					int i = Integer.parseInt(sign.getLine(1)) + 1;
					sign.setLine(1, String.valueOf(i));
					sign.update();
				}
			}
			if(b.getRelative(BlockFace.WEST).getType().equals(Material.SIGN_POST) || b.getRelative(BlockFace.WEST).getType().equals(Material.WALL_SIGN)) {
				Sign sign = (Sign) b.getRelative(BlockFace.WEST).getState();
				if(sign.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "-Counting-")) {
					int i = Integer.parseInt(sign.getLine(1)) + 1;
					sign.setLine(1, String.valueOf(i));
					sign.update();
				}
			}
			if(b.getRelative(BlockFace.SOUTH).getType().equals(Material.SIGN_POST) || b.getRelative(BlockFace.SOUTH).getType().equals(Material.WALL_SIGN)) {
				Sign sign = (Sign) b.getRelative(BlockFace.SOUTH).getState();
				if(sign.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "-Counting-")) {
					int i = Integer.parseInt(sign.getLine(1)) + 1;
					sign.setLine(1, String.valueOf(i));
					sign.update();
				}
			}
		}
	}
	
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e) {
		// Splitting on single spaces means "/hc  init" gives ["/hc", "", "init"], so args[1] is
		// empty, no subcommand matches and nothing is sent.
		String[] args = e.getMessage().split(" ");
		if(args.length >= 1) {
		if(args[0].equalsIgnoreCase("/hoppercounter") || args[0].equalsIgnoreCase("/hc")) {
			// LOWEST priority lets this handler see the command before others, and cancelling
			// stops the server from treating the text as a command itself.
			e.setCancelled(true);
			if(args.length >= 2) {
			// Subcommands are tested by separate ifs with distinct names, so at most one runs; an
			// unknown subcommand gets no reply.
			if(args[1].equalsIgnoreCase("init")) {
				Block b = getTargetBlock(e.getPlayer());
				// Only wall signs can be initialised, even though the hopper handler also counts
				// on sign posts.
				if(b != null && b.getType().equals(Material.WALL_SIGN)) {
					Sign s = (Sign) b.getState();
					// Requiring all four lines to be empty keeps init from overwriting an existing
					// sign's text.
					if(s.getLine(0).equalsIgnoreCase("") && s.getLine(1).equalsIgnoreCase("") && s.getLine(2).equalsIgnoreCase("") && s.getLine(3).equalsIgnoreCase("")) {
						s.setLine(0, ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "-Counting-");
						s.setLine(1, Integer.toString(0));
						// update reports whether the edited state was written back, and the reply
						// to the player is chosen from that result.
						if(s.update()) {
							e.getPlayer().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.BLUE + "HopperCounter" + ChatColor.DARK_GRAY + "] " + ChatColor.GREEN + "Counter successfully created");
						} else {
							e.getPlayer().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.BLUE + "HopperCounter" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "Can't create counter");
						}
					} else {
						e.getPlayer().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.BLUE + "HopperCounter" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "This sign isn't empty");
					}
				} else {
					e.getPlayer().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.BLUE + "HopperCounter" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "This isn't a wall sign");
				}
			}
			if(args[1].equalsIgnoreCase("reset")) {
				Block b = getTargetBlock(e.getPlayer());
				if(b != null && b.getType().equals(Material.WALL_SIGN)) {
					Sign s = (Sign) b.getState();
					// The header is compared ignoring case, the same test the hopper handler uses
					// to recognise a counter.
					if(s.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "-Counting-")) {
						s.setLine(1, "0");
						if(s.update()) {
							e.getPlayer().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.BLUE + "HopperCounter" + ChatColor.DARK_GRAY + "] " + ChatColor.GREEN + "Counter reseted");
						} else {
							e.getPlayer().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.BLUE + "HopperCounter" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "Can't reset counter");
						}
					} else {
						e.getPlayer().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.BLUE + "HopperCounter" + ChatColor.DARK_GRAY + "] " + ChatColor.RED + "This isn't a counter");
					}
				} else {
					e.getPlayer().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.BLUE + "HopperCounter" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "This isn't a counter");
				}
			}
			if(args[1].equalsIgnoreCase("help")) {
				e.getPlayer().sendMessage(ChatColor.GREEN + "---------------");
				e.getPlayer().sendMessage(ChatColor.BLUE + "HopperCounter Commands");
				e.getPlayer().sendMessage(ChatColor.GREEN + "/hc" + ChatColor.GRAY + ": Display plugin's informations");
				e.getPlayer().sendMessage(ChatColor.GREEN + "/hc init" + ChatColor.GRAY + ": Create a counter when a wall sign is targeted");
				e.getPlayer().sendMessage(ChatColor.GREEN + "/hc help" + ChatColor.GRAY + ": Display plugin's commands");
				e.getPlayer().sendMessage(ChatColor.GREEN + "/hc reset" + ChatColor.GRAY + ": Reset the targeted counter");
				e.getPlayer().sendMessage(ChatColor.GREEN + "---------------");
			}
			} else {
				// Reached when the command word has no subcommand, as in a bare "/hc".
				e.getPlayer().sendMessage(ChatColor.GREEN + "---------------");
				e.getPlayer().sendMessage(ChatColor.BLUE + "HopperCounter V1");
				e.getPlayer().sendMessage(ChatColor.GRAY + "Plugin by" + ChatColor.GOLD + " Jordan Sample");
				e.getPlayer().sendMessage(ChatColor.GRAY + "MC Version: " + ChatColor.GOLD +"1.7.2");
				e.getPlayer().sendMessage(ChatColor.GREEN + "---------------");
			}
		}
		}
	}
		
	// First non-air block within 10 blocks of the player's line of sight, or null
	public Block getTargetBlock(Player p){
		// The iterator walks the blocks along the player's line of sight, from the eye outward, up
		// to the 10-block limit.
		BlockIterator bit = new BlockIterator(p, 10);
		Block b;
		while(bit.hasNext()){
			b = bit.next();
			// Any non-air block ends the search, so a solid block standing between the player and
			// a sign is returned instead of the sign.
			if(b.getType() != Material.AIR){
				return b;
			}
		}
		return null;
	}
	
}
