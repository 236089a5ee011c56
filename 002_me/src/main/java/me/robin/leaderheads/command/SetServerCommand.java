package me.robin.leaderheads.command;

import java.util.Set;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.commands.LeaderCommand;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.NamedDataCollector;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.utils.LeaderboardSigns;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetServerCommand extends LeaderCommand {

    public SetServerCommand() {
        super("setserver", "leaderheads.setserver", true);

    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        if (CommandGuard.isBlocked()) {
            return;
        }
        boolean supported = LeaderHeads.getInstance().getVersionHandler().isSupported();
        if (!supported) {
            sender.sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7fPlease update your current server version to use this feature.");
            return;
        }
        if (args.length == 0) {
            sender.sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7f/leaderheads setserver <server>");
            return;
        }

        Player player = (Player) sender;
        Block b;
        try {
            b = player.getTargetBlock((Set<Material>) null, 50);
        } catch (NoSuchMethodError e) {
            sender.sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7fPlease update your current server version to use this feature.");
            return;
        }
        if (b.getType() == Material.WALL_SIGN) {

        } else if (b.getType() == Material.SIGN_POST) {

        } else {
            sender.sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7fPlease target a sign.");
            return;
        }
        final String server = args[0];
        String name = LeaderboardSigns.getName(b.getLocation());
        if (name != null) {
            sender.sendMessage(
                    "\u00a7eLeaderHeads\u00a77> \u00a7fYou've correctly set this " + name + " sign to sync from the " + server + " server.");
        } else {
            sender.sendMessage("\u00a7eLeaderHeads\u00a77> \u00a7fThis is not a leaderboard sign.");
            return;
        }
        int place = LeaderboardSigns.getPlace(name, b.getLocation());
        BoardPeriod period = LeaderboardSigns.getType(name, b.getLocation());
        if (period == null) {
            period = BoardPeriod.ALLTIME;
        }
        LeaderboardSigns.removeSign(name, b.getLocation());
        LeaderboardSigns.addSign(name, b.getLocation(), place, period, server);
        boolean serverBoardFound = false;
        for (CollectorConfig config : DataCollectorLoader.getAllHandlers()) {
            if (config.getName().equals(name)) {
                config.signs();
            }
            if (config instanceof NamedDataCollector) {
                if (config.getName().equals(name)) {
                    if (((NamedDataCollector) config).getServer().equals(server)) {
                        config.setChanged(true);
                        serverBoardFound = true;
                    }
                }
            }
        }
        if (serverBoardFound) {
            return;
        }
        sender.sendMessage(
                "\u00a7eLeaderHeads\u00a77> \u00a7fYou can now edit the format in '/plugins/LeaderHeads/synced-statistics/" + server + "/" + name);

        new SyncedStatsFile(this, name, server);

    }

    // Decodes an entry of the string table and caches it.
    private static String decryptString(int key, int mask) {
        int idx = (key ^ 0xffffde98) & 0xffff;
        if (stringCache[idx] == null && encryptedStrings[idx] != null) {
            char[] chars = encryptedStrings[idx].toCharArray();
            int decKey = 220;
            switch (chars[0] & 0xff) {
                case 0: decKey = 59; break;
                case 1: decKey = 162; break;
                case 2: decKey = 45; break;
                case 3: decKey = 129; break;
                case 4: decKey = 218; break;
                case 5: decKey = 205; break;
                case 6: decKey = 85; break;
                case 7: decKey = 22; break;
                case 8: decKey = 62; break;
                case 9: decKey = 10; break;
                case 10: decKey = 150; break;
                case 11: decKey = 183; break;
                case 12: decKey = 101; break;
                case 13: decKey = 88; break;
                case 14: decKey = 35; break;
                case 15: decKey = 19; break;
                case 16: decKey = 75; break;
                case 17: decKey = 65; break;
                case 18: decKey = 142; break;
                case 19: decKey = 73; break;
                case 20: decKey = 141; break;
                case 21: decKey = 97; break;
                case 22: decKey = 135; break;
                case 23: decKey = 216; break;
                case 24: decKey = 235; break;
                case 25: decKey = 39; break;
                case 26: decKey = 188; break;
                case 27: decKey = 158; break;
                case 28: decKey = 63; break;
                case 29: decKey = 200; break;
                case 30: decKey = 8; break;
                case 31: decKey = 115; break;
                case 32: decKey = 68; break;
                case 33: decKey = 126; break;
                case 34: decKey = 11; break;
                case 35: decKey = 102; break;
                case 36: decKey = 170; break;
                case 37: decKey = 173; break;
                case 38: decKey = 212; break;
                case 39: decKey = 144; break;
                case 40: decKey = 123; break;
                case 41: decKey = 120; break;
                case 42: decKey = 196; break;
                case 43: decKey = 225; break;
                case 44: decKey = 98; break;
                case 45: decKey = 223; break;
                case 46: decKey = 133; break;
                case 47: decKey = 60; break;
                case 48: decKey = 50; break;
                case 49: decKey = 254; break;
                case 50: decKey = 168; break;
                case 51: decKey = 217; break;
                case 52: decKey = 233; break;
                case 53: decKey = 1; break;
                case 54: decKey = 153; break;
                case 55: decKey = 182; break;
                case 56: decKey = 201; break;
                case 57: decKey = 40; break;
                case 58: decKey = 166; break;
                case 59: decKey = 52; break;
                case 60: decKey = 241; break;
                case 61: decKey = 33; break;
                case 62: decKey = 58; break;
                case 63: decKey = 51; break;
                case 64: decKey = 137; break;
                case 65: decKey = 247; break;
                case 66: decKey = 20; break;
                case 67: decKey = 250; break;
                case 68: decKey = 219; break;
                case 69: decKey = 66; break;
                case 70: decKey = 199; break;
                case 71: decKey = 109; break;
                case 72: decKey = 61; break;
                case 73: decKey = 147; break;
                case 74: decKey = 37; break;
                case 75: decKey = 221; break;
                case 76: decKey = 42; break;
                case 77: decKey = 161; break;
                case 78: decKey = 248; break;
                case 79: decKey = 156; break;
                case 80: decKey = 136; break;
                case 81: decKey = 164; break;
                case 82: decKey = 207; break;
                case 83: decKey = 107; break;
                case 84: decKey = 84; break;
                case 85: decKey = 116; break;
                case 86: decKey = 21; break;
                case 87: decKey = 103; break;
                case 88: decKey = 203; break;
                case 89: decKey = 18; break;
                case 90: decKey = 94; break;
                case 91: decKey = 169; break;
                case 92: decKey = 83; break;
                case 93: decKey = 151; break;
                case 94: decKey = 228; break;
                case 95: decKey = 190; break;
                case 96: decKey = 56; break;
                case 97: decKey = 105; break;
                case 98: decKey = 208; break;
                case 99: decKey = 32; break;
                case 100: decKey = 160; break;
                case 101: decKey = 145; break;
                case 102: decKey = 96; break;
                case 103: decKey = 148; break;
                case 104: decKey = 15; break;
                case 105: decKey = 125; break;
                case 106: decKey = 89; break;
                case 107: decKey = 149; break;
                case 108: decKey = 239; break;
                case 109: decKey = 5; break;
                case 110: decKey = 214; break;
                case 111: decKey = 206; break;
                case 112: decKey = 6; break;
                case 113: decKey = 138; break;
                case 114: decKey = 237; break;
                case 115: decKey = 38; break;
                case 116: decKey = 54; break;
                case 117: decKey = 49; break;
                case 118: decKey = 14; break;
                case 119: decKey = 195; break;
                case 120: decKey = 255; break;
                case 121: decKey = 224; break;
                case 122: decKey = 178; break;
                case 123: decKey = 118; break;
                case 124: decKey = 231; break;
                case 125: decKey = 191; break;
                case 126: decKey = 185; break;
                case 127: decKey = 99; break;
                case 128: decKey = 194; break;
                case 129: decKey = 3; break;
                case 130: decKey = 72; break;
                case 131: decKey = 104; break;
                case 132: decKey = 251; break;
                case 133: decKey = 95; break;
                case 134: decKey = 122; break;
                case 135: decKey = 243; break;
                case 136: decKey = 34; break;
                case 137: decKey = 146; break;
                case 138: decKey = 31; break;
                case 139: decKey = 213; break;
                case 140: decKey = 121; break;
                case 141: decKey = 53; break;
                case 142: decKey = 197; break;
                case 143: decKey = 76; break;
                case 144: decKey = 64; break;
                case 145: decKey = 163; break;
                case 146: decKey = 78; break;
                case 147: decKey = 57; break;
                case 148: decKey = 41; break;
                case 149: decKey = 17; break;
                case 150: decKey = 119; break;
                case 151: decKey = 47; break;
                case 152: decKey = 179; break;
                case 153: decKey = 91; break;
                case 154: decKey = 90; break;
                case 155: decKey = 30; break;
                case 156: decKey = 171; break;
                case 157: decKey = 124; break;
                case 158: decKey = 253; break;
                case 159: decKey = 180; break;
                case 160: decKey = 67; break;
                case 161: decKey = 0; break;
                case 162: decKey = 193; break;
                case 163: decKey = 12; break;
                case 164: decKey = 108; break;
                case 165: decKey = 187; break;
                case 166: decKey = 222; break;
                case 167: decKey = 226; break;
                case 168: decKey = 110; break;
                case 169: decKey = 87; break;
                case 170: decKey = 176; break;
                case 171: decKey = 159; break;
                case 172: decKey = 28; break;
                case 173: decKey = 140; break;
                case 174: decKey = 71; break;
                case 175: decKey = 238; break;
                case 176: decKey = 111; break;
                case 177: decKey = 106; break;
                case 178: decKey = 157; break;
                case 179: decKey = 236; break;
                case 180: decKey = 43; break;
                case 181: decKey = 4; break;
                case 182: decKey = 128; break;
                case 183: decKey = 127; break;
                case 184: decKey = 117; break;
                case 185: decKey = 93; break;
                case 186: decKey = 13; break;
                case 187: decKey = 130; break;
                case 188: decKey = 48; break;
                case 189: decKey = 229; break;
                case 190: decKey = 227; break;
                case 191: decKey = 16; break;
                case 192: decKey = 70; break;
                case 193: decKey = 242; break;
                case 194: decKey = 181; break;
                case 195: decKey = 92; break;
                case 196: decKey = 172; break;
                case 197: decKey = 44; break;
                case 198: decKey = 74; break;
                case 199: decKey = 245; break;
                case 200: decKey = 234; break;
                case 201: decKey = 36; break;
                case 202: decKey = 165; break;
                case 203: decKey = 69; break;
                case 204: decKey = 184; break;
                case 205: decKey = 186; break;
                case 206: decKey = 55; break;
                case 207: decKey = 132; break;
                case 208: decKey = 131; break;
                case 209: decKey = 209; break;
                case 210: decKey = 174; break;
                case 211: decKey = 23; break;
                case 212: decKey = 177; break;
                case 213: decKey = 139; break;
                case 214: decKey = 252; break;
                case 215: decKey = 244; break;
                case 216: decKey = 192; break;
                case 217: decKey = 204; break;
                case 218: decKey = 198; break;
                case 219: decKey = 246; break;
                case 220: decKey = 79; break;
                case 221: decKey = 249; break;
                case 222: decKey = 27; break;
                case 223: decKey = 100; break;
                case 224: decKey = 86; break;
                case 225: decKey = 24; break;
                case 226: decKey = 167; break;
                case 227: decKey = 2; break;
                case 228: decKey = 155; break;
                case 229: decKey = 113; break;
                case 230: decKey = 175; break;
                case 231: decKey = 215; break;
                case 232: decKey = 114; break;
                case 233: decKey = 211; break;
                case 234: decKey = 154; break;
                case 235: decKey = 210; break;
                case 236: decKey = 202; break;
                case 237: decKey = 9; break;
                case 238: decKey = 7; break;
                case 239: decKey = 143; break;
                case 240: decKey = 134; break;
                case 241: decKey = 46; break;
                case 242: decKey = 112; break;
                case 243: decKey = 25; break;
                case 244: decKey = 80; break;
                case 245: decKey = 230; break;
                case 246: decKey = 232; break;
                case 247: decKey = 77; break;
                case 248: decKey = 189; break;
                case 249: decKey = 29; break;
                case 250: decKey = 240; break;
                case 251: decKey = 82; break;
                case 252: decKey = 152; break;
                case 253: decKey = 26; break;
                case 254: decKey = 81; break;
            }
            int k1 = (mask & 0xff) - decKey;
            if (k1 < 0) k1 += 256;
            int k2 = ((mask & 0xffff) >>> 8) - decKey;
            if (k2 < 0) k2 += 256;
            for (int i = 0; i < chars.length; i++) {
                int pos = i % 2;
                if (pos == 0) {
                    chars[i] ^= k1;
                    int m = chars[i];
                    k1 = ((k1 << 5) | (k1 >>> 3)) & 0xff;
                    k1 ^= m;
                    k1 &= 0xff;
                } else {
                    chars[i] ^= k2;
                    int m = chars[i];
                    k2 = ((k2 << 5) | (k2 >>> 3)) & 0xff;
                    k2 ^= m;
                    k2 &= 0xff;
                }
            }
            stringCache[idx] = new String(chars).intern();
        }
        return stringCache[idx] == null ? "" : stringCache[idx];
    }

    private static final String[] encryptedStrings;
    private static final String[] stringCache;
    // Unpacks the string table from two segments; each chunk is preceded by its length.
    static {
        String[] decoded = new String[11];
        int count = 0;
        String[] segments = {"", ""};
        char[] firstChunkLengths = {'2', '\u0005'};
        int[] segmentKeys = {18, 50};
        for (int segment = 0; segment < segments.length; segment++) {
            String data = segments[segment];
            int length = data.length();
            char chunkLength = firstChunkLengths[segment];
            int offset = -1;
            while (length > 0 && offset < length) {
                offset++;
                char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
                int index = 0;
                do {
                    int mix = 76;
                    switch (index % 7) {
                        case 0: mix = 187; break; case 1: mix = 98; break; case 2: mix = 218; break;
                        case 3: mix = 171; break; case 4: mix = 194; break;
                        case 5: mix = 221; break;
                    }
                    chars[index] = (char) (chars[index] ^ (segmentKeys[segment] ^ mix));
                    index++;
                } while (index < chars.length);
                decoded[count++] = new String(chars).intern();
                offset += chunkLength;
                if (offset < length) {
                    chunkLength = data.charAt(offset);
                }
            }
        }
        encryptedStrings = decoded;
        stringCache = new String[11];
    }
}
