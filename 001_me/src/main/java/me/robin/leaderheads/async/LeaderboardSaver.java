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

public class LeaderboardSaver implements Runnable {
	
	private List<Map.Entry<?,Double>> entries;
	private String boardName;
	
	public LeaderboardSaver(List<Map.Entry<?, Double>> entries, String boardName) {
		this.entries = entries;
		this.boardName = boardName;
	}
	
	@Override
	public void run() {
		String tableName = StatTables.getTableName(BoardPeriod.WEEK);
		DateTime now = new DateTime().withZone(LeaderHeadsUtils.timeZone);
		int weekOfYear = now.getWeekOfWeekyear();
		int year = now.getYear();
		DateTime lastWeek = now.minusWeeks(1);
		int lastWeekOfYear = lastWeek.getWeekOfWeekyear();
		int lastWeekYear = lastWeek.getYear();
		StringBuilder sb = null;
		StringBuilder sb2 = null;
		if(LeaderHeads.getInstance().getDatabase().isMySQL()) {
			sb = new StringBuilder(decryptString(-11627, 16979) + tableName + decryptString(-11630, 27748));
			sb2 = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decryptString(-11632, -30997) + tableName + decryptString(-11630, 27748));
		} else {
			sb = new StringBuilder(decryptString(-11627, 16979) + tableName + decryptString(-11628, 4236));
			sb2 = new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decryptString(-11632, -30997) + tableName + decryptString(-11628, 4236));
		}
		int entriesCount = 0, entriesCount2 = 0;
		int batchCount = 0;
		int lastWeekBatchCount = 0;
		int batchSize = LeaderHeads.getInstance().getDatabase().getBatchSize();
		for(int i = 0; i < entries.size(); i++) {
			if(LeaderHeads.getInstance().getDatabase().isMySQL()) {
				sb.append(LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey()) + decryptString(-11629, -21658) + entries.get(i).getValue() + decryptString(-11626, 27981) + boardName + decryptString(-11618, -32326) + weekOfYear + decryptString(-11629, -21658) + year + decryptString(-11617, -22150));
			} else {
				sb.append((batchCount != 0 ? decryptString(-11631, 32738) : "") + decryptString(-11625, 20692) + LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey()) + decryptString(-11629, -21658) + entries.get(i).getValue() + decryptString(-11626, 27981) + boardName + decryptString(-11618, -32326) + weekOfYear + decryptString(-11629, -21658) + year + " ");
			}
			entriesCount++;
			batchCount++;
			
			// only entries with a non-zero value are written for last week
			if(entries.get(i).getValue().doubleValue() != 0.0) {
				if(LeaderHeads.getInstance().getDatabase().isMySQL()) {
					sb2.append(LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey()) + decryptString(-11629, -21658) + entries.get(i).getValue() + decryptString(-11626, 27981) + boardName + decryptString(-11618, -32326) + lastWeekOfYear + decryptString(-11629, -21658) + lastWeekYear + decryptString(-11617, -22150));
				} else {
					sb2.append((lastWeekBatchCount != 0 ? decryptString(-11631, 32738) : "") + decryptString(-11625, 20692) + LeaderHeads.getInstance().getKeyConverter().convert(entries.get(i).getKey()) + decryptString(-11629, -21658) + entries.get(i).getValue() + decryptString(-11626, 27981) + boardName + decryptString(-11618, -32326) + lastWeekOfYear + decryptString(-11629, -21658) + lastWeekYear + " ");
				}
				entriesCount2++;
				lastWeekBatchCount++;
			}
			
			if(i+1 == entries.size() || entriesCount % batchSize==0) {
				if(batchCount > 0) {
					sb.setLength(LeaderHeads.getInstance().getDatabase().isMySQL() ? sb.length()-2 : sb.length()-1);
				
					Connection con = LeaderHeads.getInstance().getDatabase().getConnection();
					if(con == null)
						return;
				
					PreparedStatement s = null;
					try {
						s = con.prepareStatement(sb.toString());
						s.executeUpdate();
					} catch(SQLException ex) {
						if(ex instanceof MySQLTransactionRollbackException) {
							try {
								con.close();
							} catch (SQLException e) {
								e.printStackTrace();
							}
							TaskScheduler.runDelayed(this);
							return;
						}
						if(LeaderHeadsUtils.debug)
							ex.printStackTrace();
					} finally {
						if (s != null) {
							try {
								s.close();
							} catch (SQLException e) {
								e.printStackTrace();
							}
						}
						try {
							con.close();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
				sb = LeaderHeads.getInstance().getDatabase().isMySQL() ? new StringBuilder(decryptString(-11627, 16979) + tableName + decryptString(-11630, 27748)) : new StringBuilder(decryptString(-11627, 16979) + tableName + decryptString(-11628, 4236));
				batchCount = 0;
			}
			
			if(i+1 == entries.size() || entriesCount2 % batchSize==0) {
				if(lastWeekBatchCount > 0) {
					sb2.setLength(LeaderHeads.getInstance().getDatabase().isMySQL() ? sb2.length()-2 : sb2.length()-1);
					Connection con = LeaderHeads.getInstance().getDatabase().getConnection();
					if(con == null)
						return;
				
					PreparedStatement s = null;
					try {
						s = con.prepareStatement(sb2.toString());
						s.executeUpdate();
					} catch(SQLException ex) {
						if(ex instanceof MySQLTransactionRollbackException) {
							try {
								con.close();
							} catch (SQLException e) {
								e.printStackTrace();
							}
							TaskScheduler.runDelayed(this);
							return;
						}
						if(LeaderHeadsUtils.debug)
							ex.printStackTrace();
					} finally {
						if (s != null) {
							try {
								s.close();
							} catch (SQLException e) {
								e.printStackTrace();
							}
						}
						try {
							con.close();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
				sb2 = LeaderHeads.getInstance().getDatabase().isMySQL() ? new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decryptString(-11632, -30997) + tableName + decryptString(-11630, 27748)) : new StringBuilder(LeaderHeads.getInstance().getDatabase().getInsertCommand() + decryptString(-11632, -30997) + tableName + decryptString(-11628, 4236));
				lastWeekBatchCount = 0;
			}
		}
	}

	// Unpacks the encoded string table used by decryptString
	static {
        String[] unpacked = new String[10];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0003';
        int pos = -1;
        int key = 105;
        boolean lastPart = false;
        while (packedLength > 0)
        {
            pos++;
            char[] chunk = packed.substring(pos, pos + chunkLength).toCharArray();
            int j = 0;
            do
            {
                int mask;
                switch (j % 7)
                {
                    case 0:
                        mask = 180;
                        break;
                    case 1:
                        mask = 19;
                        break;
                    case 2:
                        mask = 152;
                        break;
                    case 3:
                        mask = 51;
                        break;
                    case 4:
                        mask = 101;
                        break;
                    case 5:
                        mask = 17;
                        break;
                    default:
                        mask = 129;
                        break;
                }
                chunk[j] = (char) (chunk[j] ^ (key ^ mask));
                j++;
            }
            while (j < chunk.length);
            unpacked[count++] = new String(chunk).intern();
            if ((pos += chunkLength) < packedLength)
            {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (lastPart)
            {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0003';
            pos = -1;
            key = 212;
            lastPart = true;
        }
        encodedStrings = unpacked;
        decodedCache = new String[10];
	}
	private static final String[] encodedStrings; 
	private static String decryptString(int localIndex, int magic) {
        int decodedStringIndex = (localIndex ^ 0xFFFFD296) & 0xFFFF;
        if (decodedCache[decodedStringIndex] == null && encodedStrings[decodedStringIndex] != null)
        {
            String es = encodedStrings[decodedStringIndex];
            char[] base = es.toCharArray();
            int mKey = 0;
            switch(base[0] & 0xFF)
            {
            	case 0: {
            		mKey = 207;
            		break;
            	}
            	case 1: {
            		mKey = 220;
            		break;
            	}
            	case 2: {
            		mKey = 65;
            		break;
            	}
            	case 3: {
            		mKey = 124;
            		break;
            	}
            	case 4: {
            		mKey = 0;
            		break;
            	}
            	case 5: {
            		mKey = 194;
            		break;
            	}
            	case 6: {
            		mKey = 37;
            		break;
            	}
            	case 7: {
            		mKey = 147;
            		break;
            	}
            	case 8: {
            		mKey = 134;
            		break;
            	}
            	case 9: {
            		mKey = 30;
            		break;
            	}
            	case 10: {
            		mKey = 141;
            		break;
            	}
            	case 11: {
            		mKey = 226;
            		break;
            	}
            	case 12: {
            		mKey = 85;
            		break;
            	}
            	case 13: {
            		mKey = 254;
            		break;
            	}
            	case 14: {
            		mKey = 36;
            		break;
            	}
            	case 15: {
            		mKey = 67;
            		break;
            	}
            	case 16: {
            		mKey = 129;
            		break;
            	}
            	case 17: {
            		mKey = 193;
            		break;
            	}
            	case 18: {
            		mKey = 116;
            		break;
            	}
            	case 19: {
            		mKey = 161;
            		break;
            	}
            	case 20: {
            		mKey = 162;
            		break;
            	}
            	case 21: {
            		mKey = 154;
            		break;
            	}
            	case 22: {
            		mKey = 49;
            		break;
            	}
            	case 23: {
            		mKey = 142;
            		break;
            	}
            	case 24: {
            		mKey = 6;
            		break;
            	}
            	case 25: {
            		mKey = 86;
            		break;
            	}
            	case 26: {
            		mKey = 81;
            		break;
            	}
            	case 27: {
            		mKey = 123;
            		break;
            	}
            	case 28: {
            		mKey = 91;
            		break;
            	}
            	case 29: {
            		mKey = 23;
            		break;
            	}
            	case 30: {
            		mKey = 20;
            		break;
            	}
            	case 31: {
            		mKey = 51;
            		break;
            	}
            	case 32: {
            		mKey = 47;
            		break;
            	}
            	case 33: {
            		mKey = 14;
            		break;
            	}
            	case 34: {
            		mKey = 224;
            		break;
            	}
            	case 35: {
            		mKey = 166;
            		break;
            	}
            	case 36: {
            		mKey = 26;
            		break;
            	}
            	case 37: {
            		mKey = 235;
            		break;
            	}
            	case 38: {
            		mKey = 131;
            		break;
            	}
            	case 39: {
            		mKey = 146;
            		break;
            	}
            	case 40: {
            		mKey = 39;
            		break;
            	}
            	case 41: {
            		mKey = 24;
            		break;
            	}
            	case 42: {
            		mKey = 150;
            		break;
            	}
            	case 43: {
            		mKey = 247;
            		break;
            	}
            	case 44: {
            		mKey = 211;
            		break;
            	}
            	case 45: {
            		mKey = 66;
            		break;
            	}
            	case 46: {
            		mKey = 221;
            		break;
            	}
            	case 47: {
            		mKey = 68;
            		break;
            	}
            	case 48: {
            		mKey = 195;
            		break;
            	}
            	case 49: {
            		mKey = 10;
            		break;
            	}
            	case 50: {
            		mKey = 58;
            		break;
            	}
            	case 51: {
            		mKey = 189;
            		break;
            	}
            	case 52: {
            		mKey = 192;
            		break;
            	}
            	case 53: {
            		mKey = 34;
            		break;
            	}
            	case 54: {
            		mKey = 239;
            		break;
            	}
            	case 55: {
            		mKey = 78;
            		break;
            	}
            	case 56: {
            		mKey = 180;
            		break;
            	}
            	case 57: {
            		mKey = 198;
            		break;
            	}
            	case 58: {
            		mKey = 98;
            		break;
            	}
            	case 59: {
            		mKey = 203;
            		break;
            	}
            	case 60: {
            		mKey = 236;
            		break;
            	}
            	case 61: {
            		mKey = 138;
            		break;
            	}
            	case 62: {
            		mKey = 143;
            		break;
            	}
            	case 63: {
            		mKey = 132;
            		break;
            	}
            	case 64: {
            		mKey = 242;
            		break;
            	}
            	case 65: {
            		mKey = 213;
            		break;
            	}
            	case 66: {
            		mKey = 200;
            		break;
            	}
            	case 67: {
            		mKey = 17;
            		break;
            	}
            	case 68: {
            		mKey = 117;
            		break;
            	}
            	case 69: {
            		mKey = 42;
            		break;
            	}
            	case 70: {
            		mKey = 77;
            		break;
            	}
            	case 71: {
            		mKey = 69;
            		break;
            	}
            	case 72: {
            		mKey = 3;
            		break;
            	}
            	case 73: {
            		mKey = 214;
            		break;
            	}
            	case 74: {
            		mKey = 216;
            		break;
            	}
            	case 75: {
            		mKey = 59;
            		break;
            	}
            	case 76: {
            		mKey = 165;
            		break;
            	}
            	case 77: {
            		mKey = 135;
            		break;
            	}
            	case 78: {
            		mKey = 248;
            		break;
            	}
            	case 79: {
            		mKey = 31;
            		break;
            	}
            	case 80: {
            		mKey = 152;
            		break;
            	}
            	case 81: {
            		mKey = 22;
            		break;
            	}
            	case 82: {
            		mKey = 54;
            		break;
            	}
            	case 83: {
            		mKey = 79;
            		break;
            	}
            	case 84: {
            		mKey = 229;
            		break;
            	}
            	case 85: {
            		mKey = 7;
            		break;
            	}
            	case 86: {
            		mKey = 97;
            		break;
            	}
            	case 87: {
            		mKey = 178;
            		break;
            	}
            	case 88: {
            		mKey = 140;
            		break;
            	}
            	case 89: {
            		mKey = 57;
            		break;
            	}
            	case 90: {
            		mKey = 163;
            		break;
            	}
            	case 91: {
            		mKey = 136;
            		break;
            	}
            	case 92: {
            		mKey = 74;
            		break;
            	}
            	case 93: {
            		mKey = 148;
            		break;
            	}
            	case 94: {
            		mKey = 151;
            		break;
            	}
            	case 95: {
            		mKey = 206;
            		break;
            	}
            	case 96: {
            		mKey = 94;
            		break;
            	}
            	case 97: {
            		mKey = 164;
            		break;
            	}
            	case 98: {
            		mKey = 41;
            		break;
            	}
            	case 99: {
            		mKey = 237;
            		break;
            	}
            	case 100: {
            		mKey = 157;
            		break;
            	}
            	case 101: {
            		mKey = 21;
            		break;
            	}
            	case 102: {
            		mKey = 175;
            		break;
            	}
            	case 103: {
            		mKey = 100;
            		break;
            	}
            	case 104: {
            		mKey = 204;
            		break;
            	}
            	case 105: {
            		mKey = 128;
            		break;
            	}
            	case 106: {
            		mKey = 115;
            		break;
            	}
            	case 107: {
            		mKey = 75;
            		break;
            	}
            	case 108: {
            		mKey = 202;
            		break;
            	}
            	case 109: {
            		mKey = 71;
            		break;
            	}
            	case 110: {
            		mKey = 113;
            		break;
            	}
            	case 111: {
            		mKey = 205;
            		break;
            	}
            	case 112: {
            		mKey = 225;
            		break;
            	}
            	case 113: {
            		mKey = 48;
            		break;
            	}
            	case 114: {
            		mKey = 149;
            		break;
            	}
            	case 115: {
            		mKey = 228;
            		break;
            	}
            	case 116: {
            		mKey = 53;
            		break;
            	}
            	case 117: {
            		mKey = 185;
            		break;
            	}
            	case 118: {
            		mKey = 121;
            		break;
            	}
            	case 119: {
            		mKey = 191;
            		break;
            	}
            	case 120: {
            		mKey = 153;
            		break;
            	}
            	case 121: {
            		mKey = 55;
            		break;
            	}
            	case 122: {
            		mKey = 35;
            		break;
            	}
            	case 123: {
            		mKey = 80;
            		break;
            	}
            	case 124: {
            		mKey = 9;
            		break;
            	}
            	case 125: {
            		mKey = 243;
            		break;
            	}
            	case 126: {
            		mKey = 183;
            		break;
            	}
            	case 127: {
            		mKey = 38;
            		break;
            	}
            	case 128: {
            		mKey = 209;
            		break;
            	}
            	case 129: {
            		mKey = 160;
            		break;
            	}
            	case 130: {
            		mKey = 130;
            		break;
            	}
            	case 131: {
            		mKey = 45;
            		break;
            	}
            	case 132: {
            		mKey = 76;
            		break;
            	}
            	case 133: {
            		mKey = 112;
            		break;
            	}
            	case 134: {
            		mKey = 46;
            		break;
            	}
            	case 135: {
            		mKey = 199;
            		break;
            	}
            	case 136: {
            		mKey = 70;
            		break;
            	}
            	case 137: {
            		mKey = 231;
            		break;
            	}
            	case 138: {
            		mKey = 244;
            		break;
            	}
            	case 139: {
            		mKey = 126;
            		break;
            	}
            	case 140: {
            		mKey = 168;
            		break;
            	}
            	case 141: {
            		mKey = 27;
            		break;
            	}
            	case 142: {
            		mKey = 102;
            		break;
            	}
            	case 143: {
            		mKey = 82;
            		break;
            	}
            	case 144: {
            		mKey = 250;
            		break;
            	}
            	case 145: {
            		mKey = 215;
            		break;
            	}
            	case 146: {
            		mKey = 217;
            		break;
            	}
            	case 147: {
            		mKey = 177;
            		break;
            	}
            	case 148: {
            		mKey = 196;
            		break;
            	}
            	case 149: {
            		mKey = 212;
            		break;
            	}
            	case 150: {
            		mKey = 245;
            		break;
            	}
            	case 151: {
            		mKey = 64;
            		break;
            	}
            	case 152: {
            		mKey = 156;
            		break;
            	}
            	case 153: {
            		mKey = 158;
            		break;
            	}
            	case 154: {
            		mKey = 109;
            		break;
            	}
            	case 155: {
            		mKey = 145;
            		break;
            	}
            	case 156: {
            		mKey = 106;
            		break;
            	}
            	case 157: {
            		mKey = 18;
            		break;
            	}
            	case 158: {
            		mKey = 188;
            		break;
            	}
            	case 159: {
            		mKey = 234;
            		break;
            	}
            	case 160: {
            		mKey = 171;
            		break;
            	}
            	case 161: {
            		mKey = 167;
            		break;
            	}
            	case 162: {
            		mKey = 172;
            		break;
            	}
            	case 163: {
            		mKey = 4;
            		break;
            	}
            	case 164: {
            		mKey = 241;
            		break;
            	}
            	case 165: {
            		mKey = 232;
            		break;
            	}
            	case 166: {
            		mKey = 144;
            		break;
            	}
            	case 167: {
            		mKey = 173;
            		break;
            	}
            	case 168: {
            		mKey = 107;
            		break;
            	}
            	case 169: {
            		mKey = 63;
            		break;
            	}
            	case 170: {
            		mKey = 11;
            		break;
            	}
            	case 171: {
            		mKey = 227;
            		break;
            	}
            	case 172: {
            		mKey = 89;
            		break;
            	}
            	case 173: {
            		mKey = 249;
            		break;
            	}
            	case 174: {
            		mKey = 108;
            		break;
            	}
            	case 175: {
            		mKey = 33;
            		break;
            	}
            	case 176: {
            		mKey = 99;
            		break;
            	}
            	case 177: {
            		mKey = 13;
            		break;
            	}
            	case 178: {
            		mKey = 15;
            		break;
            	}
            	case 179: {
            		mKey = 186;
            		break;
            	}
            	case 180: {
            		mKey = 181;
            		break;
            	}
            	case 181: {
            		mKey = 73;
            		break;
            	}
            	case 182: {
            		mKey = 114;
            		break;
            	}
            	case 183: {
            		mKey = 252;
            		break;
            	}
            	case 184: {
            		mKey = 1;
            		break;
            	}
            	case 185: {
            		mKey = 92;
            		break;
            	}
            	case 186: {
            		mKey = 208;
            		break;
            	}
            	case 187: {
            		mKey = 170;
            		break;
            	}
            	case 188: {
            		mKey = 190;
            		break;
            	}
            	case 189: {
            		mKey = 83;
            		break;
            	}
            	case 190: {
            		mKey = 16;
            		break;
            	}
            	case 191: {
            		mKey = 210;
            		break;
            	}
            	case 192: {
            		mKey = 219;
            		break;
            	}
            	case 193: {
            		mKey = 246;
            		break;
            	}
            	case 194: {
            		mKey = 201;
            		break;
            	}
            	case 195: {
            		mKey = 223;
            		break;
            	}
            	case 196: {
            		mKey = 127;
            		break;
            	}
            	case 197: {
            		mKey = 110;
            		break;
            	}
            	case 198: {
            		mKey = 104;
            		break;
            	}
            	case 199: {
            		mKey = 29;
            		break;
            	}
            	case 200: {
            		mKey = 88;
            		break;
            	}
            	case 201: {
            		mKey = 139;
            		break;
            	}
            	case 202: {
            		mKey = 137;
            		break;
            	}
            	case 203: {
            		mKey = 87;
            		break;
            	}
            	case 204: {
            		mKey = 253;
            		break;
            	}
            	case 205: {
            		mKey = 159;
            		break;
            	}
            	case 206: {
            		mKey = 61;
            		break;
            	}
            	case 207: {
            		mKey = 105;
            		break;
            	}
            	case 208: {
            		mKey = 122;
            		break;
            	}
            	case 209: {
            		mKey = 240;
            		break;
            	}
            	case 210: {
            		mKey = 238;
            		break;
            	}
            	case 211: {
            		mKey = 8;
            		break;
            	}
            	case 212: {
            		mKey = 101;
            		break;
            	}
            	case 213: {
            		mKey = 84;
            		break;
            	}
            	case 214: {
            		mKey = 182;
            		break;
            	}
            	case 215: {
            		mKey = 169;
            		break;
            	}
            	case 216: {
            		mKey = 119;
            		break;
            	}
            	case 217: {
            		mKey = 62;
            		break;
            	}
            	case 218: {
            		mKey = 56;
            		break;
            	}
            	case 219: {
            		mKey = 43;
            		break;
            	}
            	case 220: {
            		mKey = 174;
            		break;
            	}
            	case 221: {
            		mKey = 111;
            		break;
            	}
            	case 222: {
            		mKey = 184;
            		break;
            	}
            	case 223: {
            		mKey = 95;
            		break;
            	}
            	case 224: {
            		mKey = 25;
            		break;
            	}
            	case 225: {
            		mKey = 125;
            		break;
            	}
            	case 226: {
            		mKey = 96;
            		break;
            	}
            	case 227: {
            		mKey = 179;
            		break;
            	}
            	case 228: {
            		mKey = 12;
            		break;
            	}
            	case 229: {
            		mKey = 133;
            		break;
            	}
            	case 230: {
            		mKey = 52;
            		break;
            	}
            	case 231: {
            		mKey = 60;
            		break;
            	}
            	case 232: {
            		mKey = 176;
            		break;
            	}
            	case 233: {
            		mKey = 187;
            		break;
            	}
            	case 234: {
            		mKey = 255;
            		break;
            	}
            	case 235: {
            		mKey = 222;
            		break;
            	}
            	case 236: {
            		mKey = 103;
            		break;
            	}
            	case 237: {
            		mKey = 118;
            		break;
            	}
            	case 238: {
            		mKey = 72;
            		break;
            	}
            	case 239: {
            		mKey = 230;
            		break;
            	}
            	case 240: {
            		mKey = 2;
            		break;
            	}
            	case 241: {
            		mKey = 197;
            		break;
            	}
            	case 242: {
            		mKey = 155;
            		break;
            	}
            	case 243: {
            		mKey = 251;
            		break;
            	}
            	case 244: {
            		mKey = 93;
            		break;
            	}
            	case 245: {
            		mKey = 233;
            		break;
            	}
            	case 246: {
            		mKey = 40;
            		break;
            	}
            	case 247: {
            		mKey = 90;
            		break;
            	}
            	case 248: {
            		mKey = 50;
            		break;
            	}
            	case 249: {
            		mKey = 44;
            		break;
            	}
            	case 250: {
            		mKey = 28;
            		break;
            	}
            	case 251: {
            		mKey = 19;
            		break;
            	}
            	case 252: {
            		mKey = 5;
            		break;
            	}
            	case 253: {
            		mKey = 32;
            		break;
            	}
            	case 254: {
            		mKey = 218;
            		break;
            	}
            	default: {
            		mKey = 120;
            		break;
            	}
            	
            }
            char key1 = (char)(mKey);
            char masterKey = (char)(magic);
            int k1 = (int)(masterKey & 0xFF) - key1;
            if (k1 < 0)
            {
                k1 += 0x100;
            }
            int k2 = (int)((int)(masterKey & 0xFFFF) >>> 8) - key1;
            if (k2 < 0)
            {
                k2 += 0x100;
            }
            for (int q = 0; q < base.length; q++)
            {
                if (q % 2 == 0)
                {
                    base[q] = (char)(base[q] ^ k1);
                    k1 = (k1 >>> 3 | k1 << 5);
                    k1 = (k1 ^ base[q]) & 0xFF;
                }
                else
                {
                    base[q] = (char)(base[q] ^ k2);
                    k2 = (k2 >>> 3 | k2 << 5);
                    k2 = (k2 ^ base[q]) & 0xFF;
                }
            }
            decodedCache[decodedStringIndex] = new String(base).intern();
        }
        return decodedCache[decodedStringIndex] == null ? "" : decodedCache[decodedStringIndex];
	}
	private static final String[] decodedCache;
	


}
