package me.robin.leaderheads.database;

import com.mysql.jdbc.exceptions.jdbc4.MySQLTransactionRollbackException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.config.Settings;
import me.robin.leaderheads.database2.TaskScheduler;
import me.robin.leaderheads.utils.LeaderHeadsUtils;
import org.joda.time.DateTime;

@AllArgsConstructor
public class LeaderboardSaveTask implements Runnable {

    private List<Map.Entry<?, Double>> entries;
    private String statistic;
    private static final String[] STRINGS;
    private static final String[] STRING_CACHE;

    // Encoded string table, unpacked once when the class is loaded.
    static {
        String[] strings = new String[11];
        int count = 0;
        int[] masks = {134, 232, 6, 236, 54, 34, 159};
        String data = "";
        int dataLength = data.length();
        int partLength = '8';
        int position = -1;
        int key = 223;
        boolean secondPart = false;
        while (dataLength > 0) {
            position++;
            char[] chars = data.substring(position, position + partLength).toCharArray();
            int index = 0;
            do {
                chars[index] = (char) (chars[index] ^ (key ^ masks[index % 7]));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            position += partLength;
            if (position < dataLength) {
                partLength = data.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            data = "";
            dataLength = data.length();
            partLength = '\u0007';
            position = -1;
            key = 213;
        }
        STRINGS = strings;
        STRING_CACHE = new String[11];
    }

    private static final int[] KEY_TABLE = {
            13, 144, 113, 85, 248, 125, 60, 196, 177, 233,
            56, 240, 118, 46, 74, 255, 204, 62, 28, 59,
            208, 130, 39, 135, 119, 229, 140, 132, 15, 152,
            24, 51, 108, 227, 239, 8, 114, 126, 4, 29,
            106, 136, 191, 70, 102, 139, 26, 165, 129, 6,
            151, 79, 207, 55, 250, 117, 218, 217, 206, 197,
            169, 57, 7, 160, 211, 54, 253, 164, 80, 30,
            120, 124, 48, 244, 38, 220, 156, 99, 1, 178,
            242, 65, 200, 241, 230, 179, 53, 174, 14, 17,
            176, 69, 121, 238, 52, 101, 115, 198, 203, 134,
            185, 199, 141, 153, 170, 100, 40, 122, 67, 71,
            0, 88, 21, 42, 246, 61, 214, 116, 212, 22,
            234, 82, 83, 37, 142, 158, 166, 236, 41, 171,
            78, 143, 251, 94, 86, 215, 2, 45, 104, 184,
            98, 31, 66, 183, 252, 109, 84, 34, 97, 237,
            127, 23, 47, 18, 43, 182, 123, 159, 205, 216,
            10, 194, 72, 189, 5, 228, 35, 93, 12, 44,
            175, 76, 138, 64, 9, 32, 186, 91, 232, 231,
            3, 75, 222, 247, 16, 162, 92, 172, 224, 96,
            58, 190, 90, 192, 243, 249, 181, 148, 163, 167,
            63, 128, 209, 221, 180, 89, 254, 36, 187, 210,
            25, 154, 223, 95, 111, 147, 49, 188, 155, 19,
            213, 87, 150, 103, 202, 226, 145, 173, 201, 219,
            112, 133, 27, 77, 68, 157, 73, 105, 110, 81,
            33, 235, 137, 193, 131, 11, 146, 245, 225, 161,
            149, 195, 107, 50, 168, 20
    };

    @Override
    public void run() {
        String table = Settings.instance.get(decrypt(-6220, -6024));
        DateTime dateTime = new DateTime().withZone(LeaderHeadsUtils.timeZone);
        int currentWeek = dateTime.getWeekOfWeekyear();
        int currentYear = dateTime.getYear();
        DateTime lastWeekTime = dateTime.minusWeeks(1);
        int previousWeek = lastWeekTime.getWeekOfWeekyear();
        int previousYear = lastWeekTime.getYear();

        StringBuilder builder, lastBuilder;

        if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
            builder = new StringBuilder(decrypt(-6209, -10162) + table + decrypt(-6210, -31920));
            lastBuilder = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decrypt(-6212, 10622) + table + decrypt(-6210, -31920));
        } else {
            builder = new StringBuilder(decrypt(-6209, -10162) + table + decrypt(-6211, -19632));
            lastBuilder = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decrypt(-6212, 10622) + table + decrypt(-6211, -19632));
        }

        int i = 0;
        int recordedLength = 0;
        int recordedLastLength = 0;
        int total = 0;
        int lastTotal = 0;
        int batchSize = LeaderHeads.getInstance().getDatabase().getBatchSize();

