package me.robin.leaderheads.database;

import com.mysql.jdbc.exceptions.jdbc4.MySQLTransactionRollbackException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.utils.LeaderHeadsUtils;
import me.robin.leaderheads.config.Settings;
import me.robin.leaderheads.database2.TaskScheduler;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import org.joda.time.DateTime;

public class LeaderboardSaver implements Runnable {
    private List<Map.Entry<?, Double>> entries;
    private String statistic;

    public LeaderboardSaver(List<Map.Entry<?, Double>> entries, String statistic) {
        int counter = IdGenerator.getCounter();
        this.entries = entries;
        this.statistic = statistic;
        if (CollectorConfig.getFlags() == null) {
            IdGenerator.setCounter(counter + 1);
        }
    }

    @Override
    public void run() {
        int state = IdGenerator.getState();
        String table = Settings.instance.get(decodeString(25525, -20888));
        int dayOfWeek = (new DateTime()).withZone(LeaderHeadsUtils.timeZone).getDayOfWeek();

        int previousDay;
        if (state != 0 && dayOfWeek == 1) {
            previousDay = 7;
        } else {
            previousDay = dayOfWeek - 1;
        }

        StringBuilder currentDayQuery;
        StringBuilder previousDayQuery;
        if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
            currentDayQuery = new StringBuilder(decodeString(25526, 7955) + table + decodeString(25534, 5013));
            previousDayQuery = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decodeString(25521, -26579) + table + decodeString(25534, 5013));
        } else {
            currentDayQuery = new StringBuilder(decodeString(25526, 7955) + table + decodeString(25524, -13148));
            previousDayQuery = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decodeString(25521, -26579) + table + decodeString(25524, -13148));
        }

        int currentDayTotal = 0;
        int previousDayTotal = 0;
        int currentDayBatch = 0;
        int previousDayBatch = 0;
        int batchSize = LeaderHeads.getInstance().getDatabase().getBatchSize();

        for (int index = 0; index < this.entries.size(); ++index) {
            if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                currentDayQuery.append("" + LeaderHeads.getInstance().getKeyConverter().convert(this.entries.get(index).getKey()) + decodeString(25522, 13624) + this.entries.get(index).getValue() + decodeString(25532, -1928) + this.statistic + decodeString(25533, 12410) + dayOfWeek + decodeString(25527, -4494));
            } else {
                currentDayQuery.append((currentDayBatch != 0 ? decodeString(25523, 25632) : "") + decodeString(25520, 8200) + LeaderHeads.getInstance().getKeyConverter().convert(this.entries.get(index).getKey()) + decodeString(25522, 13624) + this.entries.get(index).getValue() + decodeString(25532, -1928) + this.statistic + decodeString(25533, 12410) + dayOfWeek + " ");
            }

            ++currentDayTotal;
            ++currentDayBatch;

            // only entries with a non-zero value go into the previous day's rows
            if (this.entries.get(index).getValue().doubleValue() != 0.0D) {
                if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                    previousDayQuery.append("" + LeaderHeads.getInstance().getKeyConverter().convert(this.entries.get(index).getKey()) + decodeString(25522, 13624) + this.entries.get(index).getValue() + decodeString(25532, -1928) + this.statistic + decodeString(25533, 12410) + previousDay + decodeString(25527, -4494));
                } else {
                    previousDayQuery.append((previousDayBatch != 0 ? decodeString(25523, 25632) : "") + decodeString(25520, 8200) + LeaderHeads.getInstance().getKeyConverter().convert(this.entries.get(index).getKey()) + decodeString(25522, 13624) + this.entries.get(index).getValue() + decodeString(25532, -1928) + this.statistic + decodeString(25533, 12410) + previousDay + " ");
                }

                ++previousDayTotal;
                ++previousDayBatch;
            }

            if (index + 1 == this.entries.size() || currentDayTotal % batchSize == 0) {
                if (currentDayBatch > 0) {
                    // drop the trailing separator before sending the batch
                    currentDayQuery.setLength(LeaderHeads.getInstance().getDatabase().isMySQL() ? currentDayQuery.length() - 2 : currentDayQuery.length() - 1);
                    Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
                    if (connection == null) {
                        break;
                    }

                    PreparedStatement statement = null;

                    try {
                        statement = connection.prepareStatement(currentDayQuery.toString());
                        statement.executeUpdate();
                    } catch (SQLException exception) {
                        if (exception instanceof MySQLTransactionRollbackException) {
                            // rolled back: close the connection and hand this task back to the scheduler
                            try {
                                connection.close();
                            } catch (SQLException closeException) {
                                closeException.printStackTrace();
                            }

                            TaskScheduler.runDelayed(this);
                            return;
                        }

                        exception.printStackTrace();
                    } finally {
                        if (statement != null) {
                            try {
                                statement.close();
                            } catch (SQLException closeException) {
                                closeException.printStackTrace();
                            }
                        }

                        try {
                            connection.close();
                        } catch (SQLException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                }

                if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                    currentDayQuery = new StringBuilder(decodeString(25526, 7955) + table + decodeString(25534, 5013));
                } else {
                    currentDayQuery = new StringBuilder(decodeString(25526, 7955) + table + decodeString(25524, -13148));
                }

                currentDayBatch = 0;
            }

            if (index + 1 == this.entries.size() || previousDayTotal % batchSize == 0) {
                if (previousDayBatch > 0) {
                    // drop the trailing separator before sending the batch
                    previousDayQuery.setLength(LeaderHeads.getInstance().getDatabase().isMySQL() ? previousDayQuery.length() - 2 : previousDayQuery.length() - 1);
                    Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
                    if (connection == null) {
                        break;
                    }

                    PreparedStatement statement = null;

                    try {
                        statement = connection.prepareStatement(previousDayQuery.toString());
                        statement.executeUpdate();
                    } catch (SQLException exception) {
                        if (exception instanceof MySQLTransactionRollbackException) {
                            // rolled back: close the connection and hand this task back to the scheduler
                            try {
                                connection.close();
                            } catch (SQLException closeException) {
                                closeException.printStackTrace();
                            }

                            TaskScheduler.runDelayed(this);
                            return;
                        }

                        exception.printStackTrace();
                    } finally {
                        if (statement != null) {
                            try {
                                statement.close();
                            } catch (SQLException closeException) {
                                closeException.printStackTrace();
                            }
                        }

                        try {
                            connection.close();
                        } catch (SQLException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                }

                if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                    previousDayQuery = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decodeString(25521, -26579) + table + decodeString(25534, 5013));
                } else {
                    previousDayQuery = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decodeString(25521, -26579) + table + decodeString(25524, -13148));
                }

                previousDayBatch = 0;
            }
        }

    }

    private static SQLException unwrapException(SQLException exception) {
        return exception;
    }

    private static String decodeString(int code, int policy) {
        code = (code ^ 25524) & 65535;
        if (decodedStrings[code] == null && encodedStrings[code] != null) {
            char[] chars = encodedStrings[code].toCharArray();
            char first = chars[0];
            int seed;
            switch (first & 255) {
                case 0:
                    seed = 48;
                    break;
                case 1:
                    seed = 12;
                    break;
                case 2:
                    seed = 253;
                    break;
                case 3:
                    seed = 219;
                    break;
                case 4:
                    seed = 86;
                    break;
                case 5:
                    seed = 6;
                    break;
                case 6:
                    seed = 147;
                    break;
                case 7:
                    seed = 180;
                    break;
                case 8:
                    seed = 108;
                    break;
                case 9:
                    seed = 246;
                    break;
                case 10:
                    seed = 101;
                    break;
                case 11:
                    seed = 97;
                    break;
                case 12:
                    seed = 181;
                    break;
                case 13:
                    seed = 186;
                    break;
                case 14:
                    seed = 112;
                    break;
                case 15:
                    seed = 79;
                    break;
                case 16:
                    seed = 172;
                    break;
                case 17:
                    seed = 68;
                    break;
                case 18:
                    seed = 84;
                    break;
                case 19:
                    seed = 102;
                    break;
                case 20:
                    seed = 188;
                    break;
                case 21:
                    seed = 22;
                    break;
                case 22:
                    seed = 14;
                    break;
                case 23:
                    seed = 214;
                    break;
                case 24:
                    seed = 55;
                    break;
                case 25:
                    seed = 58;
                    break;
                case 26:
                    seed = 88;
                    break;
                case 27:
                    seed = 182;
                    break;
                case 28:
                    seed = 152;
                    break;
                case 29:
                    seed = 78;
                    break;
                case 30:
                    seed = 116;
                    break;
                case 31:
                    seed = 242;
                    break;
                case 32:
                    seed = 63;
                    break;
                case 33:
                    seed = 243;
                    break;
                case 34:
                    seed = 142;
                    break;
                case 35:
                    seed = 126;
                    break;
                case 36:
                    seed = 9;
                    break;
                case 37:
                    seed = 155;
                    break;
                case 38:
                    seed = 105;
                    break;
                case 39:
                    seed = 248;
                    break;
                case 40:
                    seed = 158;
                    break;
                case 41:
                    seed = 197;
                    break;
                case 42:
                    seed = 236;
                    break;
                case 43:
                    seed = 223;
                    break;
                case 44:
                    seed = 125;
                    break;
                case 45:
                    seed = 168;
                    break;
                case 46:
                    seed = 31;
                    break;
                case 47:
                    seed = 210;
                    break;
                case 48:
                    seed = 17;
                    break;
                case 49:
                    seed = 7;
                    break;
                case 50:
                    seed = 161;
                    break;
                case 51:
                    seed = 57;
                    break;
                case 52:
                    seed = 135;
                    break;
                case 53:
                    seed = 113;
                    break;
                case 54:
                    seed = 193;
                    break;
                case 55:
                    seed = 170;
                    break;
                case 56:
                    seed = 249;
                    break;
                case 57:
                    seed = 153;
                    break;
                case 58:
                    seed = 156;
                    break;
                case 59:
                    seed = 3;
                    break;
                case 60:
                    seed = 119;
                    break;
                case 61:
                    seed = 71;
                    break;
                case 62:
                    seed = 131;
                    break;
                case 63:
                    seed = 130;
                    break;
                case 64:
                    seed = 38;
                    break;
                case 65:
                    seed = 107;
                    break;
                case 66:
                    seed = 96;
                    break;
                case 67:
                    seed = 27;
                    break;
                case 68:
                    seed = 85;
                    break;
                case 69:
                    seed = 95;
                    break;
                case 70:
                    seed = 120;
                    break;
                case 71:
                    seed = 61;
                    break;
                case 72:
                    seed = 93;
                    break;
                case 73:
                    seed = 121;
                    break;
                case 74:
                    seed = 247;
                    break;
                case 75:
                    seed = 162;
                    break;
                case 76:
                    seed = 16;
                    break;
                case 77:
                    seed = 98;
                    break;
                case 78:
                    seed = 240;
                    break;
                case 79:
                    seed = 221;
                    break;
                case 80:
                    seed = 19;
                    break;
                case 81:
                    seed = 8;
                    break;
                case 82:
                    seed = 176;
                    break;
                case 83:
                    seed = 39;
                    break;
                case 84:
                    seed = 139;
                    break;
                case 85:
                    seed = 173;
                    break;
                case 86:
                    seed = 91;
                    break;
                case 87:
                    seed = 241;
                    break;
                case 88:
                    seed = 118;
                    break;
                case 89:
                    seed = 196;
                    break;
                case 90:
                    seed = 204;
                    break;
                case 91:
                    seed = 165;
                    break;
                case 92:
                    seed = 209;
                    break;
                case 93:
                    seed = 32;
                    break;
                case 94:
                    seed = 157;
                    break;
                case 95:
                    seed = 235;
                    break;
                case 96:
                    seed = 167;
                    break;
                case 97:
                    seed = 163;
                    break;
                case 98:
                    seed = 20;
                    break;
                case 99:
                    seed = 75;
                    break;
                case 100:
                    seed = 146;
                    break;
                case 101:
                    seed = 117;
                    break;
                case 102:
                    seed = 42;
                    break;
                case 103:
                    seed = 80;
                    break;
                case 104:
                    seed = 92;
                    break;
                case 105:
                    seed = 54;
                    break;
                case 106:
                    seed = 60;
                    break;
                case 107:
                    seed = 87;
                    break;
                case 108:
                    seed = 138;
                    break;
                case 109:
                    seed = 106;
                    break;
                case 110:
                    seed = 132;
                    break;
                case 111:
                    seed = 73;
                    break;
                case 112:
                    seed = 136;
                    break;
                case 113:
                    seed = 11;
                    break;
                case 114:
                    seed = 114;
                    break;
                case 115:
                    seed = 149;
                    break;
                case 116:
                    seed = 213;
                    break;
                case 117:
                    seed = 50;
                    break;
                case 118:
                    seed = 52;
                    break;
                case 119:
                    seed = 174;
                    break;
                case 120:
                    seed = 202;
                    break;
                case 121:
                    seed = 134;
                    break;
                case 122:
                    seed = 21;
                    break;
                case 123:
                    seed = 128;
                    break;
                case 124:
                    seed = 255;
                    break;
                case 125:
                    seed = 137;
                    break;
                case 126:
                    seed = 222;
                    break;
                case 127:
                    seed = 234;
                    break;
                case 128:
                    seed = 159;
                    break;
                case 129:
                    seed = 82;
                    break;
                case 130:
                    seed = 47;
                    break;
                case 131:
                    seed = 175;
                    break;
                case 132:
                    seed = 224;
                    break;
                case 133:
                    seed = 122;
                    break;
                case 134:
                    seed = 67;
                    break;
                case 135:
                    seed = 65;
                    break;
                case 136:
                    seed = 124;
                    break;
                case 137:
                    seed = 129;
                    break;
                case 138:
                    seed = 154;
                    break;
                case 139:
                    seed = 208;
                    break;
                case 140:
                    seed = 239;
                    break;
                case 141:
                    seed = 103;
                    break;
                case 142:
                    seed = 34;
                    break;
                case 143:
                    seed = 200;
                    break;
                case 144:
                    seed = 187;
                    break;
                case 145:
                    seed = 28;
                    break;
                case 146:
                    seed = 13;
                    break;
                case 147:
                    seed = 206;
                    break;
                case 148:
                    seed = 10;
                    break;
                case 149:
                    seed = 145;
                    break;
                case 150:
                    seed = 30;
                    break;
                case 151:
                    seed = 169;
                    break;
                case 152:
                    seed = 44;
                    break;
                case 153:
                    seed = 109;
                    break;
                case 154:
                    seed = 1;
                    break;
                case 155:
                    seed = 192;
                    break;
                case 156:
                    seed = 74;
                    break;
                case 157:
                    seed = 201;
                    break;
                case 158:
                    seed = 251;
                    break;
                case 159:
                    seed = 100;
                    break;
                case 160:
                    seed = 26;
                    break;
                case 161:
                    seed = 148;
                    break;
                case 162:
                    seed = 211;
                    break;
                case 163:
                    seed = 29;
                    break;
                case 164:
                    seed = 69;
                    break;
                case 165:
                    seed = 231;
                    break;
                case 166:
                    seed = 37;
                    break;
                case 167:
                    seed = 212;
                    break;
                case 168:
                    seed = 5;
                    break;
                case 169:
                    seed = 133;
                    break;
                case 170:
                    seed = 51;
                    break;
                case 171:
                    seed = 185;
                    break;
                case 172:
                    seed = 216;
                    break;
                case 173:
                    seed = 189;
                    break;
                case 174:
                    seed = 244;
                    break;
                case 175:
                    seed = 72;
                    break;
                case 176:
                    seed = 111;
                    break;
                case 177:
                    seed = 184;
                    break;
                case 178:
                    seed = 94;
                    break;
                case 179:
                    seed = 233;
                    break;
                case 180:
                    seed = 127;
                    break;
                case 181:
                    seed = 228;
                    break;
                case 182:
                    seed = 217;
                    break;
                case 183:
                    seed = 205;
                    break;
                case 184:
                    seed = 250;
                    break;
                case 185:
                    seed = 218;
                    break;
                case 186:
                    seed = 66;
                    break;
                case 187:
                    seed = 0;
                    break;
                case 188:
                    seed = 151;
                    break;
                case 189:
                    seed = 254;
                    break;
                case 190:
                    seed = 18;
                    break;
                case 191:
                    seed = 41;
                    break;
                case 192:
                    seed = 245;
                    break;
                case 193:
                    seed = 164;
                    break;
                case 194:
                    seed = 203;
                    break;
                case 195:
                    seed = 62;
                    break;
                case 196:
                    seed = 143;
                    break;
                case 197:
                    seed = 2;
                    break;
                case 198:
                    seed = 90;
                    break;
                case 199:
                    seed = 77;
                    break;
                case 200:
                    seed = 46;
                    break;
                case 201:
                    seed = 191;
                    break;
                case 202:
                    seed = 15;
                    break;
                case 203:
                    seed = 232;
                    break;
                case 204:
                    seed = 45;
                    break;
                case 205:
                    seed = 225;
                    break;
                case 206:
                    seed = 207;
                    break;
                case 207:
                    seed = 83;
                    break;
                case 208:
                    seed = 183;
                    break;
                case 209:
                    seed = 238;
                    break;
                case 210:
                    seed = 123;
                    break;
                case 211:
                    seed = 198;
                    break;
                case 212:
                    seed = 140;
                    break;
                case 213:
                    seed = 25;
                    break;
                case 214:
                    seed = 59;
                    break;
                case 215:
                    seed = 49;
                    break;
                case 216:
                    seed = 230;
                    break;
                case 217:
                    seed = 190;
                    break;
                case 218:
                    seed = 227;
                    break;
                case 219:
                    seed = 23;
                    break;
                case 220:
                    seed = 110;
                    break;
                case 221:
                    seed = 177;
                    break;
                case 222:
                    seed = 215;
                    break;
                case 223:
                    seed = 252;
                    break;
                case 224:
                    seed = 43;
                    break;
                case 225:
                    seed = 141;
                    break;
                case 226:
                    seed = 76;
                    break;
                case 227:
                    seed = 64;
                    break;
                case 228:
                    seed = 237;
                    break;
                case 229:
                    seed = 194;
                    break;
                case 230:
                    seed = 24;
                    break;
                case 231:
                    seed = 199;
                    break;
                case 232:
                    seed = 35;
                    break;
                case 233:
                    seed = 89;
                    break;
                case 234:
                    seed = 178;
                    break;
                case 235:
                    seed = 150;
                    break;
                case 236:
                    seed = 40;
                    break;
                case 237:
                    seed = 220;
                    break;
                case 238:
                    seed = 4;
                    break;
                case 239:
                    seed = 171;
                    break;
                case 240:
                    seed = 56;
                    break;
                case 241:
                    seed = 144;
                    break;
                case 242:
                    seed = 99;
                    break;
                case 243:
                    seed = 160;
                    break;
                case 244:
                    seed = 226;
                    break;
                case 245:
                    seed = 81;
                    break;
                case 246:
                    seed = 70;
                    break;
                case 247:
                    seed = 229;
                    break;
                case 248:
                    seed = 104;
                    break;
                case 249:
                    seed = 179;
                    break;
                case 250:
                    seed = 115;
                    break;
                case 251:
                    seed = 33;
                    break;
                case 252:
                    seed = 53;
                    break;
                case 253:
                    seed = 36;
                    break;
                case 254:
                    seed = 166;
                    break;
                default:
                    seed = 195;
            }

            int evenKey = (policy & 255) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((policy & '\uffff') >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }

            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = (evenKey >>> 3 | evenKey << 5) ^ chars[i];
                    evenKey &= 255;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = (oddKey >>> 3 | oddKey << 5) ^ chars[i];
                    oddKey &= 255;
                }
            }

            String decoded = (new String(chars)).intern();
            decodedStrings[code] = decoded;
        }

        return decodedStrings[code] == null ? "" : decodedStrings[code];
    }

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        String[] strings = new String[11];
        int count = 0;
        // two packed blocks of length-prefixed chunks, each masked with its own key
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '*';
        int offset = -1;
        int blockKey = 245;
        boolean lastBlock = false;
        while (packedLength > 0) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int position = 0;
            do {
                int mask;
                switch (position % 7) {
                    case 0:
                        mask = 239;
                        break;
                    case 1:
                        mask = 141;
                        break;
                    case 2:
                        mask = 111;
                        break;
                    case 3:
                        mask = 125;
                        break;
                    case 4:
                        mask = 98;
                        break;
                    case 5:
                        mask = 218;
                        break;
                    default:
                        mask = 40;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (blockKey ^ mask));
                position++;
            } while (position < chars.length);
            strings[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (lastBlock) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0003';
            offset = -1;
            blockKey = 231;
            lastBlock = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[11];
    }

}
