/*
 * Builds and runs batched SQL for one leaderboard against the table that StatTables names for
 * BoardPeriod.DAY. run walks the entries once and grows two statements side by side: a main one
 * with a row for every entry, tagged with today's ISO day number, and a second one, opened with
 * the database's insert command, that holds only entries with a nonzero value, tagged with the day
 * before. Each statement is sent, and its text restarted, every batchSize rows and at the last
 * entry, on a connection taken and closed for that one statement. The SQL fragments come from
 * decrypt, which reads from a string table the static initializer fills once. On a MySQL
 * transaction rollback the whole runnable is handed to TaskScheduler.runDelayed and this run
 * stops.
 */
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
import org.joda.time.DateTime;
import me.robin.leaderheads.utils.LeaderHeadsUtils;

public class LeaderboardUpdater implements Runnable {

    /**
     * Written into every row's text as it stands, inside both statements.
     */
    private String boardName;
    /**
     * Kept by reference, and run reads its size on each pass, so the list must not change while a
     * run is in progress; each key goes through the plugin's key converter before it is written,
     * and each value is written through Double's string form, e.g. 12.0.
     */
    private List<Map.Entry<?, Double>> entries;

    /**
     * Only stores the two arguments; no query runs until run is called.
     */
    public LeaderboardUpdater(List<Map.Entry<?, Double>> entries, String boardName) {
        this.entries = entries;
        this.boardName = boardName;

    }

