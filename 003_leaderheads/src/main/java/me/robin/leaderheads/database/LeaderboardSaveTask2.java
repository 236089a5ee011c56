/*
 * Writes one statistic's leaderboard entries to the plugin's database in batches of multi-row SQL
 * statements. run() builds each statement from fragments returned by decode(), plus every entry's
 * converted key, its value and the statistic. It uses one row layout when the database reports
 * MySQL and another otherwise, and it flushes a batch when the batch fills or the list ends. Each
 * flush takes a connection from the plugin's database, executes the statement and closes both.
 * decode() draws on two static arrays that the static initializer fills once: the unpacked string
 * table, and a per-slot cache of decoded results.
 */
package me.robin.leaderheads.database;

import com.mysql.jdbc.exceptions.jdbc4.MySQLTransactionRollbackException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.config.Settings;
import me.robin.leaderheads.database2.TaskScheduler;

/**
 * Runnable that persists one leaderboard snapshot, given as a list of key/value pairs and the
 * statistic they belong to; it builds and executes batched SQL text and can reschedule itself
 * through TaskScheduler when a transaction rollback error occurs.
 */
public class LeaderboardSaveTask2 implements Runnable {
    /**
     * Snapshot passed to the constructor and read by index in run(); values are unboxed when
     * compared with zero, so a null value throws a NullPointerException.
     */
    private List<Map.Entry<?, Double>> entries;
    private String statistic;
    /**
     * Packed strings produced by the static initializer, one per slot; decode() reads each slot at
     * most once successfully and then serves the cached copy.
     */
    private static final String[] encodedStrings;
    /**
     * Lazily filled cache, parallel to encodedStrings and of the same length (12), holding each
     * slot's decoded and interned text.
     */
    private static final String[] decodedStrings;
    /**
     * Stores the list reference as given, so changes the caller makes to it before run() executes
     * are seen by the task.
     */
    public LeaderboardSaveTask2(List<Map.Entry<?, Double>> top,
            String statistic) {
        this.entries = top;
        this.statistic = statistic;
    }
    @Override
    public void run() {
        // Looks up the target name in Settings under a decoded key; it is spliced into every
        // statement prefix below.
        String table = Settings.instance.get(decode(-20737
                , -17043));
        // Starts the first statement: a shared decoded head, the table name, then a tail that
        // differs between the MySQL and non-MySQL layouts; the same expression is rebuilt after
        // every flush.
        StringBuilder query = LeaderHeads.getInstance().getDatabase().isMySQL() ? new StringBuilder(decode(
                -20747, 12805) + table + decode(
                -20740, -6771)) : new StringBuilder(decode(
                        -20747, 12805) + table + decode(
                -20739, -14325));
        // Counts all non-zero entries appended so far and never resets, so written % batchSize
        // hits zero once per full batch.
        int written = 0;
        // Counts rows in the current statement only; it is reset after each flush and decides both
        // whether a separator is needed and whether there is anything to execute.
        int batched = 0;
        // Maximum rows per statement. For example, with batchSize 3 and values [5, 0, 7, 2, 4],
        // the first flush happens at index 3 with three rows and the second at index 4, the last
        // index, with one row.
        int batchSize = LeaderHeads.getInstance().getDatabase().getBatchSize();
        for (int index = 0; index < entries.size(); index++) {
            // entries with a value of zero are not written, but still count towards the flush check
            if (entries.get(index).getValue() != 0) {
                // MySQL layout: each row is wrapped in decoded fragments and ends with a trailing
                // fragment, which the trim before execution shortens for the last row.
                if (LeaderHeads.getInstance().getDatabase().isMySQL()) {
                    // Row text is the key converted by the plugin's key converter, then the Double
                    // value, then the statistic, joined by identical decoded fragments.
                    query.append(decode(
                            -20752, 25731)).append(LeaderHeads.getInstance().getKeyConverter().convert(entries.get(index).getKey()))
                            .append(decode(
                            -20745, -14082)).append(entries.get(index).getValue()).append(decode(
                            -20745, -14082)).append(statistic).append(decode(
                            -20748, 30941));
                } else {
                    // Non-MySQL layout: a separator fragment goes in front of every row except the
                    // first of a batch, so batched tells whether this row needs one.
                    query.append(batched != 0 ? decode(
                            -20751, 6771) : "").append(decode(
                            -20738, 2083)).append(LeaderHeads.getInstance().getKeyConverter().convert(entries.get(index).getKey()))
                            .append(decode(
                                    -20749, -16471)).append(entries.get(index).getValue()).append(decode(
                            -20750, -24039)).append(statistic).append(decode(
                            -20746, -31880));
                }
                // Both counters move only for rows actually appended, which keeps the flush
                // arithmetic tied to written rows rather than list positions.
                written++;
                batched++;
            }
            // Flushes on the last index or when written is a multiple of batchSize; zero-value
            // entries leave written unchanged, so the check can stay true across them, and the
            // inner batched test turns those repeats into a plain reset.
            if (((index+1) == entries.size()) || (written % batchSize) == 0) {
                // Skips execution when the current statement has no rows, for example when the
                // list ends right after a flush or holds only zero values.
                if (batched > 0) {
                    // Trims the end of the built text before running it: two characters in the
                    // MySQL layout and one otherwise.
                    query.setLength(LeaderHeads.getInstance().getDatabase().isMySQL() ? query.length() -2 : query.length() -1);
                    // Takes a fresh connection for every batch; it is closed in the finally block
                    // below, so no connection outlives a batch.
                    Connection connection = LeaderHeads.getInstance().getDatabase().getConnection();
                    // With no connection available, run() stops at once and every remaining entry,
                    // including the current batch, is left unwritten.
                    if (connection == null) {
                        return;
                    }
                    PreparedStatement statement = null;
                    try {
                        // The text is prepared with no bound parameters; keys, values and the
                        // statistic are already embedded in it.
                        statement = connection.prepareStatement(query.toString());
                        statement.executeUpdate();
                        statement.close();
                    } catch (SQLException exe) {
                        // A MySQL transaction rollback error is the only failure that triggers a
                        // retry: the connection is closed and this same task is handed to
                        // TaskScheduler.runDelayed, which starts again from the first entry.
                        if (exe instanceof MySQLTransactionRollbackException) {
                            try {
                                connection.close();
                            } catch(SQLException e) {
                                e.printStackTrace();
                            }
                            TaskScheduler.runDelayed(this);
                            // Leaving here still runs the finally block, which closes the
                            // statement if it was created and closes the connection again.
                            return;
                        }
                        // Any other SQL error is printed and the batch is dropped; the loop then
                        // resets the statement and continues with the next entries.
                        exe.printStackTrace();
                    } finally {
                        if (statement != null) {
                            try {
                                statement.close();
                            } catch (SQLException exe) {
                                exe.printStackTrace();
                            }
                        }
                        try {
                            connection.close();
                        } catch(SQLException exe) {
                            exe.printStackTrace();
                        }
                    }
                }
                // Starts a new statement with the same head and layout-specific tail as the
                // initial one, whether or not anything was executed.
                query = LeaderHeads.getInstance().getDatabase().isMySQL() ? new StringBuilder(decode(
                        -20747, 12805) + table + decode(
                        -20740, -6771)) : new StringBuilder(decode(
                         -20747, 12805) + table + decode(
                        -20739, -14325));
                // batched is reset here but written is not, so the next batch boundary is the next
                // multiple of batchSize.
                batched = 0;
            }
        }
    }

