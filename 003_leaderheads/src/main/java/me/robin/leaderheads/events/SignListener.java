package me.robin.leaderheads.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.database2.TaskScheduler;
import me.robin.leaderheads.database.PlayerInfo;
import me.robin.leaderheads.datacollectors.DataCollector;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.PeriodicDataCollector;
import me.robin.leaderheads.refresh.SignRefresher;
import me.robin.leaderheads.objects.BoardType;
import me.robin.leaderheads.utils.LeaderboardSigns;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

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
import org.bukkit.material.Sign;

public class SignListener implements Listener {

    private final List<String> periodNames = new ArrayList<>();

    private static int state;

    private static final String[] array;

    private static final String[] array2;

    // Unpacks the encrypted string table read by decode
    static {
        String[] decoded = new String[27];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        setState(0);
        char partLength = '\u0006';
        int position = -1;
        int key = 187;
        boolean secondPart = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + partLength).toCharArray();
            int n = 0;
            do {
                int mask;
                switch (n % 7) {
                    case 0:
                        mask = 238;
                        break;
                    case 1:
                        mask = 101;
                        break;
                    case 2:
                        mask = 217;
                        break;
                    case 3:
                        mask = 19;
                        break;
                    case 4:
                        mask = 216;
                        break;
                    case 5:
                        mask = 176;
                        break;
                    default:
                        mask = 129;
                        break;
                }
                chars[n] = (char) (chars[n] ^ (key ^ mask));
                n++;
            } while (n < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += partLength) < packedLength) {
                partLength = packed.charAt(position);
                continue;
            }
            if (secondPart)
                break;
            packed = "";
            packedLength = packed.length();
            partLength = '\u0014';
            position = -1;
            key = 45;
            secondPart = true;
        }
        array = decoded;
        array2 = new String[27];
    }

    public SignListener() {
        Bukkit.getPluginManager().registerEvents(this, LeaderHeads.getInstance());
        for (BoardPeriod period : BoardPeriod.values()) {
            if (period == BoardPeriod.ALLTIME)
                continue;
            periodNames.add(period.toString());
        }

        if (CollectorConfig.getFlags() == null) {
            setState(getState() + 1);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        TaskScheduler.addPlayer(new PlayerInfo(event.getPlayer().getName(), event
                .getPlayer()
                .getUniqueId()));
        int currentState = getState();
        LeaderHeads leaderHeads = LeaderHeads.getInstance();
        leaderHeads.getDatabase().getPlayers().addPlayer(event.getPlayer().getName(), event
                .getPlayer()
                .getUniqueId());
        if (event
                .getPlayer()
                .hasPermission(decode(-14113, -20699))) {
            leaderHeads.getReporter().sendWarnings(event.getPlayer());
        }
        SignRefresher.refresh(event.getPlayer());
        if (currentState != 0)
            CollectorConfig.setFlags(new String[2]);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        LeaderHeads.getInstance().getPlayerTracker().removePlayer(event.getPlayer());
    }

    @EventHandler
    public void onSignChange(SignChangeEvent event) {
        if (!event
                .getPlayer()
                .hasPermission(decode(-14125, -22125)))
            return;

        if (!event.getLine(0).equalsIgnoreCase(decode(-14143, -29120)))
            return;
        String boardName = normalizeSignText(event.getLine(1));

        boolean hasNumber = !event.getLine(2).equals("");
        if (!hasNumber) {
            event.getPlayer().sendMessage(decode(-14136, -30622));
            return;
        }
        int place = 0;
        try {
            place = Integer.parseInt(event.getLine(2).replaceAll(decode(-14119, 29905), "").replaceAll(decode(-14117, 8587), ""));
        } catch (NumberFormatException exception) {
            event.getPlayer().sendMessage(decode(-14136, -30622));
            return;
        }

        if (place <= 0 || place > 100) {
            event.getPlayer().sendMessage(decode(-14136, -30622));
            return;
        }

        Location location = event.getBlock().getLocation();
        String addition = normalizeSignText(event.getLine(3));

        if (addition.isEmpty()) {
            if (LeaderHeadsUtils.dataTypes.contains(boardName)) {
                event.getPlayer().sendMessage(decode(-14127, 23161) + boardName + decode(-14135, 7635) + location.getBlockX() + decode(-14131, -16668) + location.getBlockY() + decode(-14131, -16668) + location
                        .getBlockZ() + decode(-14132, -3389));
                LeaderboardSigns.addSign(boardName, location, place);
                notifyCollector(boardName, event.getPlayer());
                return;
            }
            event.getPlayer().sendMessage(decode(-14122, -28506));
            event.getPlayer().sendMessage(decode(-14141, -22917));
            LeaderHeadsUtils.sendList(event.getPlayer());
            return;
        }
        if (periodNames.contains(addition)) {
            BoardType boardType = null;
            String displayName = null;
            for (DataCollector collector : DataCollectorLoader.getCollectors()) {
                if (collector.getName().equals(boardName)) {
                    boardType = collector.getBoardType();
                    displayName = collector.getTitle();
                    break;
                }
            }
            if (boardType != null && displayName != null) {
                if (!DataCollectorLoader.hasHandler(boardName, BoardPeriod.fromName(addition))) {
                    new BoardCollector(this,
                            BoardPeriod.fromName(addition),
                            LeaderHeads.getInstance(), boardName, boardType, displayName);
                }
            }
            event.getPlayer().sendMessage(decode(-14127, 23161) + addition.substring(0, 1).toUpperCase() + addition.substring(1) + " " + boardName + decode(-14118, 3486));
            LeaderboardSigns.addSign(boardName, location, place, BoardPeriod.fromName(addition));
            notifyCollector(boardName, event.getPlayer());
            return;
        }
        for (PeriodicDataCollector periodCollector : DataCollectorLoader.getHandlers()) {
            String signName = periodCollector.getModifier();
            if (signName == null)
                continue;
            if (signName.equalsIgnoreCase(addition)) {
                boolean isSameDataCollector = periodCollector.getTitle().equalsIgnoreCase(boardName);
                if (isSameDataCollector) {
                    event.getPlayer().sendMessage(decode(-14120, -8724) + addition + decode(-14118, 3486));
                    LeaderboardSigns.addSign(boardName, location, place, periodCollector.getPeriod());
                } else {
                    event.getPlayer().sendMessage(decode(-14121, 30234));
                    return;
                }
                periodCollector.signs();
                new BoardCollectTask(this, periodCollector)
                        .runTaskAsynchronously(LeaderHeads.getInstance());
                return;
            }
        }
        event.getPlayer().sendMessage(decode(-14133, 12676) + addition);
    }

    private void notifyCollector(String name, Player player) {
        for (DataCollector dataCollector : DataCollectorLoader.getCollectors()) {
            if (dataCollector.getName().equals(name)) {
                if (!dataCollector.isUpdating()) {
                    player.sendMessage(decode(-14114, 11764));
                    new CollectorTask(this, dataCollector)
                            .runTaskAsynchronously(LeaderHeads.getInstance());
                    return;
                }
                player.sendMessage(decode(-14130, -12580));
                return;
            }
        }
        player.sendMessage(decode(-14128, 32118));
    }

    private String normalizeSignText(String text) {
        return text.toLowerCase().replaceAll(decode(-14119, 29905), "").replaceAll(decode(-14117, 8587), "");
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;

        Block block = event.getClickedBlock();
        if (block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN) {
            for (CollectorConfig collector : DataCollectorLoader.getAllHandlers()) {
                if (!collector.isActive())
                    continue;
                for (List<Location> locations : collector.getSignLocationLists()) {
                    if (locations == null)
                        continue;
                    for (Location location : locations) {
                        if (location == null)
                            continue;
                        if (location.getWorld() == null)
                            continue;
                        if (location.getBlock() == null)
                            continue;
                        if (location.getBlock().equals(block)) {
                            event.getPlayer().openInventory(collector.getPages().get(0));
                            return;
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        for (CollectorConfig collector : DataCollectorLoader.getAllHandlers()) {
            if (!collector.isActive())
                continue;
            if (event.getInventory().getName().equals(collector.getPages().get(0).getName())) {
                event.setCancelled(true);
                return;
            }
        }
    }

    @EventHandler
    public void onPreCommand(PlayerCommandPreprocessEvent event) {
        if (event.getMessage() == null)
            return;
        for (CollectorConfig collector : DataCollectorLoader.getAllHandlers()) {
            if (!collector.isActive())
                continue;
            if (collector.getCommand() == null)
                continue;
            if (collector.getCommand().equalsIgnoreCase(event.getMessage())) {
                event.getPlayer().openInventory(collector.getPages().get(0));
                event.setCancelled(true);
                return;
            }
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        if (event.getBlock() == null)
            return;
        if (! (event.getBlock().getType().equals(Material.WALL_SIGN) || event.getBlock().getType().equals(Material.SIGN_POST))) {
            return;
        }
        for (CollectorConfig collector : DataCollectorLoader.getAllHandlers()) {

            for (Map.Entry<Integer, CopyOnWriteArrayList<Location>> entry : collector
                    .getSignMap()
                    .entrySet()) {
                if (entry == null)
                    continue;
                if (entry.getValue() == null)
                    continue;
                for (Location location : new CopyOnWriteArrayList<>(entry.getValue())) {
                    if (location == null)
                        continue;
                    if (location.getWorld() == null)
                        continue;
                    if (location.getBlock() == null)
                        continue;
                    if (!location.getBlock().equals(event.getBlock()))
                        continue;

                    boolean canBreak = event.getPlayer().hasPermission(decode(-14125, -22125));

                    if (!canBreak) {
                        event.setCancelled(true);
                        return;
                    }
                    LeaderboardSigns.removeSign(collector.getName(), location);
                    LeaderboardSigns.removeSign(collector.getName(), location);
                    if (collector instanceof PeriodicDataCollector) {
                        PeriodicDataCollector periodCollector = (PeriodicDataCollector) collector;
                        if (periodCollector.getModifier() == null) {
                            event
                                    .getPlayer()
                                    .sendMessage(decode(-14134, -27618) + collector
                                            .getTitle() + decode(-14124, -9536) + entry
                                            .getKey() + decode(-14129, -6329) + periodCollector
                                            .getPeriod()
                                            .toString());
                        } else {
                            event
                                    .getPlayer()
                                    .sendMessage(decode(-14123, -23456) + collector
                                            .getTitle() + decode(-14124, -9536) + entry
                                            .getKey() + decode(-14142, 31835) + periodCollector
                                            .getModifier());
                        }
                        continue;
                    }
                    event
                            .getPlayer()
                            .sendMessage(decode(-14134, -27618) + collector
                                    .getTitle() + decode(-14124, -9536) + entry.getKey() + decode(-14132, -3389));
                }
            }
        }
    }

    @EventHandler
    public void signDetachCheck(BlockPhysicsEvent event) {
        Block block = event.getBlock();
        if (block.getType() != Material.WALL_SIGN && event.getBlock().getType() != Material.SIGN_POST)
            return;

        block = event.getBlock();
        Sign sign = (Sign) block.getState().getData();
        if (event.getBlock().getRelative(sign.getAttachedFace()).getType() != Material.AIR)
            return;

        for (CollectorConfig collector : DataCollectorLoader.getAllHandlers()) {
            for (Map.Entry<Integer, CopyOnWriteArrayList<Location>> entry : collector
                    .getSignMap()
                    .entrySet()) {
                if (entry == null)
                    continue;
                if (entry.getValue() == null)
                    continue;
                for (Location location : new CopyOnWriteArrayList<>(entry.getValue())) {
                    if (location == null)
                        continue;
                    if (location.getWorld() == null)
                        continue;
                    if (location.getBlock() == null)
                        continue;
                    if (!location.getBlock().equals(event.getBlock()))
                        continue;

                    LeaderboardSigns.removeSign(collector.getName(), location);
                    LeaderboardSigns.removeSign(collector.getName(), location);
                    if (collector instanceof PeriodicDataCollector) {
                        PeriodicDataCollector periodCollector = (PeriodicDataCollector) collector;
                        String message;
                        if (periodCollector.getModifier() == null) {
                            message = decode(-14115, 31914) + collector
                                    .getTitle() + decode(-14124, -9536) + entry
                                    .getKey() + decode(-14129, -6329) + periodCollector
                                    .getPeriod()
                                    .toString() + decode(-14116, 27583);
                        } else {
                            message = decode(-14126, 8208) + collector
                                    .getTitle() + decode(-14124, -9536) + entry
                                    .getKey() + decode(-14142, 31835) + periodCollector
                                    .getModifier() + decode(-14116, 27583);
                        }
                        LeaderHeadsUtils.announce(message);
                        continue;
                    }
                    LeaderHeadsUtils.announce(decode(-14115, 31914) + collector
                            .getTitle() + decode(-14124, -9536) + entry.getKey() + decode(-14116, 27583));
                }
            }
        }
    }

    public static void setState(final int n) {
        state = n;
    }

    public static int getState() {
        return state;
    }

    public static int getCode() {
        if (getState() == 0) {
            return 88;
        }
        return 0;
    }

    // Decrypts an entry of the string table once and caches it
    private static String decode(final int index, final int seed) {
        int slot = (index ^ 0xffffc8db) & 0xffff;
        if (array2[slot] == null) {
            char[] charArray = array[slot].toCharArray();
            int key;
            switch (charArray[0] & 0xff) {
                case 0:
                    key = 222;
                    break;
                case 1:
                    key = 139;
                    break;
                case 2:
                    key = 236;
                    break;
                case 3:
                    key = 155;
                    break;
                case 4:
                    key = 196;
                    break;
                case 5:
                    key = 216;
                    break;
                case 6:
                    key = 3;
                    break;
                case 7:
                    key = 177;
                    break;
                case 8:
                    key = 61;
                    break;
                case 9:
                    key = 192;
                    break;
                case 10:
                    key = 67;
                    break;
                case 11:
                    key = 36;
                    break;
                case 12:
                    key = 78;
                    break;
                case 13:
                    key = 8;
                    break;
                case 14:
                    key = 208;
                    break;
                case 15:
                    key = 35;
                    break;
                case 16:
                    key = 159;
                    break;
                case 17:
                    key = 120;
                    break;
                case 18:
                    key = 248;
                    break;
                case 19:
                    key = 56;
                    break;
                case 20:
                    key = 90;
                    break;
                case 21:
                    key = 154;
                    break;
                case 22:
                    key = 163;
                    break;
                case 23:
                    key = 93;
                    break;
                case 24:
                    key = 28;
                    break;
                case 25:
                    key = 131;
                    break;
                case 26:
                    key = 250;
                    break;
                case 27:
                    key = 241;
                    break;
                case 28:
                    key = 162;
                    break;
                case 29:
                    key = 126;
                    break;
                case 30:
                    key = 6;
                    break;
                case 31:
                    key = 113;
                    break;
                case 32:
                    key = 170;
                    break;
                case 33:
                    key = 184;
                    break;
                case 34:
                    key = 114;
                    break;
                case 35:
                    key = 165;
                    break;
                case 36:
                    key = 181;
                    break;
                case 37:
                    key = 157;
                    break;
                case 38:
                    key = 84;
                    break;
                case 39:
                    key = 23;
                    break;
                case 40:
                    key = 237;
                    break;
                case 41:
                    key = 68;
                    break;
                case 42:
                    key = 47;
                    break;
                case 43:
                    key = 115;
                    break;
                case 44:
                    key = 245;
                    break;
                case 45:
                    key = 160;
                    break;
                case 46:
                    key = 7;
                    break;
                case 47:
                    key = 109;
                    break;
                case 48:
                    key = 116;
                    break;
                case 49:
                    key = 19;
                    break;
                case 50:
                    key = 32;
                    break;
                case 51:
                    key = 52;
                    break;
                case 52:
                    key = 81;
                    break;
                case 53:
                    key = 136;
                    break;
                case 54:
                    key = 101;
                    break;
                case 55:
                    key = 111;
                    break;
                case 56:
                    key = 137;
                    break;
                case 57:
                    key = 133;
                    break;
                case 58:
                    key = 37;
                    break;
                case 59:
                    key = 158;
                    break;
                case 60:
                    key = 186;
                    break;
                case 61:
                    key = 148;
                    break;
                case 62:
                    key = 226;
                    break;
                case 63:
                    key = 17;
                    break;
                case 64:
                    key = 215;
                    break;
                case 65:
                    key = 73;
                    break;
                case 66:
                    key = 239;
                    break;
                case 67:
                    key = 94;
                    break;
                case 68:
                    key = 197;
                    break;
                case 69:
                    key = 206;
                    break;
                case 70:
                    key = 180;
                    break;
                case 71:
                    key = 132;
                    break;
                case 72:
                    key = 39;
                    break;
                case 73:
                    key = 223;
                    break;
                case 74:
                    key = 119;
                    break;
                case 75:
                    key = 234;
                    break;
                case 76:
                    key = 117;
                    break;
                case 77:
                    key = 172;
                    break;
                case 78:
                    key = 191;
                    break;
                case 79:
                    key = 224;
                    break;
                case 80:
                    key = 16;
                    break;
                case 81:
                    key = 59;
                    break;
                case 82:
                    key = 231;
                    break;
                case 83:
                    key = 214;
                    break;
                case 84:
                    key = 43;
                    break;
                case 85:
                    key = 198;
                    break;
                case 86:
                    key = 213;
                    break;
                case 87:
                    key = 48;
                    break;
                case 88:
                    key = 143;
                    break;
                case 89:
                    key = 46;
                    break;
                case 90:
                    key = 69;
                    break;
                case 91:
                    key = 178;
                    break;
                case 92:
                    key = 31;
                    break;
                case 93:
                    key = 128;
                    break;
                case 94:
                    key = 254;
                    break;
                case 95:
                    key = 219;
                    break;
                case 96:
                    key = 82;
                    break;
                case 97:
                    key = 54;
                    break;
                case 98:
                    key = 45;
                    break;
                case 99:
                    key = 168;
                    break;
                case 100:
                    key = 153;
                    break;
                case 101:
                    key = 130;
                    break;
                case 102:
                    key = 188;
                    break;
                case 103:
                    key = 156;
                    break;
                case 104:
                    key = 20;
                    break;
                case 105:
                    key = 96;
                    break;
                case 106:
                    key = 174;
                    break;
                case 107:
                    key = 50;
                    break;
                case 108:
                    key = 187;
                    break;
                case 109:
                    key = 142;
                    break;
                case 110:
                    key = 88;
                    break;
                case 111:
                    key = 62;
                    break;
                case 112:
                    key = 243;
                    break;
                case 113:
                    key = 171;
                    break;
                case 114:
                    key = 27;
                    break;
                case 115:
                    key = 104;
                    break;
                case 116:
                    key = 232;
                    break;
                case 117:
                    key = 135;
                    break;
                case 118:
                    key = 11;
                    break;
                case 119:
                    key = 107;
                    break;
                case 120:
                    key = 9;
                    break;
                case 121:
                    key = 112;
                    break;
                case 122:
                    key = 106;
                    break;
                case 123:
                    key = 145;
                    break;
                case 124:
                    key = 164;
                    break;
                case 125:
                    key = 152;
                    break;
                case 126:
                    key = 221;
                    break;
                case 127:
                    key = 110;
                    break;
                case 128:
                    key = 127;
                    break;
                case 129:
                    key = 173;
                    break;
                case 130:
                    key = 86;
                    break;
                case 131:
                    key = 228;
                    break;
                case 132:
                    key = 182;
                    break;
                case 133:
                    key = 55;
                    break;
                case 134:
                    key = 85;
                    break;
                case 135:
                    key = 0;
                    break;
                case 136:
                    key = 5;
                    break;
                case 137:
                    key = 210;
                    break;
                case 138:
                    key = 202;
                    break;
                case 139:
                    key = 193;
                    break;
                case 140:
                    key = 169;
                    break;
                case 141:
                    key = 60;
                    break;
                case 142:
                    key = 235;
                    break;
                case 143:
                    key = 44;
                    break;
                case 144:
                    key = 66;
                    break;
                case 145:
                    key = 220;
                    break;
                case 146:
                    key = 141;
                    break;
                case 147:
                    key = 253;
                    break;
                case 148:
                    key = 246;
                    break;
                case 149:
                    key = 122;
                    break;
                case 150:
                    key = 176;
                    break;
                case 151:
                    key = 121;
                    break;
                case 152:
                    key = 125;
                    break;
                case 153:
                    key = 70;
                    break;
                case 154:
                    key = 140;
                    break;
                case 155:
                    key = 204;
                    break;
                case 156:
                    key = 249;
                    break;
                case 157:
                    key = 34;
                    break;
                case 158:
                    key = 41;
                    break;
                case 159:
                    key = 97;
                    break;
                case 160:
                    key = 12;
                    break;
                case 161:
                    key = 13;
                    break;
                case 162:
                    key = 179;
                    break;
                case 163:
                    key = 166;
                    break;
                case 164:
                    key = 63;
                    break;
                case 165:
                    key = 201;
                    break;
                case 166:
                    key = 102;
                    break;
                case 167:
                    key = 40;
                    break;
                case 168:
                    key = 14;
                    break;
                case 169:
                    key = 190;
                    break;
                case 170:
                    key = 2;
                    break;
                case 171:
                    key = 98;
                    break;
                case 172:
                    key = 255;
                    break;
                case 173:
                    key = 161;
                    break;
                case 174:
                    key = 134;
                    break;
                case 175:
                    key = 95;
                    break;
                case 176:
                    key = 240;
                    break;
                case 177:
                    key = 100;
                    break;
                case 178:
                    key = 244;
                    break;
                case 179:
                    key = 64;
                    break;
                case 180:
                    key = 87;
                    break;
                case 181:
                    key = 75;
                    break;
                case 182:
                    key = 227;
                    break;
                case 183:
                    key = 242;
                    break;
                case 184:
                    key = 92;
                    break;
                case 185:
                    key = 185;
                    break;
                case 186:
                    key = 212;
                    break;
                case 187:
                    key = 230;
                    break;
                case 188:
                    key = 76;
                    break;
                case 189:
                    key = 247;
                    break;
                case 190:
                    key = 189;
                    break;
                case 191:
                    key = 74;
                    break;
                case 192:
                    key = 229;
                    break;
                case 193:
                    key = 57;
                    break;
                case 194:
                    key = 42;
                    break;
                case 195:
                    key = 217;
                    break;
                case 196:
                    key = 207;
                    break;
                case 197:
                    key = 1;
                    break;
                case 198:
                    key = 124;
                    break;
                case 199:
                    key = 183;
                    break;
                case 200:
                    key = 53;
                    break;
                case 201:
                    key = 22;
                    break;
                case 202:
                    key = 175;
                    break;
                case 203:
                    key = 30;
                    break;
                case 204:
                    key = 138;
                    break;
                case 205:
                    key = 72;
                    break;
                case 206:
                    key = 233;
                    break;
                case 207:
                    key = 147;
                    break;
                case 208:
                    key = 103;
                    break;
                case 209:
                    key = 225;
                    break;
                case 210:
                    key = 91;
                    break;
                case 211:
                    key = 149;
                    break;
                case 212:
                    key = 105;
                    break;
                case 213:
                    key = 77;
                    break;
                case 214:
                    key = 10;
                    break;
                case 215:
                    key = 238;
                    break;
                case 216:
                    key = 118;
                    break;
                case 217:
                    key = 199;
                    break;
                case 218:
                    key = 71;
                    break;
                case 219:
                    key = 251;
                    break;
                case 220:
                    key = 200;
                    break;
                case 221:
                    key = 209;
                    break;
                case 222:
                    key = 218;
                    break;
                case 223:
                    key = 203;
                    break;
                case 224:
                    key = 108;
                    break;
                case 225:
                    key = 18;
                    break;
                case 226:
                    key = 29;
                    break;
                case 227:
                    key = 211;
                    break;
                case 228:
                    key = 58;
                    break;
                case 229:
                    key = 24;
                    break;
                case 230:
                    key = 167;
                    break;
                case 231:
                    key = 15;
                    break;
                case 232:
                    key = 129;
                    break;
                case 233:
                    key = 51;
                    break;
                case 234:
                    key = 195;
                    break;
                case 235:
                    key = 146;
                    break;
                case 236:
                    key = 38;
                    break;
                case 237:
                    key = 252;
                    break;
                case 238:
                    key = 65;
                    break;
                case 239:
                    key = 83;
                    break;
                case 240:
                    key = 205;
                    break;
                case 241:
                    key = 4;
                    break;
                case 242:
                    key = 79;
                    break;
                case 243:
                    key = 80;
                    break;
                case 244:
                    key = 194;
                    break;
                case 245:
                    key = 123;
                    break;
                case 246:
                    key = 150;
                    break;
                case 247:
                    key = 26;
                    break;
                case 248:
                    key = 99;
                    break;
                case 249:
                    key = 49;
                    break;
                case 250:
                    key = 151;
                    break;
                case 251:
                    key = 33;
                    break;
                case 252:
                    key = 21;
                    break;
                case 253:
                    key = 25;
                    break;
                case 254:
                    key = 144;
                    break;
                default:
                    key = 89;
                    break;
            }
            int evenKey = (seed & 0xff) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    charArray[i] ^= (char) evenKey;
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xff;
                }
                else {
                    charArray[i] ^= (char) oddKey;
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 0xff;
                }
            }
            array2[slot] = new String(charArray).intern();
        }
        return array2[slot];
    }

}
