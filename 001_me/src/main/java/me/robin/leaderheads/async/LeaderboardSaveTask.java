package me.robin.leaderheads.async;

import com.mysql.jdbc.exceptions.jdbc4.MySQLTransactionRollbackException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.TaskScheduler;
import me.robin.leaderheads.storage.StatTables;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

public class LeaderboardSaveTask implements Runnable {

    private List<Map.Entry<?, Double>> entries;
    private String boardName;
    private static final String[] strings;
    private static final String[] decodedCache;

    public LeaderboardSaveTask(List<Map.Entry<?, Double>> entries, String boardName) {
        this.entries = entries;
        this.boardName = boardName;
    }

    @Override
    public void run() {
        String tableName = StatTables.getTableName(BoardPeriod.ALLTIME);
        StringBuilder insert;
        if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
            insert = new StringBuilder(decode(-30464, -7123) + tableName + decode(-30450, -13752));
        } else {
            insert = new StringBuilder(decode(-30464, -7123) + tableName + decode(-30449, 28173));
        }

        int addedEntries = 0;
        int entriesSinceReset = 0;
        int batchSize = LeaderHeads.getInstance().getDatabase().getBatchSize();

        for (int i = 0; i < entries.size(); i++) {
            double value = entries.get(i).getValue();

            // entries with a score of zero are not stored
            if (value != 0) {
                boolean mysql = LeaderHeads.getInstance().getDatabase().isMySQL();
                if (mysql) {
                    insert.append(new StringBuilder().append(decode(-30462, -6348)).append(LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey())).append(decode(-30457, 28378)).append(entries.get(i).getValue()).append(decode(-30457, 28378)).append(boardName).append(decode(-30460, 16794)).toString());
                } else {
                    insert.append(new StringBuilder().append(entriesSinceReset != 0 ? decode(-30461, -793) : "").append(decode(-30458, 18342)).append(LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey())).append(decode(-30463, -19727)).append(entries.get(i).getValue()).append(decode(-30451, -25621)).append(this.boardName).append(decode(-30459, -28494)).toString());
                }
                addedEntries++;
                entriesSinceReset++;
            }

            // the statement is sent once per batch and after the last entry
            if (i + 1 == entries.size() || addedEntries % batchSize == 0) {
                if (entriesSinceReset > 0) {
                    insert.setLength(LeaderHeads.getInstance().getDatabase().isMySQL() ? insert.length() - 2 : insert.length() - 1);
                    Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
                    if (connection == null) {
                        return;
                    }
                    PreparedStatement statement = null;
                    try {
                        statement = connection.prepareStatement(insert.toString());
                        statement.executeUpdate();
                        statement.close();
                    } catch (SQLException e) {
                        if (e instanceof MySQLTransactionRollbackException) {
                            try {
                                connection.close();
                            } catch (SQLException e1) {
                                e1.printStackTrace();
                            }
                            // the whole task is scheduled again after a rollback
                            TaskScheduler.runDelayed(this);
                            return;
                        }
                        if (LeaderHeadsUtils.debug)
                            e.printStackTrace();
                    } finally {
                        if (statement != null) {
                            try {
                                statement.close();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            connection.close();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                    insert = new StringBuilder(decode(-30464, -7123) + tableName + decode(-30450, -13752));
                } else {
                    insert = new StringBuilder(decode(-30464, -7123) + tableName + decode(-30449, 28173));
                }
                entriesSinceReset = 0;
            }
        }
    }

    private static String decode(int string, int key) {
        int mask = (string ^ 0xffff8907) & 0xffff;
        if (decodedCache[mask] == null && strings[mask] != null) {
            char[] c = strings[mask].toCharArray();
            int key1 = key & 255;
            int key2 = (key & '\uffff') >>> 8 & 255;
            int keyOffset;
            switch (c[0] & 255) {
                case 0:
                    keyOffset = 248;
                    break;
                case 1:
                    keyOffset = 69;
                    break;
                case 2:
                    keyOffset = 214;
                    break;
                case 3:
                    keyOffset = 193;
                    break;
                case 4:
                    keyOffset = 78;
                    break;
                case 5:
                    keyOffset = 180;
                    break;
                case 6:
                    keyOffset = 217;
                    break;
                case 7:
                    keyOffset = 155;
                    break;
                case 8:
                    keyOffset = 213;
                    break;
                case 9:
                    keyOffset = 112;
                    break;
                case 10:
                    keyOffset = 105;
                    break;
                case 11:
                    keyOffset = 67;
                    break;
                case 12:
                    keyOffset = 97;
                    break;
                case 13:
                    keyOffset = 198;
                    break;
                case 14:
                    keyOffset = 12;
                    break;
                case 15:
                    keyOffset = 39;
                    break;
                case 16:
                    keyOffset = 55;
                    break;
                case 17:
                    keyOffset = 188;
                    break;
                case 18:
                    keyOffset = 98;
                    break;
                case 19:
                    keyOffset = 156;
                    break;
                case 20:
                    keyOffset = 52;
                    break;
                case 21:
                    keyOffset = 168;
                    break;
                case 22:
                    keyOffset = 108;
                    break;
                case 23:
                    keyOffset = 219;
                    break;
                case 24:
                    keyOffset = 77;
                    break;
                case 25:
                    keyOffset = 30;
                    break;
                case 26:
                    keyOffset = 117;
                    break;
                case 27:
                    keyOffset = 86;
                    break;
                case 28:
                    keyOffset = 205;
                    break;
                case 29:
                    keyOffset = 158;
                    break;
                case 30:
                    keyOffset = 140;
                    break;
                case 31:
                    keyOffset = 191;
                    break;
                case 32:
                    keyOffset = 227;
                    break;
                case 33:
                    keyOffset = 190;
                    break;
                case 34:
                    keyOffset = 32;
                    break;
                case 35:
                    keyOffset = 181;
                    break;
                case 36:
                    keyOffset = 41;
                    break;
                case 37:
                    keyOffset = 37;
                    break;
                case 38:
                    keyOffset = 203;
                    break;
                case 39:
                    keyOffset = 250;
                    break;
                case 40:
                    keyOffset = 178;
                    break;
                case 41:
                    keyOffset = 196;
                    break;
                case 42:
                    keyOffset = 141;
                    break;
                case 43:
                    keyOffset = 63;
                    break;
                case 44:
                    keyOffset = 173;
                    break;
                case 45:
                    keyOffset = 226;
                    break;
                case 46:
                    keyOffset = 18;
                    break;
                case 47:
                    keyOffset = 101;
                    break;
                case 48:
                    keyOffset = 132;
                    break;
                case 49:
                    keyOffset = 16;
                    break;
                case 50:
                    keyOffset = 43;
                    break;
                case 51:
                    keyOffset = 221;
                    break;
                case 52:
                    keyOffset = 20;
                    break;
                case 53:
                    keyOffset = 228;
                    break;
                case 54:
                    keyOffset = 207;
                    break;
                case 55:
                    keyOffset = 131;
                    break;
                case 56:
                    keyOffset = 187;
                    break;
                case 57:
                    keyOffset = 223;
                    break;
                case 58:
                    keyOffset = 21;
                    break;
                case 59:
                    keyOffset = 129;
                    break;
                case 60:
                    keyOffset = 84;
                    break;
                case 61:
                    keyOffset = 111;
                    break;
                case 62:
                    keyOffset = 199;
                    break;
                case 63:
                    keyOffset = 9;
                    break;
                case 64:
                    keyOffset = 102;
                    break;
                case 65:
                    keyOffset = 150;
                    break;
                case 66:
                    keyOffset = 230;
                    break;
                case 67:
                    keyOffset = 146;
                    break;
                case 68:
                    keyOffset = 165;
                    break;
                case 69:
                    keyOffset = 40;
                    break;
                case 70:
                    keyOffset = 189;
                    break;
                case 71:
                    keyOffset = 170;
                    break;
                case 72:
                    keyOffset = 135;
                    break;
                case 73:
                    keyOffset = 125;
                    break;
                case 74:
                    keyOffset = 106;
                    break;
                case 75:
                    keyOffset = 162;
                    break;
                case 76:
                    keyOffset = 253;
                    break;
                case 77:
                    keyOffset = 229;
                    break;
                case 78:
                    keyOffset = 246;
                    break;
                case 79:
                    keyOffset = 240;
                    break;
                case 80:
                    keyOffset = 31;
                    break;
                case 81:
                    keyOffset = 22;
                    break;
                case 82:
                    keyOffset = 62;
                    break;
                case 83:
                    keyOffset = 48;
                    break;
                case 84:
                    keyOffset = 81;
                    break;
                case 85:
                    keyOffset = 19;
                    break;
                case 86:
                    keyOffset = 136;
                    break;
                case 87:
                    keyOffset = 75;
                    break;
                case 88:
                    keyOffset = 33;
                    break;
                case 89:
                    keyOffset = 6;
                    break;
                case 90:
                    keyOffset = 13;
                    break;
                case 91:
                    keyOffset = 139;
                    break;
                case 92:
                    keyOffset = 15;
                    break;
                case 93:
                    keyOffset = 107;
                    break;
                case 94:
                    keyOffset = 54;
                    break;
                case 95:
                    keyOffset = 124;
                    break;
                case 96:
                    keyOffset = 64;
                    break;
                case 97:
                    keyOffset = 113;
                    break;
                case 98:
                    keyOffset = 2;
                    break;
                case 99:
                    keyOffset = 171;
                    break;
                case 100:
                    keyOffset = 251;
                    break;
                case 101:
                    keyOffset = 88;
                    break;
                case 102:
                    keyOffset = 164;
                    break;
                case 103:
                    keyOffset = 204;
                    break;
                case 104:
                    keyOffset = 145;
                    break;
                case 105:
                    keyOffset = 134;
                    break;
                case 106:
                    keyOffset = 149;
                    break;
                case 107:
                    keyOffset = 194;
                    break;
                case 108:
                    keyOffset = 66;
                    break;
                case 109:
                    keyOffset = 208;
                    break;
                case 110:
                    keyOffset = 87;
                    break;
                case 111:
                    keyOffset = 138;
                    break;
                case 112:
                    keyOffset = 0;
                    break;
                case 113:
                    keyOffset = 195;
                    break;
                case 114:
                    keyOffset = 17;
                    break;
                case 115:
                    keyOffset = 85;
                    break;
                case 116:
                    keyOffset = 109;
                    break;
                case 117:
                    keyOffset = 169;
                    break;
                case 118:
                    keyOffset = 183;
                    break;
                case 119:
                    keyOffset = 235;
                    break;
                case 120:
                    keyOffset = 231;
                    break;
                case 121:
                    keyOffset = 114;
                    break;
                case 122:
                    keyOffset = 184;
                    break;
                case 123:
                    keyOffset = 110;
                    break;
                case 124:
                    keyOffset = 200;
                    break;
                case 125:
                    keyOffset = 93;
                    break;
                case 126:
                    keyOffset = 160;
                    break;
                case 127:
                    keyOffset = 242;
                    break;
                case 128:
                    keyOffset = 1;
                    break;
                case 129:
                    keyOffset = 254;
                    break;
                case 130:
                    keyOffset = 236;
                    break;
                case 131:
                    keyOffset = 68;
                    break;
                case 132:
                    keyOffset = 152;
                    break;
                case 133:
                    keyOffset = 233;
                    break;
                case 134:
                    keyOffset = 23;
                    break;
                case 135:
                    keyOffset = 89;
                    break;
                case 136:
                    keyOffset = 122;
                    break;
                case 137:
                    keyOffset = 36;
                    break;
                case 138:
                    keyOffset = 119;
                    break;
                case 139:
                    keyOffset = 245;
                    break;
                case 140:
                    keyOffset = 116;
                    break;
                case 141:
                    keyOffset = 60;
                    break;
                case 142:
                    keyOffset = 100;
                    break;
                case 143:
                    keyOffset = 202;
                    break;
                case 144:
                    keyOffset = 46;
                    break;
                case 145:
                    keyOffset = 186;
                    break;
                case 146:
                    keyOffset = 247;
                    break;
                case 147:
                    keyOffset = 238;
                    break;
                case 148:
                    keyOffset = 118;
                    break;
                case 149:
                    keyOffset = 56;
                    break;
                case 150:
                    keyOffset = 234;
                    break;
                case 151:
                    keyOffset = 44;
                    break;
                case 152:
                    keyOffset = 94;
                    break;
                case 153:
                    keyOffset = 104;
                    break;
                case 154:
                    keyOffset = 91;
                    break;
                case 155:
                    keyOffset = 92;
                    break;
                case 156:
                    keyOffset = 249;
                    break;
                case 157:
                    keyOffset = 83;
                    break;
                case 158:
                    keyOffset = 38;
                    break;
                case 159:
                    keyOffset = 216;
                    break;
                case 160:
                    keyOffset = 179;
                    break;
                case 161:
                    keyOffset = 244;
                    break;
                case 162:
                    keyOffset = 201;
                    break;
                case 163:
                    keyOffset = 121;
                    break;
                case 164:
                    keyOffset = 65;
                    break;
                case 165:
                    keyOffset = 161;
                    break;
                case 166:
                    keyOffset = 144;
                    break;
                case 167:
                    keyOffset = 34;
                    break;
                case 168:
                    keyOffset = 243;
                    break;
                case 169:
                    keyOffset = 35;
                    break;
                case 170:
                    keyOffset = 50;
                    break;
                case 171:
                    keyOffset = 153;
                    break;
                case 172:
                    keyOffset = 53;
                    break;
                case 173:
                    keyOffset = 29;
                    break;
                case 174:
                    keyOffset = 175;
                    break;
                case 175:
                    keyOffset = 72;
                    break;
                case 176:
                    keyOffset = 73;
                    break;
                case 177:
                    keyOffset = 197;
                    break;
                case 178:
                    keyOffset = 58;
                    break;
                case 179:
                    keyOffset = 82;
                    break;
                case 180:
                    keyOffset = 218;
                    break;
                case 181:
                    keyOffset = 176;
                    break;
                case 182:
                    keyOffset = 90;
                    break;
                case 183:
                    keyOffset = 7;
                    break;
                case 184:
                    keyOffset = 11;
                    break;
                case 185:
                    keyOffset = 47;
                    break;
                case 186:
                    keyOffset = 159;
                    break;
                case 187:
                    keyOffset = 25;
                    break;
                case 188:
                    keyOffset = 120;
                    break;
                case 189:
                    keyOffset = 157;
                    break;
                case 190:
                    keyOffset = 151;
                    break;
                case 191:
                    keyOffset = 212;
                    break;
                case 192:
                    keyOffset = 147;
                    break;
                case 193:
                    keyOffset = 28;
                    break;
                case 194:
                    keyOffset = 49;
                    break;
                case 195:
                    keyOffset = 51;
                    break;
                case 196:
                    keyOffset = 133;
                    break;
                case 197:
                    keyOffset = 76;
                    break;
                case 198:
                    keyOffset = 71;
                    break;
                case 199:
                    keyOffset = 59;
                    break;
                case 200:
                    keyOffset = 137;
                    break;
                case 201:
                    keyOffset = 130;
                    break;
                case 202:
                    keyOffset = 211;
                    break;
                case 203:
                    keyOffset = 166;
                    break;
                case 204:
                    keyOffset = 126;
                    break;
                case 205:
                    keyOffset = 79;
                    break;
                case 206:
                    keyOffset = 5;
                    break;
                case 207:
                    keyOffset = 215;
                    break;
                case 208:
                    keyOffset = 3;
                    break;
                case 209:
                    keyOffset = 163;
                    break;
                case 210:
                    keyOffset = 255;
                    break;
                case 211:
                    keyOffset = 26;
                    break;
                case 212:
                    keyOffset = 154;
                    break;
                case 213:
                    keyOffset = 167;
                    break;
                case 214:
                    keyOffset = 252;
                    break;
                case 215:
                    keyOffset = 225;
                    break;
                case 216:
                    keyOffset = 174;
                    break;
                case 217:
                    keyOffset = 143;
                    break;
                case 218:
                    keyOffset = 45;
                    break;
                case 219:
                    keyOffset = 24;
                    break;
                case 220:
                    keyOffset = 74;
                    break;
                case 221:
                    keyOffset = 123;
                    break;
                case 222:
                    keyOffset = 57;
                    break;
                case 223:
                    keyOffset = 27;
                    break;
                case 224:
                    keyOffset = 99;
                    break;
                case 225:
                    keyOffset = 127;
                    break;
                case 226:
                    keyOffset = 8;
                    break;
                case 227:
                    keyOffset = 115;
                    break;
                case 228:
                    keyOffset = 96;
                    break;
                case 229:
                    keyOffset = 182;
                    break;
                case 230:
                    keyOffset = 185;
                    break;
                case 231:
                    keyOffset = 239;
                    break;
                case 232:
                    keyOffset = 209;
                    break;
                case 233:
                    keyOffset = 210;
                    break;
                case 234:
                    keyOffset = 70;
                    break;
                case 235:
                    keyOffset = 222;
                    break;
                case 236:
                    keyOffset = 128;
                    break;
                case 237:
                    keyOffset = 14;
                    break;
                case 238:
                    keyOffset = 10;
                    break;
                case 239:
                    keyOffset = 237;
                    break;
                case 240:
                    keyOffset = 142;
                    break;
                case 241:
                    keyOffset = 42;
                    break;
                case 242:
                    keyOffset = 206;
                    break;
                case 243:
                    keyOffset = 220;
                    break;
                case 244:
                    keyOffset = 172;
                    break;
                case 245:
                    keyOffset = 232;
                    break;
                case 246:
                    keyOffset = 177;
                    break;
                case 247:
                    keyOffset = 224;
                    break;
                case 248:
                    keyOffset = 61;
                    break;
                case 249:
                    keyOffset = 80;
                    break;
                case 250:
                    keyOffset = 4;
                    break;
                case 251:
                    keyOffset = 241;
                    break;
                case 252:
                    keyOffset = 148;
                    break;
                case 253:
                    keyOffset = 95;
                    break;
                case 254:
                    keyOffset = 103;
                    break;
                default:
                    keyOffset = 192;
                    break;
            }

            key1 -= keyOffset;
            if (key1 < 0)
                key1 += 256;

            key2 -= keyOffset;
            if (key2 < 0)
                key2 += 256;

            for (int i = 0; i < c.length; i++)
                if (i % 2 == 0) {
                    c[i] = (char) ((int) c[i] ^ key1);
                    key1 = (key1 >>> 3 | key1 << 5) & 255;
                    key1 = (key1 ^ c[i]) & 255;
                } else {
                    c[i] = (char) ((int) c[i] ^ key2);
                    key2 = (key2 >>> 3 | key2 << 5) & 255;
                    key2 = (key2 ^ c[i]) & 255;
                }

            decodedCache[mask] = new String(c).intern();
        }

        return decodedCache[mask] == null ? "" : decodedCache[mask];
    }

    static {
        String[] decoded = new String[11];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        int chunkLength = '\u0004';
        int position = -1;
        int blockKey = 209;
        boolean secondBlock = false;

        while (dataLength > 0) {
            ++position;
            char[] chunk = data.substring(position, position + chunkLength).toCharArray();

            for (int index = 0; index < chunk.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 121;
                        break;
                    case 1:
                        mask = 150;
                        break;
                    case 2:
                        mask = 246;
                        break;
                    case 3:
                        mask = 48;
                        break;
                    case 4:
                        mask = 93;
                        break;
                    case 5:
                        mask = 124;
                        break;
                    default:
                        mask = 82;
                }

                chunk[index] = (char) (chunk[index] ^ (blockKey ^ mask));
            }

            decoded[count++] = new String(chunk).intern();
            position += chunkLength;
            if (position < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }

            if (secondBlock) {
                break;
            }

            data = "";
            dataLength = ""
                    .length();
            chunkLength = '+';
            position = -1;
            blockKey = 39;
            secondBlock = true;
        }

        strings = decoded;
        decodedCache = new String[11];
    }
}