    // Decodes and caches one entry of the packed string table.
    private static String decode(int id, int key) {
        // Maps an id to a table slot with an XOR against a fixed mask, keeping the low 16 bits;
        // callers must pass ids whose slot falls below 12, or the array access throws.
        int slot = (id ^ 0xffffaef4) & 0xffff;
        // Decodes only on first use of a slot that has packed data; later calls, and calls for
        // slots without data, skip straight to the return.
        if (decodedStrings[slot] == null && encodedStrings[slot] != null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int seed;
            // The low byte of the first packed character selects a seed from a fixed 256-entry
            // table; both running keys below are offset by that seed.
            switch (chars[0] & 255) {
                case 0: seed = 172; break;
                case 1: seed = 124; break;
                case 2: seed = 74; break;
                case 3: seed = 128; break;
                case 4: seed = 39; break;
                case 5: seed = 170; break;
                case 6: seed = 69; break;
                case 7: seed = 56; break;
                case 8: seed = 119; break;
                case 9: seed = 139; break;
                case 10: seed = 161; break;
                case 11: seed = 211; break;
                case 12: seed = 110; break;
                case 13: seed = 77; break;
                case 14: seed = 238; break;
                case 15: seed = 227; break;
                case 16: seed = 117; break;
                case 17: seed = 254; break;
                case 18: seed = 169; break;
                case 19: seed = 209; break;
                case 20: seed = 89; break;
                case 21: seed = 137; break;
                case 22: seed = 174; break;
                case 23: seed = 226; break;
                case 24: seed = 146; break;
                case 25: seed = 96; break;
                case 26: seed = 36; break;
                case 27: seed = 59; break;
                case 28: seed = 245; break;
                case 29: seed = 51; break;
                case 30: seed = 198; break;
                case 31: seed = 183; break;
                case 32: seed = 65; break;
                case 33: seed = 62; break;
                case 34: seed = 135; break;
                case 35: seed = 115; break;
                case 36: seed = 148; break;
                case 37: seed = 25; break;
                case 38: seed = 244; break;
                case 39: seed = 22; break;
                case 40: seed = 0; break;
                case 41: seed = 214; break;
                case 42: seed = 24; break;
                case 43: seed = 54; break;
                case 44: seed = 57; break;
                case 45: seed = 93; break;
                case 46: seed = 15; break;
                case 47: seed = 208; break;
                case 48: seed = 184; break;
                case 49: seed = 241; break;
                case 50: seed = 225; break;
                case 51: seed = 47; break;
                case 52: seed = 206; break;
                case 53: seed = 112; break;
                case 54: seed = 86; break;
                case 55: seed = 194; break;
                case 56: seed = 141; break;
                case 57: seed = 63; break;
                case 58: seed = 113; break;
                case 59: seed = 130; break;
                case 60: seed = 19; break;
                case 61: seed = 152; break;
                case 62: seed = 231; break;
                case 63: seed = 44; break;
                case 64: seed = 14; break;
                case 65: seed = 66; break;
                case 66: seed = 99; break;
                case 67: seed = 9; break;
                case 68: seed = 23; break;
                case 69: seed = 114; break;
                case 70: seed = 21; break;
                case 71: seed = 53; break;
                case 72: seed = 136; break;
                case 73: seed = 31; break;
                case 74: seed = 243; break;
                case 75: seed = 50; break;
                case 76: seed = 91; break;
                case 77: seed = 90; break;
                case 78: seed = 217; break;
                case 79: seed = 228; break;
                case 80: seed = 131; break;
                case 81: seed = 10; break;
                case 82: seed = 240; break;
                case 83: seed = 255; break;
                case 84: seed = 166; break;
                case 85: seed = 132; break;
                case 86: seed = 118; break;
                case 87: seed = 204; break;
                case 88: seed = 35; break;
                case 89: seed = 26; break;
                case 90: seed = 45; break;
                case 91: seed = 12; break;
                case 92: seed = 60; break;
                case 93: seed = 43; break;
                case 94: seed = 3; break;
                case 95: seed = 149; break;
                case 96: seed = 164; break;
                case 97: seed = 100; break;
                case 98: seed = 34; break;
                case 99: seed = 234; break;
                case 100: seed = 142; break;
                case 101: seed = 95; break;
                case 102: seed = 121; break;
                case 103: seed = 55; break;
                case 104: seed = 215; break;
                case 105: seed = 159; break;
                case 106: seed = 32; break;
                case 107: seed = 178; break;
                case 108: seed = 155; break;
                case 109: seed = 85; break;
                case 110: seed = 219; break;
                case 111: seed = 223; break;
                case 112: seed = 199; break;
                case 113: seed = 251; break;
                case 114: seed = 188; break;
                case 115: seed = 140; break;
                case 116: seed = 11; break;
                case 117: seed = 38; break;
                case 118: seed = 247; break;
                case 119: seed = 197; break;
                case 120: seed = 220; break;
                case 121: seed = 5; break;
                case 122: seed = 49; break;
                case 123: seed = 68; break;
                case 124: seed = 165; break;
                case 125: seed = 27; break;
                case 126: seed = 224; break;
                case 127: seed = 193; break;
                case 128: seed = 64; break;
                case 129: seed = 200; break;
                case 130: seed = 133; break;
                case 131: seed = 181; break;
                case 132: seed = 83; break;
                case 133: seed = 46; break;
                case 134: seed = 252; break;
                case 135: seed = 237; break;
                case 136: seed = 17; break;
                case 137: seed = 179; break;
                case 138: seed = 153; break;
                case 139: seed = 134; break;
                case 140: seed = 195; break;
                case 141: seed = 129; break;
                case 142: seed = 97; break;
                case 143: seed = 158; break;
                case 144: seed = 160; break;
                case 145: seed = 186; break;
                case 146: seed = 176; break;
                case 147: seed = 236; break;
                case 148: seed = 2; break;
                case 149: seed = 246; break;
                case 150: seed = 157; break;
                case 151: seed = 122; break;
                case 152: seed = 76; break;
                case 153: seed = 162; break;
                case 154: seed = 127; break;
                case 155: seed = 154; break;
                case 156: seed = 189; break;
                case 157: seed = 8; break;
                case 158: seed = 205; break;
                case 159: seed = 58; break;
                case 160: seed = 235; break;
                case 161: seed = 6; break;
                case 162: seed = 106; break;
                case 163: seed = 41; break;
                case 164: seed = 94; break;
                case 165: seed = 80; break;
                case 166: seed = 192; break;
                case 167: seed = 233; break;
                case 168: seed = 239; break;
                case 169: seed = 108; break;
                case 170: seed = 242; break;
                case 171: seed = 104; break;
                case 172: seed = 29; break;
                case 173: seed = 182; break;
                case 174: seed = 138; break;
                case 175: seed = 105; break;
                case 176: seed = 7; break;
                case 177: seed = 221; break;
                case 178: seed = 230; break;
                case 179: seed = 190; break;
                case 180: seed = 253; break;
                case 181: seed = 75; break;
                case 182: seed = 61; break;
                case 183: seed = 28; break;
                case 184: seed = 42; break;
                case 185: seed = 201; break;
                case 186: seed = 218; break;
                case 187: seed = 202; break;
                case 188: seed = 147; break;
                case 189: seed = 125; break;
                case 190: seed = 175; break;
                case 191: seed = 73; break;
                case 192: seed = 156; break;
                case 193: seed = 145; break;
                case 194: seed = 180; break;
                case 195: seed = 98; break;
                case 196: seed = 171; break;
                case 197: seed = 222; break;
                case 198: seed = 20; break;
                case 199: seed = 87; break;
                case 200: seed = 123; break;
                case 201: seed = 92; break;
                case 202: seed = 151; break;
                case 203: seed = 18; break;
                case 204: seed = 173; break;
                case 205: seed = 30; break;
                case 206: seed = 16; break;
                case 207: seed = 212; break;
                case 208: seed = 191; break;
                case 209: seed = 111; break;
                case 210: seed = 33; break;
                case 211: seed = 67; break;
                case 212: seed = 150; break;
                case 213: seed = 250; break;
                case 214: seed = 101; break;
                case 215: seed = 82; break;
                case 216: seed = 37; break;
                case 217: seed = 72; break;
                case 218: seed = 229; break;
                case 219: seed = 248; break;
                case 220: seed = 213; break;
                case 221: seed = 88; break;
                case 222: seed = 187; break;
                case 223: seed = 207; break;
                case 224: seed = 79; break;
                case 225: seed = 102; break;
                case 226: seed = 143; break;
                case 227: seed = 232; break;
                case 228: seed = 13; break;
                case 229: seed = 52; break;
                case 230: seed = 167; break;
                case 231: seed = 249; break;
                case 232: seed = 48; break;
                case 233: seed = 4; break;
                case 234: seed = 163; break;
                case 235: seed = 185; break;
                case 236: seed = 71; break;
                case 237: seed = 196; break;
                case 238: seed = 40; break;
                case 239: seed = 1; break;
                case 240: seed = 177; break;
                case 241: seed = 120; break;
                case 242: seed = 126; break;
                case 243: seed = 78; break;
                case 244: seed = 81; break;
                case 245: seed = 109; break;
                case 246: seed = 84; break;
                case 247: seed = 210; break;
                case 248: seed = 107; break;
                case 249: seed = 116; break;
                case 250: seed = 168; break;
                case 251: seed = 144; break;
                case 252: seed = 70; break;
                case 253: seed = 203; break;
                case 254: seed = 103; break;
                default: seed = 216;
            }
            // The even-position key starts as the low byte of key minus seed, wrapped into 0..255
            // by the following line.
            int evenKey = (key & 255) - seed;
            if (evenKey < 0) evenKey += 256;
            // The odd-position key starts as bits 8 to 15 of key minus seed, wrapped the same way.
            int oddKey = ((key & 65535) >>> 8) - seed;
            if (oddKey < 0) oddKey += 256;
            // Characters are XORed alternately with the two keys, and each key then advances from
            // the character it just produced, so every output character depends on all earlier
            // ones in its half.
            for (int index = 0; index < chars.length; index++) {
                if (index % 2 == 0) {
                    chars[index] ^= evenKey;
                    // (k << 5 | k >>> 3) & 0xFF rotates the 8-bit key left by five before mixing
                    // in the decoded character.
                    evenKey = ((evenKey << 5 | evenKey >>> 3) ^ chars[index]) & 0xFF;
                } else {
                    chars[index] ^= oddKey;
                    oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[index]) & 0xFF;
                }
            }
            // Interned so that repeated calls for the same slot return the identical String
            // instance.
            decodedStrings[slot] = (new String(chars)).intern();
        }
        // Slots with no packed data yield an empty string rather than null, so the concatenations
        // in run() never see null.
        return decodedStrings[slot] == null ? "" : decodedStrings[slot];
    }
    // Unpacks the length-prefixed string table read by decode().
    static{
        // Holds up to 12 unpacked parts, in blob order; more parts than that would overflow the
        // array.
        String[] strings = new String[12];
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        // The first part of each blob has a fixed length (4 here, 7 for the second blob); every
        // later part's length is read from the character just before it.
        char partLength = 4;
        int offset = -1;
        int xorKey = 222;
        boolean secondBlob = false;
        // Reads parts from the first blob, then switches once to the second blob; the secondBlob
        // flag ends the loop after the second blob is used up.
        while (blobLength > 0) {
            // Incremented before each substring so that reading starts past the length character,
            // or at index 0 when offset starts at -1.
            offset++;
            char[] chars = blob.substring(offset, offset + partLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                // The per-character mask cycles through seven fixed values by position within the
                // part, and it is combined with the blob's own xorKey.
                switch (pos % 7) {
                    case 0: mask = 2; break;
                    case 1: mask = 207; break;
                    case 2: mask = 202; break;
                    case 3: mask = 171; break;
                    case 4: mask = 205; break;
                    case 5: mask = 11; break;
                    default: mask = 237; break;
                }
                chars[pos] ^= (xorKey ^ mask);
                pos++;
            } while (pos < chars.length);
            // Parts are stored in reading order, so the slot index equals the part's position
            // across both blobs.
            strings[count++] = (new String(chars)).intern();
            // Moves offset onto the next length character; if one remains, its char value becomes
            // the next part length.
            if ((offset += partLength) < blobLength) {
                partLength = blob.charAt(offset);
                continue;
            }
            if (secondBlob) {
                break;
            }
            // Switches to the second blob with its own first-part length and XOR key, and offset
            // is reset so the same stepping applies.
            blob = "";
            blobLength = blob.length();
            partLength = 7;
            offset = -1;
            xorKey = 66;
            secondBlob = true;
        }
        // Publishes the unpacked table and creates an empty cache of the same size, so decode()
        // can index both arrays by one slot number.
        encodedStrings = strings;
        decodedStrings = new String[12];
    }
}
