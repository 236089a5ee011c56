/*
 * Handles the Bukkit events behind leaderboard signs and their inventory menus. A sign whose first
 * line is "[leaderheads]" is turned into a registered sign for a type, rank and optional period
 * through LeaderboardSigns. Right-clicking a registered sign, or typing a handler's configured
 * command, opens that handler's menu pages. Breaking a sign, or its support block turning to air,
 * removes its registration. Most handlers scan every CollectorConfig from
 * DataCollectorLoader.getAllHandlers() and match signs by comparing blocks, so they rely on each
 * handler's sign locations being kept current.
 */
package me.robin.leaderheads.listeners;

import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.DataCollector;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;
import me.robin.leaderheads.refresh.SignRefresher;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.utils.LeaderHeadsUtils;
import me.robin.leaderheads.utils.LeaderboardSigns;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Sign;

public class LeaderboardListener implements Listener {

    /**
     * Static array shared by all instances. The static block starts it as five null slots, and
     * setCollectors replaces the whole reference rather than filling slots.
     */
    private static CollectorConfig[] collectors;

    static {
        setCollectors(new CollectorConfig[5]);
    }

    public LeaderboardListener() {
        // The listener registers itself, so creating an instance is all it takes for it to receive
        // events.
        Bukkit.getPluginManager().registerEvents(this, LeaderHeads.getInstance());
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        LeaderHeads heads = LeaderHeads.getInstance();
        // The player's name and UUID go into the database player list before anything else runs on
        // join.
        heads.getDatabase().getPlayers().addPlayer(event.getPlayer().getName(), event.getPlayer().getUniqueId());
        Player player = event.getPlayer();
        if (player.hasPermission("leaderheads.warnings")) {
            LeaderHeads.getInstance().getReporter().sendWarnings(event.getPlayer());
        }
        // Sign refresh is the last step on join, after the database entry and any warnings.
        SignRefresher.refresh(event.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        LeaderHeads.getInstance().getPlayerTracker().removePlayer(event.getPlayer());
    }

    /**
     * Matches case-insensitively against LeaderHeadsUtils.dataTypes, cutting each listed name to
     * at most 16 characters first. For example, a listed name of 20 characters matches a type
     * equal to its first 16 characters, and a listed name of 5 characters is compared whole.
     */
    private boolean isListedName(String name) {
        for (String listed : LeaderHeadsUtils.dataTypes) {
            if (name.equalsIgnoreCase(listed.substring(0, Math.min(16, listed.length())))) {
                return true;
            }
        }
        return false;
    }

    @EventHandler
    public void onSignChange(SignChangeEvent event) {
        if (!event.getPlayer().hasPermission("leaderheads.manage")) {
            return;
        }
        if (!event.getLine(0).equalsIgnoreCase("[leaderheads]")) {
            return;
        }
        // The type on the second line is lowercased and cut to at most 16 characters, the same
        // limit isListedName applies to the listed names.
        String line = normalize(event.getLine(1));
        String type = line.substring(0, Math.min(16, line.length()));
        if (event.getLine(2).isEmpty()) {
            event.getPlayer()
                    .sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7bYou must put a valid number on the third line");
            return;
        }
        // Zero doubles as the "no valid rank" marker. Both a parse failure and an entered 0 or
        // negative number reach the rejection below.
        int rank = 0;
        try {
            rank = Integer.parseInt(event.getLine(2).replaceAll("", "").replaceAll("", ""));
        } catch (NumberFormatException e) {
            // an unparsable rank stays 0 and is rejected below
        }
        if (rank <= 0) {
            event.getPlayer()
                    .sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7bYou must put a valid number on the third line");
            return;
        }
        Location location = event.getBlock().getLocation();
        String identifier = normalize(event.getLine(3));

        // A non-empty fourth line selects a period board. Such a sign is stored with its
        // BoardPeriod and skips the isListedName check entirely.
        if (!identifier.isEmpty()) {
            if (BoardPeriod.fromName(identifier) == null) {
                event.getPlayer().sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7bUnknown identifier " + identifier);
                return;
            }
            event.getPlayer()
                    .sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7b" + LeaderHeadsUtils.uppercaseFirst(identifier)
                    + " " + type + " sign added.");
            LeaderboardSigns.addSign(type, location, rank, BoardPeriod.fromName(identifier));
            updateLeaderboard(type, event.getPlayer());
            return;
        }

        // For a listed type the sign is stored and refreshed first. Only afterwards does the code
        // check for a loaded collector of that exact name, so a listed type with no collector is
        // still saved but gets the setserver hint.
        if (isListedName(type)) {
            event.getPlayer()
                    .sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7b" + type + " sign added at "
                    + location.getBlockX() + ", " + location.getBlockY() + ", "
                    + location.getBlockZ() + " !");
            LeaderboardSigns.addSign(type, location, rank);
            updateLeaderboard(type, event.getPlayer());
            for (DataCollector collector : DataCollectorLoader.getCollectors()) {
                if (collector.getName().equals(type)) {
                    return;
                }
            }
            event.getPlayer()
                    .sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7bThe plugin for this leaderboard is not installed. Are you synchronizing it from another server? If so, use '/leaderheads setserver <server>' now.");
            return;
        }

