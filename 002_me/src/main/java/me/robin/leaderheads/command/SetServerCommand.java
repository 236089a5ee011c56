package me.robin.leaderheads.command;

import java.util.Set;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.command.Command;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.datacollectors.DataCollectorRegistry;
import me.robin.leaderheads.datacollectors.SignDataCollector;
import me.robin.leaderheads.storage.SignTypes;
import me.robin.leaderheads.utils.LeaderboardSigns;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetServerCommand extends Command {

    public SetServerCommand() {
        super("setserver", "leaderheads.setserver", true);

    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        if (CommandGuard.isBlocked()) {
            return;
        }
        boolean allver = LeaderHeads.getInstance().getVersionHandler().isSupported();
        if (!allver) {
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
        SignTypes sign = LeaderboardSigns.getType(name, b.getLocation());
        if (sign == null) {
            sign = SignTypes.ALLTIME;
        }
        LeaderboardSigns.removeSign(name, b.getLocation());
        LeaderboardSigns.addSign(name, b.getLocation(), place, sign, server);
        boolean isCB = false;
        for (CollectorConfig config : DataCollectorRegistry.getCollectors()) {
            if (config.getName().equals(name)) {
                config.signs();
            }
            if (config instanceof SignDataCollector) {
                if (config.getName().equals(name)) {
                    if (((SignDataCollector) config).getServer().equals(server)) {
                        config.setChanged(true);
                        isCB = true;
                    }
                }
            }
        }
        if (isCB) {
            return;
        }
        sender.sendMessage(
                "\u00a7eLeaderHeads\u00a77> \u00a7fYou can now edit the format in '/plugins/LeaderHeads/synced-statistics/" + server + "/" + name);

        new SyncedStatsFile(this, name, server);

    }

    // Decodes an entry of the string table and caches it.
    private static String decryptString(int key, int mask) {
        int idx = (key ^ 0xffffde98) & 0xffff;
        if (stringCache[idx] == null) {
            char[] chars = encryptedStrings[idx].toCharArray();
            int decKey = 220;
            switch (chars[0] & 0xff) {
                case 0 -> decKey = 59;
                case 1 -> decKey = 162;
                case 2 -> decKey = 45;
                case 3 -> decKey = 129;
                case 4 -> decKey = 218;
                case 5 -> decKey = 205;
                case 6 -> decKey = 85;
                case 7 -> decKey = 22;
                case 8 -> decKey = 62;
                case 9 -> decKey = 10;
                case 10 -> decKey = 150;
                case 11 -> decKey = 183;
                case 12 -> decKey = 101;
                case 13 -> decKey = 88;
                case 14 -> decKey = 35;
                case 15 -> decKey = 19;
                case 16 -> decKey = 75;
                case 17 -> decKey = 65;
                case 18 -> decKey = 142;
                case 19 -> decKey = 73;
                case 20 -> decKey = 141;
                case 21 -> decKey = 97;
                case 22 -> decKey = 135;
                case 23 -> decKey = 216;
                case 24 -> decKey = 235;
                case 25 -> decKey = 39;
                case 26 -> decKey = 188;
                case 27 -> decKey = 158;
                case 28 -> decKey = 63;
                case 29 -> decKey = 200;
                case 30 -> decKey = 8;
                case 31 -> decKey = 115;
                case 32 -> decKey = 68;
                case 33 -> decKey = 126;
                case 34 -> decKey = 11;
                case 35 -> decKey = 102;
                case 36 -> decKey = 170;
                case 37 -> decKey = 173;
                case 38 -> decKey = 212;
                case 39 -> decKey = 144;
                case 40 -> decKey = 123;
                case 41 -> decKey = 120;
                case 42 -> decKey = 196;
                case 43 -> decKey = 225;
                case 44 -> decKey = 98;
                case 45 -> decKey = 223;
                case 46 -> decKey = 133;
                case 47 -> decKey = 60;
                case 48 -> decKey = 50;
                case 49 -> decKey = 254;
                case 50 -> decKey = 168;
                case 51 -> decKey = 217;
                case 52 -> decKey = 233;
                case 53 -> decKey = 1;
                case 54 -> decKey = 153;
                case 55 -> decKey = 182;
                case 56 -> decKey = 201;
                case 57 -> decKey = 40;
                case 58 -> decKey = 166;
                case 59 -> decKey = 52;
                case 60 -> decKey = 241;
                case 61 -> decKey = 33;
                case 62 -> decKey = 58;
                case 63 -> decKey = 51;
                case 64 -> decKey = 137;
                case 65 -> decKey = 247;
                case 66 -> decKey = 20;
                case 67 -> decKey = 250;
                case 68 -> decKey = 219;
                case 69 -> decKey = 66;
                case 70 -> decKey = 199;
                case 71 -> decKey = 109;
                case 72 -> decKey = 61;
                case 73 -> decKey = 147;
                case 74 -> decKey = 37;
                case 75 -> decKey = 221;
                case 76 -> decKey = 42;
                case 77 -> decKey = 161;
                case 78 -> decKey = 248;
                case 79 -> decKey = 156;
                case 80 -> decKey = 136;
                case 81 -> decKey = 164;
                case 82 -> decKey = 207;
                case 83 -> decKey = 107;
                case 84 -> decKey = 84;
                case 85 -> decKey = 116;
                case 86 -> decKey = 21;
                case 87 -> decKey = 103;
                case 88 -> decKey = 203;
                case 89 -> decKey = 18;
                case 90 -> decKey = 94;
                case 91 -> decKey = 169;
                case 92 -> decKey = 83;
                case 93 -> decKey = 151;
                case 94 -> decKey = 228;
                case 95 -> decKey = 190;
                case 96 -> decKey = 56;
                case 97 -> decKey = 105;
                case 98 -> decKey = 208;
                case 99 -> decKey = 32;
                case 100 -> decKey = 160;
                case 101 -> decKey = 145;
                case 102 -> decKey = 96;
                case 103 -> decKey = 148;
                case 104 -> decKey = 15;
                case 105 -> decKey = 125;
                case 106 -> decKey = 89;
                case 107 -> decKey = 149;
                case 108 -> decKey = 239;
                case 109 -> decKey = 5;
                case 110 -> decKey = 214;
                case 111 -> decKey = 206;
                case 112 -> decKey = 6;
                case 113 -> decKey = 138;
                case 114 -> decKey = 237;
                case 115 -> decKey = 38;
                case 116 -> decKey = 54;
                case 117 -> decKey = 49;
                case 118 -> decKey = 14;
                case 119 -> decKey = 195;
                case 120 -> decKey = 255;
                case 121 -> decKey = 224;
                case 122 -> decKey = 178;
                case 123 -> decKey = 118;
                case 124 -> decKey = 231;
                case 125 -> decKey = 191;
                case 126 -> decKey = 185;
                case 127 -> decKey = 99;
                case 128 -> decKey = 194;
                case 129 -> decKey = 3;
                case 130 -> decKey = 72;
                case 131 -> decKey = 104;
                case 132 -> decKey = 251;
                case 133 -> decKey = 95;
                case 134 -> decKey = 122;
                case 135 -> decKey = 243;
                case 136 -> decKey = 34;
                case 137 -> decKey = 146;
                case 138 -> decKey = 31;
                case 139 -> decKey = 213;
                case 140 -> decKey = 121;
                case 141 -> decKey = 53;
                case 142 -> decKey = 197;
                case 143 -> decKey = 76;
                case 144 -> decKey = 64;
                case 145 -> decKey = 163;
                case 146 -> decKey = 78;
                case 147 -> decKey = 57;
                case 148 -> decKey = 41;
                case 149 -> decKey = 17;
                case 150 -> decKey = 119;
                case 151 -> decKey = 47;
                case 152 -> decKey = 179;
                case 153 -> decKey = 91;
                case 154 -> decKey = 90;
                case 155 -> decKey = 30;
                case 156 -> decKey = 171;
                case 157 -> decKey = 124;
                case 158 -> decKey = 253;
                case 159 -> decKey = 180;
                case 160 -> decKey = 67;
                case 161 -> decKey = 0;
                case 162 -> decKey = 193;
                case 163 -> decKey = 12;
                case 164 -> decKey = 108;
                case 165 -> decKey = 187;
                case 166 -> decKey = 222;
                case 167 -> decKey = 226;
                case 168 -> decKey = 110;
                case 169 -> decKey = 87;
                case 170 -> decKey = 176;
                case 171 -> decKey = 159;
                case 172 -> decKey = 28;
                case 173 -> decKey = 140;
                case 174 -> decKey = 71;
                case 175 -> decKey = 238;
                case 176 -> decKey = 111;
                case 177 -> decKey = 106;
                case 178 -> decKey = 157;
                case 179 -> decKey = 236;
                case 180 -> decKey = 43;
                case 181 -> decKey = 4;
                case 182 -> decKey = 128;
                case 183 -> decKey = 127;
                case 184 -> decKey = 117;
                case 185 -> decKey = 93;
                case 186 -> decKey = 13;
                case 187 -> decKey = 130;
                case 188 -> decKey = 48;
                case 189 -> decKey = 229;
                case 190 -> decKey = 227;
                case 191 -> decKey = 16;
                case 192 -> decKey = 70;
                case 193 -> decKey = 242;
                case 194 -> decKey = 181;
                case 195 -> decKey = 92;
                case 196 -> decKey = 172;
                case 197 -> decKey = 44;
                case 198 -> decKey = 74;
                case 199 -> decKey = 245;
                case 200 -> decKey = 234;
                case 201 -> decKey = 36;
                case 202 -> decKey = 165;
                case 203 -> decKey = 69;
                case 204 -> decKey = 184;
                case 205 -> decKey = 186;
                case 206 -> decKey = 55;
                case 207 -> decKey = 132;
                case 208 -> decKey = 131;
                case 209 -> decKey = 209;
                case 210 -> decKey = 174;
                case 211 -> decKey = 23;
                case 212 -> decKey = 177;
                case 213 -> decKey = 139;
                case 214 -> decKey = 252;
                case 215 -> decKey = 244;
                case 216 -> decKey = 192;
                case 217 -> decKey = 204;
                case 218 -> decKey = 198;
                case 219 -> decKey = 246;
                case 220 -> decKey = 79;
                case 221 -> decKey = 249;
                case 222 -> decKey = 27;
                case 223 -> decKey = 100;
                case 224 -> decKey = 86;
                case 225 -> decKey = 24;
                case 226 -> decKey = 167;
                case 227 -> decKey = 2;
                case 228 -> decKey = 155;
                case 229 -> decKey = 113;
                case 230 -> decKey = 175;
                case 231 -> decKey = 215;
                case 232 -> decKey = 114;
                case 233 -> decKey = 211;
                case 234 -> decKey = 154;
                case 235 -> decKey = 210;
                case 236 -> decKey = 202;
                case 237 -> decKey = 9;
                case 238 -> decKey = 7;
                case 239 -> decKey = 143;
                case 240 -> decKey = 134;
                case 241 -> decKey = 46;
                case 242 -> decKey = 112;
                case 243 -> decKey = 25;
                case 244 -> decKey = 80;
                case 245 -> decKey = 230;
                case 246 -> decKey = 232;
                case 247 -> decKey = 77;
                case 248 -> decKey = 189;
                case 249 -> decKey = 29;
                case 250 -> decKey = 240;
                case 251 -> decKey = 82;
                case 252 -> decKey = 152;
                case 253 -> decKey = 26;
                case 254 -> decKey = 81;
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
        return stringCache[idx];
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
            do {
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
            } while (offset < length);
        }
        encryptedStrings = decoded;
        stringCache = new String[11];
    }
}