        for (; i < entries.size(); i++) {
            if (!LeaderHeads.getInstance().getDatabase().isMySQL()) {
                builder.append((recordedLength != 0 ? decrypt(-6215, -19420) : "") + decrypt(-6217, 31014) + LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey()) + decrypt(-6218, 20463) + entries.get(i).getValue() + decrypt(-6216, -10911) + statistic + decrypt(-6214, 25402) + currentWeek + decrypt(-6218, 20463) + currentYear + " ");
            } else {
                builder.append("" + LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey()) + decrypt(-6218, 20463) + entries.get(i).getValue() + decrypt(-6216, -10911) + statistic + decrypt(-6214, 25402) + currentWeek + decrypt(-6218, 20463) + currentYear + decrypt(-6213, 9299));
            }

            total++;
            recordedLength++;
            boolean nonZero = entries.get(i).getValue() != 0;

            if (nonZero) {
                if (!LeaderHeads.getInstance().getDatabase().isMySQL()) {
                    lastBuilder.append((recordedLastLength != 0 ? decrypt(-6215, -19420) : "") + decrypt(-6217, 31014) + LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey()) + decrypt(-6218, 20463) + entries.get(i).getValue() + decrypt(-6216, -10911) + statistic + decrypt(-6214, 25402) + previousWeek + decrypt(-6218, 20463) + previousYear + " ");
                } else {
                    lastBuilder.append("" + LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey()) + decrypt(-6218, 20463) + entries.get(i).getValue() + decrypt(-6216, -10911) + statistic + decrypt(-6214, 25402) + previousWeek + decrypt(-6218, 20463) + previousYear + decrypt(-6213, 9299));
                }
                lastTotal++;
                recordedLastLength++;
            }


            if (i + 1 == entries.size() || (total % batchSize == 0)) {

                if (recordedLength > 0) {
                    builder.setLength(builder.length() - (LeaderHeads.getInstance().getDatabase().isMySQL() ? 2 : 1));
                    Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
                    if (connection == null) {
                        return;
                    }

                    PreparedStatement statement = null;
                    try {
                        statement = connection.prepareStatement(builder.toString());
                        statement.executeUpdate();
                    } catch (SQLException e) {
                        if (e instanceof MySQLTransactionRollbackException) {
                            try {
                                connection.close();
                            } catch (SQLException e1) {
                                e1.printStackTrace();
                            }
                            // Retry the whole task after a rolled back transaction.
                            TaskScheduler.runDelayed(this);
                            return;
                        }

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
                    builder = new StringBuilder(decrypt(-6209, -10162) + table + decrypt(-6210, -31920));
                } else {
                    builder = new StringBuilder(decrypt(-6209, -10162) + table + decrypt(-6211, -19632));
                }
                recordedLength = 0;
            }

            if (i + 1 == entries.size() || (lastTotal % batchSize == 0)) {

                if (recordedLastLength > 0) {
                    lastBuilder.setLength(lastBuilder.length() - (LeaderHeads.getInstance().getDatabase().isMySQL() ? 2 : 1));
                    Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
                    if (connection == null) {
                        return;
                    }

                    PreparedStatement statement = null;
                    try {
                        statement = connection.prepareStatement(lastBuilder.toString());
                        statement.executeUpdate();
                    } catch (SQLException e) {
                        if (e instanceof MySQLTransactionRollbackException) {
                            try {
                                connection.close();
                            } catch (SQLException e1) {
                                e1.printStackTrace();
                            }
                            // Retry the whole task after a rolled back transaction.
                            TaskScheduler.runDelayed(this);
                            return;
                        }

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
                    lastBuilder = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decrypt(-6212, 10622) + table + decrypt(-6210, -31920));
                } else {
                    lastBuilder = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decrypt(-6212, 10622) + table + decrypt(-6211, -19632));
                }
                recordedLastLength = 0;

            }
        }
    }

    // Decodes an entry of the string table and caches the result.
    private static String decrypt(int index, int seed) {
        int slot = (index ^ 0xffffe7be) & 0xffff;
        if (STRING_CACHE[slot] == null && STRINGS[slot] != null) {
            char[] chars = STRINGS[slot].toCharArray();
            int start = KEY_TABLE[chars[0] & 0xff];
            int evenKey = (seed & 0xff) - start;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - start;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            STRING_CACHE[slot] = new String(chars).intern();
        }
        return STRING_CACHE[slot] == null ? "" : STRING_CACHE[slot];
    }
}