        // An unknown type always gets the list of types first. It is then stored only on a MySQL
        // database, and updateLeaderboard is not called for it.
        event.getPlayer().sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7a\u00a7lTypes:");
        Player player = event.getPlayer();
        LeaderHeadsUtils.sendList(player);
        if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
            // unknown types are still stored, they may be synchronized from another server
            event.getPlayer()
                    .sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7b" + type + " sign added at "
                    + location.getBlockX() + ", " + location.getBlockY() + ", " + location.getBlockZ()
                    + " !");
            LeaderboardSigns.addSign(type, location, rank);
            event.getPlayer().sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7bUnknown sign type. Are you synchronizing it from another server? If so, use '/leaderheads setserver <server>' now.");
            return;
        }
        event.getPlayer().sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7bUnknown sign type. If you want to synchronize this statistic from another server, please enable MySQL in the database.yml first.");
    }

    /**
     * Refreshes every handler named exactly like the type, using case-sensitive equals, by calling
     * signs(). It then looks for the first collector with that name and starts an asynchronous
     * LeaderboardUpdateTask unless isUpdating() reports one already running. If no collector
     * matches, the player is told the statistic was not found, even though the sign has already
     * been stored by the caller.
     */
    private void updateLeaderboard(String name, Player player) {
        for (CollectorConfig config : DataCollectorLoader.getAllHandlers()) {
            if (config.getName().equals(name)) {
                config.signs();
            }
        }
        for (DataCollector collector : DataCollectorLoader.getCollectors()) {
            if (!collector.getName().equals(name)) {
                continue;
            }
            if (!collector.isUpdating()) {
                player.sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7bA running leaderboard instance was found and the leaderboard will now be updated.");
                new LeaderboardUpdateTask(this, collector).runTaskAsynchronously(LeaderHeads.getInstance());
                return;
            }
            player.sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7bThis leaderboard is already updating at this moment.");
            return;
        }
        player.sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7cCouldn't find statistic, is the correct plugin installed ?");
    }

    /**
     * Lowercases the text before further processing, so a line typed in any case yields the same
     * type or period name.
     */
    private String normalize(String text) {
        return text.toLowerCase().replaceAll("", "").replaceAll("", "");
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        Block clickedBlock = event.getClickedBlock();
        // Only standing and wall signs can open a menu. Any other right-clicked block returns
        // straight away.
        if (clickedBlock.getType() != Material.SIGN_POST && clickedBlock.getType() != Material.WALL_SIGN) {
            return;
        }
        for (CollectorConfig config : DataCollectorLoader.getAllHandlers()) {
            if (!config.isMenuEnabled()) {
                continue;
            }
            // Null lists, null locations and locations in unloaded or missing worlds are skipped.
            // A stale entry cannot stop the search for the clicked sign.
            for (List<Location> list : config.getSignLocationLists()) {
                if (list == null) {
                    continue;
                }
                for (Location location : list) {
                    if (location == null || location.getWorld() == null) {
                        continue;
                    }
                    Block block = location.getBlock();
                    if (block == null) {
                        continue;
                    }
                    if (!block.equals(clickedBlock)) {
                        continue;
                    }
                    // The first sign that matches ends the search. The player gets page 0 only
                    // when pages exist, and no other handler is checked.
                    if (config.getPages() == null) {
                        return;
                    }
                    if (!config.getPages().isEmpty()) {
                        event.getPlayer().openInventory(config.getPages().get(0));
                    }
                    return;
                }
            }
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // A click counts only when the clicked inventory is one of a menu-enabled handler's pages.
        // It is then always cancelled, so items cannot be taken out of the menu.
        for (CollectorConfig config : DataCollectorLoader.getAllHandlers()) {
            if (!config.isMenuEnabled()) {
                continue;
            }
            if (!config.getPages().contains(event.getInventory())) {
                continue;
            }
            event.setCancelled(true);
            ItemStack currentItem = event.getCurrentItem();
            if (currentItem == null) {
                return;
            }
            // Paging goes through PageBackTask and PageNextTask, scheduled with runTask onto the
            // main thread rather than switching inventories inside the click handler. Items are
            // matched by equals against the configured back and next items, so any other item does
            // nothing.
            if (currentItem.equals(LeaderHeads.getInstance().getMenuItems().getItem("back-item"))) {
                new PageBackTask(this, event, config).runTask(LeaderHeads.getInstance());
                return;
            }
            if (event.getCurrentItem().equals(LeaderHeads.getInstance().getMenuItems().getItem("next-item"))) {
                new PageNextTask(this, event, config).runTask(LeaderHeads.getInstance());
                return;
            }
            return;
        }
    }

    @EventHandler
    public void onPreCommand(PlayerCommandPreprocessEvent event) {
        // The whole message, including the leading slash and any arguments, has to equal the
        // configured command, ignoring case. A command typed with extra arguments does not open
        // the menu.
        if (event.getMessage() == null) {
            return;
        }
        for (CollectorConfig config : DataCollectorLoader.getAllHandlers()) {
            if (!config.isMenuEnabled()) {
                continue;
            }
            if (config.getCommand() == null) {
                continue;
            }
            if (!config.getCommand().equalsIgnoreCase(event.getMessage())) {
                continue;
            }
            // The opened flag is set and page 0 is shown before the optional asynchronous refresh.
            // The player sees the current pages at once, and OpenLeaderboardTask updates them
            // afterwards when update-on-open is enabled.
            config.setOpened(true);
            event.getPlayer().openInventory(config.getPages().get(0));
            event.setCancelled(true);
            if (config.isUpdateOnOpen()) {
                new OpenLeaderboardTask(this, config).runTaskAsynchronously(LeaderHeads.getInstance());
            }
            return;
        }
    }

    /**
     * With ignoreCancelled set, breaks already cancelled by another listener never reach this
     * check.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        if (block == null) {
            return;
        }
        if (!block.getType().equals(Material.WALL_SIGN) && !event.getBlock().getType().equals(Material.SIGN_POST)) {
            return;
        }
        for (CollectorConfig config : DataCollectorLoader.getAllHandlers()) {
            for (Map.Entry<Integer, CopyOnWriteArrayList<Location>> entry : config.getSignMap().entrySet()) {
                if (entry == null || entry.getValue() == null) {
                    continue;
                }
                // iterate over a copy, the sign may be removed while looping
                for (Location location : new CopyOnWriteArrayList<>(entry.getValue())) {
                    if (location == null || location.getWorld() == null) {
                        continue;
                    }
                    Block signBlock = location.getBlock();
                    if (signBlock == null) {
                        continue;
                    }
                    if (!signBlock.equals(event.getBlock())) {
                        continue;
                    }
                    // Players without leaderheads.manage cannot break a registered sign. The event
                    // is cancelled at the first match and nothing is removed.
                    if (!event.getPlayer().hasPermission("leaderheads.manage")) {
                        event.setCancelled(true);
                        return;
                    }
                    // A PeriodicDataCollector message names its server when synced, or its period
                    // otherwise. Other handlers report only type and rank.
                    if (config instanceof PeriodicDataCollector) {
                        PeriodicDataCollector synced = (PeriodicDataCollector) config;
                        if (synced.isSynced()) {
                            event.getPlayer().sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7bYou removed a synced sign for type \u00a7a"
                                    + config.getName() + " \u00a7band rank \u00a7a"
                                    + entry.getKey()
                                    + " \u00a7band server \u00a7a" + synced.getServer());
                        } else {
                            event.getPlayer().sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7bYou removed a statistic sign for type \u00a7a"
                                    + config.getName() + " \u00a7band rank \u00a7a"
                                    + entry.getKey()
                                    + " \u00a7band time-type \u00a7a"
                                    + synced.getPeriod().toString());
                        }
                    } else {
                        event.getPlayer()
                                .sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7bYou removed a statistic sign for type \u00a7a"
                                + config.getName() + " \u00a7band rank \u00a7a" + entry.getKey()
                                + " !");
                    }
                    // After the registration is removed, every handler sharing the type name runs
                    // signs(), so boards for other periods or servers of the same type are redrawn
                    // too.
                    LeaderboardSigns.removeSign(config.getName(), location);
                    for (CollectorConfig other : DataCollectorLoader.getAllHandlers()) {
                        if (other.getName().equals(config.getName())) {
                            other.signs();
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void signDetachCheck(BlockPhysicsEvent event) {
        Block block = event.getBlock();
        if (block.getType() != Material.WALL_SIGN) {
            if (block.getType() != Material.SIGN_POST) {
                return;
            }
        }
        // The block state's data is read as a Sign to find the face the sign hangs on. If the
        // neighbouring block there is anything but air, the sign is still supported and nothing
        // happens.
        Sign data = (Sign) block.getState().getData();
        if (event.getBlock().getRelative(data.getAttachedFace()).getType() != Material.AIR) {
            return;
        }
        // The search works like onBreak's but needs no permission, because no player is involved.
        // The removal is announced through LeaderHeadsUtils.announce instead of being sent to one
        // player.
        for (CollectorConfig config : DataCollectorLoader.getAllHandlers()) {
            for (Map.Entry<Integer, CopyOnWriteArrayList<Location>> entry : config.getSignMap().entrySet()) {
                if (entry == null || entry.getValue() == null) {
                    continue;
                }
                for (Location location : new CopyOnWriteArrayList<>(entry.getValue())) {
                    if (location == null || location.getWorld() == null) {
                        continue;
                    }
                    Block signBlock = location.getBlock();
                    if (signBlock == null) {
                        continue;
                    }
                    if (!signBlock.equals(event.getBlock())) {
                        continue;
                    }
                    if (config instanceof PeriodicDataCollector) {
                        PeriodicDataCollector synced = (PeriodicDataCollector) config;
                        if (synced.isSynced()) {
                            LeaderHeadsUtils.announce("\u00a7eLeaderHeads\u00a77> \u00a7bA synced sign for type \u00a7a"
                                    + config.getName() + " \u00a7band rank \u00a7a"
                                    + entry.getKey()
                                    + " \u00a7band server \u00a7a"
                                    + synced.getServer() + " \u00a7bhas been removed");
                        } else {
                            LeaderHeadsUtils.announce("\u00a7eLeaderHeads\u00a77> \u00a7bA statistic sign for type \u00a7a"
                                    + config.getName() + " \u00a7band rank \u00a7a"
                                    + entry.getKey()
                                    + " \u00a7band time-type \u00a7a"
                                    + synced.getPeriod().toString()
                                    + " \u00a7bhas been removed");
                        }
                    } else {
                        LeaderHeadsUtils.announce("\u00a7eLeaderHeads\u00a77> \u00a7bA statistic sign for type \u00a7a"
                                + config.getName() + " \u00a7band rank \u00a7a"
                                + entry.getKey()
                                + " \u00a7bhas been removed");
                    }
                    LeaderboardSigns.removeSign(config.getName(), location);
                    for (CollectorConfig other : DataCollectorLoader.getAllHandlers()) {
                        if (other.getName().equals(config.getName())) {
                            other.signs();
                        }
                    }
                    // Unlike onBreak, the detach check stops after the first matching
                    // registration. Any other registration at the same block stays in place.
                    return;
                }
            }
        }
    }

    /**
     * Replaces the shared static array for all instances. Passing null leaves getCollectors
     * returning null.
     */
    public static void setCollectors(CollectorConfig[] configs) {
        collectors = configs;
    }

    public static CollectorConfig[] getCollectors() {
        return collectors;
    }
}