    @SuppressWarnings("resource")
    @Override
    public void run() {
        // Read once per run, so every batch of this run targets the same table even if the day
        // changes partway through.
        String tableName = StatTables.getTableName(BoardPeriod.DAY);
        // Joda's getDayOfWeek is ISO-numbered, 1 for Monday through 7 for Sunday, taken here in
        // the plugin's configured time zone rather than the JVM default.
        int dayOfWeek = new DateTime().withZone(LeaderHeadsUtils.timeZone).getDayOfWeek();
        // Monday (1) becomes 7, every other day moves back by one
        int previousDay = dayOfWeek == 1 ? 7 : dayOfWeek - 1;
        // Each builder holds one statement under construction: its fixed header, then the rows
        // added since the last send.
        StringBuilder sqlMain = null;
        StringBuilder sqlSecond = null;
        // The headers differ only in the fragment after the table name, which is chosen by
        // database type; the same split decides below how rows are joined and how many trailing
        // characters are cut.
        if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
            sqlMain = new StringBuilder(decrypt(17521, -11530) + tableName + decrypt(17532, 16918));
            sqlSecond = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decrypt(17522, 22750) + tableName + decrypt(17532, 16918));
        } else {
            sqlMain = new StringBuilder(decrypt(17521, -11530) + tableName + decrypt(17523, -12270));
            sqlSecond = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decrypt(17522, 22750) + tableName + decrypt(17523, -12270));
        }
        // The totals count rows over the whole run and decide when a send is due; the batch
        // counters count rows in the current text and are reset after each send.
        int mainCount = 0;
        int secondCount = 0;
        int mainBatchCount = 0;
        int secondBatchCount = 0;
        // Must be positive, since it is used as a modulus below and a zero would throw
        // ArithmeticException on the first entry.
        int batchSize = LeaderHeads.getInstance().getDatabase().getBatchSize();
        // An empty list skips the loop entirely, so no connection is opened and nothing is
        // written.
        for (int i = 0; i < entries.size(); i++) {
            // For the non-MySQL form the separator fragment goes before every row but the first of
            // a batch, and the row ends in a space; for MySQL each row instead ends in its own
            // closing fragment.
            if (!LeaderHeads.getInstance().getDatabase().isMySQL()) {
                sqlMain.append((mainBatchCount != 0 ? decrypt(17524, 17624) : "") + decrypt(17525, -20192) + LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey()) + decrypt(17526, 29769) + entries.get(i).getValue() + decrypt(17520, -13367) + boardName + decrypt(17533, 24337) + dayOfWeek + " ");
            } else {
                sqlMain.append("" + LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey()) + decrypt(17526, 29769) + entries.get(i).getValue() + decrypt(17520, -13367) + boardName + decrypt(17533, 24337) + dayOfWeek + decrypt(17527, 10619));
            }
            mainBatchCount++;
            mainCount++;
            // Zero values are left out of the second statement only; the main statement still gets
            // a row for them.
            if (entries.get(i).getValue().doubleValue() != 0) {
                if (!LeaderHeads.getInstance().getDatabase().isMySQL()) {
                    sqlSecond.append((secondBatchCount != 0 ? decrypt(17524, 17624) : "") + decrypt(17525, -20192) + LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey()) + decrypt(17526, 29769) + entries.get(i).getValue() + decrypt(17520, -13367) + boardName + decrypt(17533, 24337) + previousDay + " ");
                } else {
                    sqlSecond.append("" + LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey()) + decrypt(17526, 29769) + entries.get(i).getValue() + decrypt(17520, -13367) + boardName + decrypt(17533, 24337) + previousDay + decrypt(17527, 10619));
                }
                secondBatchCount++;
                secondCount++;
            }

            // mainCount counts every entry, so this fires every batchSize entries: with batchSize
            // 100 and 250 entries, sends happen after entries 100, 200 and 250.
            if ((i + 1) == entries.size() || mainCount % batchSize == 0) {
                if (mainBatchCount > 0) {
                    if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                        // Cuts the trailing characters left after the last row: two for the MySQL
                        // closing fragment, one for the space ending the non-MySQL row.
                        sqlMain.setLength(sqlMain.length() - 2);
                    } else {
                        sqlMain.setLength(sqlMain.length() - 1);
                    }

                    // A fresh connection per statement; it is closed in the finally below.
                    Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
                    // A null connection ends the whole run, so this batch and every later row of
                    // both statements is not sent.
                    if (connection == null) return;
                    PreparedStatement ps = null;
                    try {
                        ps = connection.prepareStatement(sqlMain.toString());
                        ps.executeUpdate();
                    } catch (SQLException exc) {
                        // Only this MySQL driver exception counts as a rollback; every other
                        // SQLException is treated as a failure of this batch alone.
                        boolean deadlock = exc instanceof MySQLTransactionRollbackException;
                        if (deadlock) {
                            // the transaction was rolled back: close the connection and queue this update again
                            try {
                                connection.close();
                            } catch (SQLException closeExc) {
                                closeExc.printStackTrace();
                            }
                            // run keeps its progress only in locals, so the rescheduled run starts
                            // again from the first entry and builds every batch anew.
                            TaskScheduler.runDelayed(this);
                            return;
                        }
                        // Outside debug mode the error is not shown; the loop goes on, and the
                        // rows of this batch are not written.
                        if (LeaderHeadsUtils.debug) {
                            exc.printStackTrace();
                        }
                    } finally {
                        // Runs on every path, including the early return above, so the statement
                        // and connection are closed whether the update succeeded or failed.
                        if (ps != null) {
                            try {
                                ps.close();
                            } catch (SQLException exc) {
                                exc.printStackTrace();
                            }
                        }
                        try {
                            connection.close();
                        } catch (SQLException exc) {
                            exc.printStackTrace();
                        }
                    }
                }
                // Restarts the text with the same header as before the loop, even when nothing was
                // sent; mainCount is kept so later batch boundaries stay at multiples of
                // batchSize.
                if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                    sqlMain = new StringBuilder(decrypt(17521, -11530) + tableName + decrypt(17532, 16918));
                } else {
                    sqlMain = new StringBuilder(decrypt(17521, -11530) + tableName + decrypt(17523, -12270));
                }
                mainBatchCount = 0;
            }

            // secondCount counts only nonzero entries and can stay at a multiple of batchSize over
            // several zero entries (at 0 before the first nonzero one), so this can fire with an
            // empty batch, which the next check skips.
            if ((i + 1) == entries.size() || secondCount % batchSize == 0) {
                // E.g. with batchSize 2 and values 0, 5, 3, the test fires at the first entry with
                // nothing queued, then at the third with two rows, which are sent.
                if (secondBatchCount > 0) {
                    if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                        sqlSecond.setLength(sqlSecond.length() - 2);
                    } else {
                        sqlSecond.setLength(sqlSecond.length() - 1);
                    }

                    Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
                    // Returning here also skips the main statement's remaining rows, since both
                    // statements share one loop.
                    if (connection == null) return;
                    PreparedStatement ps = null;
                    try {
                        ps = connection.prepareStatement(sqlSecond.toString());
                        ps.executeUpdate();
                    } catch (SQLException exc) {
                        boolean deadlock = exc instanceof MySQLTransactionRollbackException;
                        if (deadlock) {
                            // the transaction was rolled back: close the connection and queue this update again
                            try {
                                connection.close();
                            } catch (SQLException closeExc) {
                                closeExc.printStackTrace();
                            }
                            // As with the main statement, a rollback stops this run; rows already
                            // sent by earlier batches of either statement stay written and are
                            // built again by the rescheduled run.
                            TaskScheduler.runDelayed(this);
                            return;
                        }
                        // Other failures drop only this batch of second rows and the loop
                        // continues.
                        if (LeaderHeadsUtils.debug) exc.printStackTrace();
                    } finally {
                        if (ps != null) {
                            try {
                                ps.close();
                            } catch (SQLException exc) {
                                exc.printStackTrace();
                            }
                        }
                        try {
                            connection.close();
                        } catch (SQLException exc) {
                            exc.printStackTrace();
                        }
                    }
                }
                // The header again starts with getInsertCommand, read fresh each time, followed by
                // the same fragments as before the loop.
                if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                    sqlSecond = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decrypt(17522, 22750) + tableName + decrypt(17532, 16918));
                } else {
                    sqlSecond = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decrypt(17522, 22750) + tableName + decrypt(17523, -12270));
                }
                secondBatchCount = 0;
            }
        }
    }

    /**
     * Filled once by the static initializer; decrypt reads its slots by index.
     */
    private static final String[] encryptedStrings;
    /**
     * One slot per entry of encryptedStrings, filled lazily by decrypt so each string is decoded
     * at most once.
     */
    private final static String[] decryptedCache;
    // decodes the string table read by decrypt
    static {
        // Room for ten strings; a text holding more chunks would overrun this array and fail class
        // loading.
        final String[] strings = new String[10];
        int stringsCount = 0;
        String encrypted = "";
        int encryptedLength = encrypted.length();
        // The first chunk's length and the key are fixed here; every later chunk length is read
        // from the text itself.
        int chunkLength = 7;
        int key = 236;
        boolean lastPart = false;
        int i = -1;

        // Each pass decodes one chunk; i points at the length character that came before the
        // chunk, so i + 1 is where its data starts.
        while (encryptedLength > 0) {
            i++;
            // The first pass starts at index 0 with no length character, since i begins at -1.
            String data = encrypted.substring(i, i + chunkLength);
            char[] charArr = data.toCharArray();
            int decryptorIdx = 0;
            do {
                int mask;
                // The mask cycles through seven values by position within the chunk, and each is
                // combined with the current key, so the same character decodes differently at
                // different positions.
                switch (decryptorIdx % 7) {
                    case 0: mask = 195; break;
                    case 1: mask = 143; break;
                    case 2: mask = 151; break;
                    case 3: mask = 88; break;
                    case 4: mask = 156; break;
                    case 5: mask = 48; break;
                    default: mask = 166; break;
                }
                // XOR with the same value again would restore the input, so each character is
                // mapped back by this single step.
                charArr[decryptorIdx] = (char) (charArr[decryptorIdx] ^ (key ^ mask));
                decryptorIdx++;
            } while (decryptorIdx < charArr.length);
            // Interning makes equal decoded strings share one instance.
            strings[stringsCount++] = new String(charArr).intern();

            // Moves past the chunk; if text remains, the character there gives the next chunk's
            // length.
            i += chunkLength;
            if (i < encryptedLength) {
                chunkLength = encrypted.charAt(i);
                continue;
            }
            // Stops after the second text runs out, so at most two texts are read.
            if (lastPart) {
                break;
            }
            // Switches to the second text, with its own starting chunk length of 3 and key 2, and
            // restarts the position at -1.
            encrypted = "";
            encryptedLength = encrypted.length();
            chunkLength = 3;
            key = 2;
            lastPart = true;
            i = -1;
        }

        // decryptedCache starts empty, so all decoding into it is deferred to decrypt.
        encryptedStrings = strings;
        decryptedCache = new String[10];
    }

    /**
     * Returns the table string selected by p1, decoded with a key taken from p2, and caches it so
     * later calls with the same p1 return the cached text whatever p2 is.
     */
    private static String decrypt(int p1, int p2) {
        // The masked result is used directly as an index into both ten-slot arrays, so it must
        // fall in 0 to 9 or an ArrayIndexOutOfBoundsException is thrown.
        p1 = (p1 ^ 0x4475) & '\uffff';
        // Decodes only on the first request for a slot that has a table entry; cached slots and
        // empty slots skip straight to the return.
        if (decryptedCache[p1] == null && encryptedStrings[p1] != null) {
            char[] data = encryptedStrings[p1].toCharArray();
            int stage1Key;
            // The low byte of the string's first character selects a byte key from a fixed
            // 256-entry table, so the table string itself chooses part of its own key.
            switch (data[0] & '\u00ff') {
                case 0: stage1Key = 147; break;
                case 1: stage1Key = 172; break;
                case 2: stage1Key = 235; break;
                case 3: stage1Key = 132; break;
                case 4: stage1Key = 123; break;
                case 5: stage1Key = 21; break;
                case 6: stage1Key = 107; break;
                case 7: stage1Key = 28; break;
                case 8: stage1Key = 129; break;
                case 9: stage1Key = 236; break;
                case 10: stage1Key = 110; break;
                case 11: stage1Key = 32; break;
                case 12: stage1Key = 20; break;
                case 13: stage1Key = 71; break;
                case 14: stage1Key = 156; break;
                case 15: stage1Key = 163; break;
                case 16: stage1Key = 68; break;
                case 17: stage1Key = 104; break;
                case 18: stage1Key = 213; break;
                case 19: stage1Key = 173; break;
                case 20: stage1Key = 159; break;
                case 21: stage1Key = 50; break;
                case 22: stage1Key = 194; break;
                case 23: stage1Key = 206; break;
                case 24: stage1Key = 122; break;
                case 25: stage1Key = 127; break;
                case 26: stage1Key = 94; break;
                case 27: stage1Key = 128; break;
                case 28: stage1Key = 3; break;
                case 29: stage1Key = 148; break;
                case 30: stage1Key = 241; break;
                case 31: stage1Key = 96; break;
                case 32: stage1Key = 248; break;
                case 33: stage1Key = 60; break;
                case 34: stage1Key = 0; break;
                case 35: stage1Key = 207; break;
                case 36: stage1Key = 34; break;
                case 37: stage1Key = 42; break;
                case 38: stage1Key = 171; break;
                case 39: stage1Key = 219; break;
                case 40: stage1Key = 149; break;
                case 41: stage1Key = 112; break;
                case 42: stage1Key = 145; break;
                case 43: stage1Key = 169; break;
                case 44: stage1Key = 95; break;
                case 45: stage1Key = 46; break;
                case 46: stage1Key = 8; break;
                case 47: stage1Key = 130; break;
                case 48: stage1Key = 252; break;
                case 49: stage1Key = 99; break;
                case 50: stage1Key = 58; break;
                case 51: stage1Key = 31; break;
                case 52: stage1Key = 37; break;
                case 53: stage1Key = 137; break;
                case 54: stage1Key = 33; break;
                case 55: stage1Key = 167; break;
                case 56: stage1Key = 140; break;
                case 57: stage1Key = 238; break;
                case 58: stage1Key = 208; break;
                case 59: stage1Key = 151; break;
                case 60: stage1Key = 135; break;
                case 61: stage1Key = 65; break;
                case 62: stage1Key = 237; break;
                case 63: stage1Key = 85; break;
                case 64: stage1Key = 250; break;
                case 65: stage1Key = 234; break;
                case 66: stage1Key = 190; break;
                case 67: stage1Key = 63; break;
                case 68: stage1Key = 242; break;
                case 69: stage1Key = 133; break;
                case 70: stage1Key = 243; break;
                case 71: stage1Key = 232; break;
                case 72: stage1Key = 41; break;
                case 73: stage1Key = 100; break;
                case 74: stage1Key = 230; break;
                case 75: stage1Key = 25; break;
                case 76: stage1Key = 131; break;
                case 77: stage1Key = 10; break;
                case 78: stage1Key = 215; break;
                case 79: stage1Key = 175; break;
                case 80: stage1Key = 22; break;
                case 81: stage1Key = 200; break;
                case 82: stage1Key = 5; break;
                case 83: stage1Key = 109; break;
                case 84: stage1Key = 6; break;
                case 85: stage1Key = 253; break;
                case 86: stage1Key = 48; break;
                case 87: stage1Key = 23; break;
                case 88: stage1Key = 77; break;
                case 89: stage1Key = 195; break;
                case 90: stage1Key = 69; break;
                case 91: stage1Key = 218; break;
                case 92: stage1Key = 74; break;
                case 93: stage1Key = 56; break;
                case 94: stage1Key = 126; break;
                case 95: stage1Key = 106; break;
                case 96: stage1Key = 210; break;
                case 97: stage1Key = 43; break;
                case 98: stage1Key = 139; break;
                case 99: stage1Key = 240; break;
                case 100: stage1Key = 214; break;
                case 101: stage1Key = 27; break;
                case 102: stage1Key = 103; break;
                case 103: stage1Key = 183; break;
                case 104: stage1Key = 155; break;
                case 105: stage1Key = 158; break;
                case 106: stage1Key = 89; break;
                case 107: stage1Key = 9; break;
                case 108: stage1Key = 180; break;
                case 109: stage1Key = 166; break;
                case 110: stage1Key = 184; break;
                case 111: stage1Key = 245; break;
                case 112: stage1Key = 216; break;
                case 113: stage1Key = 249; break;
                case 114: stage1Key = 115; break;
                case 115: stage1Key = 118; break;
                case 116: stage1Key = 116; break;
                case 117: stage1Key = 212; break;
                case 118: stage1Key = 80; break;
                case 119: stage1Key = 79; break;
                case 120: stage1Key = 4; break;
                case 121: stage1Key = 81; break;
                case 122: stage1Key = 108; break;
                case 123: stage1Key = 170; break;
                case 124: stage1Key = 247; break;
                case 125: stage1Key = 72; break;
                case 126: stage1Key = 11; break;
                case 127: stage1Key = 102; break;
                case 128: stage1Key = 205; break;
                case 129: stage1Key = 246; break;
                case 130: stage1Key = 254; break;
                case 131: stage1Key = 84; break;
                case 132: stage1Key = 38; break;
                case 133: stage1Key = 45; break;
                case 134: stage1Key = 78; break;
                case 135: stage1Key = 62; break;
                case 136: stage1Key = 35; break;
                case 137: stage1Key = 204; break;
                case 138: stage1Key = 55; break;
                case 139: stage1Key = 228; break;
                case 140: stage1Key = 2; break;
                case 141: stage1Key = 136; break;
                case 142: stage1Key = 227; break;
                case 143: stage1Key = 47; break;
                case 144: stage1Key = 101; break;
                case 145: stage1Key = 1; break;
                case 146: stage1Key = 177; break;
                case 147: stage1Key = 164; break;
                case 148: stage1Key = 75; break;
                case 149: stage1Key = 176; break;
                case 150: stage1Key = 229; break;
                case 151: stage1Key = 187; break;
                case 152: stage1Key = 92; break;
                case 153: stage1Key = 14; break;
                case 154: stage1Key = 225; break;
                case 155: stage1Key = 178; break;
                case 156: stage1Key = 59; break;
                case 157: stage1Key = 124; break;
                case 158: stage1Key = 239; break;
                case 159: stage1Key = 186; break;
                case 160: stage1Key = 226; break;
                case 161: stage1Key = 76; break;
                case 162: stage1Key = 49; break;
                case 163: stage1Key = 125; break;
                case 164: stage1Key = 53; break;
                case 165: stage1Key = 114; break;
                case 166: stage1Key = 17; break;
                case 167: stage1Key = 222; break;
                case 168: stage1Key = 93; break;
                case 169: stage1Key = 97; break;
                case 170: stage1Key = 54; break;
                case 171: stage1Key = 181; break;
                case 172: stage1Key = 192; break;
                case 173: stage1Key = 188; break;
                case 174: stage1Key = 209; break;
                case 175: stage1Key = 91; break;
                case 176: stage1Key = 86; break;
                case 177: stage1Key = 153; break;
                case 178: stage1Key = 16; break;
                case 179: stage1Key = 57; break;
                case 180: stage1Key = 191; break;
                case 181: stage1Key = 168; break;
                case 182: stage1Key = 217; break;
                case 183: stage1Key = 120; break;
                case 184: stage1Key = 150; break;
                case 185: stage1Key = 185; break;
                case 186: stage1Key = 251; break;
                case 187: stage1Key = 196; break;
                case 188: stage1Key = 189; break;
                case 189: stage1Key = 111; break;
                case 190: stage1Key = 198; break;
                case 191: stage1Key = 182; break;
                case 192: stage1Key = 52; break;
                case 193: stage1Key = 88; break;
                case 194: stage1Key = 162; break;
                case 195: stage1Key = 174; break;
                case 196: stage1Key = 255; break;
                case 197: stage1Key = 113; break;
                case 198: stage1Key = 40; break;
                case 199: stage1Key = 244; break;
                case 200: stage1Key = 202; break;
                case 201: stage1Key = 15; break;
                case 202: stage1Key = 199; break;
                case 203: stage1Key = 73; break;
                case 204: stage1Key = 121; break;
                case 205: stage1Key = 87; break;
                case 206: stage1Key = 70; break;
                case 207: stage1Key = 67; break;
                case 208: stage1Key = 12; break;
                case 209: stage1Key = 157; break;
                case 210: stage1Key = 165; break;
                case 211: stage1Key = 146; break;
                case 212: stage1Key = 90; break;
                case 213: stage1Key = 224; break;
                case 214: stage1Key = 142; break;
                case 215: stage1Key = 233; break;
                case 216: stage1Key = 18; break;
                case 217: stage1Key = 154; break;
                case 218: stage1Key = 13; break;
                case 219: stage1Key = 66; break;
                case 220: stage1Key = 119; break;
                case 221: stage1Key = 223; break;
                case 222: stage1Key = 61; break;
                case 223: stage1Key = 117; break;
                case 224: stage1Key = 143; break;
                case 225: stage1Key = 29; break;
                case 226: stage1Key = 44; break;
                case 227: stage1Key = 138; break;
                case 228: stage1Key = 105; break;
                case 229: stage1Key = 160; break;
                case 230: stage1Key = 144; break;
                case 231: stage1Key = 220; break;
                case 232: stage1Key = 51; break;
                case 233: stage1Key = 98; break;
                case 234: stage1Key = 19; break;
                case 235: stage1Key = 82; break;
                case 236: stage1Key = 231; break;
                case 237: stage1Key = 7; break;
                case 238: stage1Key = 221; break;
                case 239: stage1Key = 83; break;
                case 240: stage1Key = 141; break;
                case 241: stage1Key = 193; break;
                case 242: stage1Key = 203; break;
                case 243: stage1Key = 161; break;
                case 244: stage1Key = 134; break;
                case 245: stage1Key = 36; break;
                case 246: stage1Key = 179; break;
                case 247: stage1Key = 152; break;
                case 248: stage1Key = 39; break;
                case 249: stage1Key = 24; break;
                case 250: stage1Key = 64; break;
                case 251: stage1Key = 26; break;
                case 252: stage1Key = 197; break;
                case 253: stage1Key = 211; break;
                case 254: stage1Key = 201; break;
                default: stage1Key = 30; break;
            }

            // Two byte keys come from p2, its low byte and the high byte of its low 16 bits, each
            // minus the table key; the wrap below keeps them in 0 to 255.
            int stage2KeyA = (p2 & '\u00ff') - stage1Key;
            int stage2KeyB = ((p2 & '\uffff') >>> 8) - stage1Key;
            // Adding 256 to a negative difference makes the subtraction modulo 256: a byte of 10
            // and a table key of 20 give 246.
            if (stage2KeyA < 0) {
                stage2KeyA += 256;
            }

            if (stage2KeyB < 0) {
                stage2KeyB += 256;
            }

            // p2 is reused as the loop index once its keys have been taken; even positions use key
            // A and odd positions key B.
            for(p2 = 0; p2 < data.length; ++p2) {
                if (p2 % 2 == 0) {
                    data[p2] = (char)(data[p2] ^ stage2KeyA);
                    // After each character the key becomes that decoded character XOR the key
                    // rotated right by 3 within 8 bits, so every later character depends on all
                    // earlier ones in its half.
                    stage2KeyA = (data[p2] ^ (stage2KeyA >>> 3 | stage2KeyA << 5)) & 255;
                } else {
                    data[p2] = (char)(data[p2] ^ stage2KeyB);
                    stage2KeyB = (data[p2] ^ (stage2KeyB >>> 3 | stage2KeyB << 5)) & 255;
                }
            }

            // The decoded text is stored before interning, and the interned copy then replaces it
            // in the slot.
            decryptedCache[p1] = new String(data);
            decryptedCache[p1] = decryptedCache[p1].intern();
        }

        // A slot that has no table entry yields an empty string, so the SQL built from it simply
        // lacks that fragment.
        return decryptedCache[p1] == null ? "" : decryptedCache[p1];
    }
}
