/*
 * Handles a player command that re-points the leaderboard sign the player is looking at to the
 * server named in the first argument. execute checks a guard flag and version support, finds the
 * targeted sign, reads its board name, place and period from LeaderboardSigns, then removes the
 * sign and re-adds it with the server attached. Collectors for that board are notified, and if no
 * named collector exists for the board and server pair, a SyncedStatsFile is created. All
 * player-facing text comes from decode, which fills a shared cache from a table built once at
 * class load.
 */
package me.robin.leaderheads.g.commands;

import java.util.Set;
import me.robin.leaderheads.command.CommandGuard;
import me.robin.leaderheads.command.SyncedStatsFile;
import me.robin.leaderheads.datacollectors.DataCollectorLoader;

import me.robin.leaderheads.LeaderHeads;
import me.robin.leaderheads.database2.BoardPeriod;
import me.robin.leaderheads.datacollectors.NamedDataCollector;
import me.robin.leaderheads.datacollectors.CollectorConfig;
import me.robin.leaderheads.commands.LeaderCommand;
import me.robin.leaderheads.utils.LeaderboardSigns;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateHeadCommand extends LeaderCommand {

	/**
	 * Encoded entries filled by the static block. Slots line up with DECODED_STRINGS, and both
	 * arrays hold 11 entries.
	 */
	private static final String[] ENCODED_STRINGS;
	/**
	 * Decoded text per slot. A null slot means decode has not produced it yet; decode fills it on
	 * first request and reuses it afterwards.
	 */
	private static final String[] DECODED_STRINGS;

	// Unpacks the encoded string table in two parts with different keys
	static {
		String[] strings = new String[11];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		// The first chunk has a fixed length. Each later chunk takes its length from the char that
		// precedes it in the packed text.
		int chunkLength = 23;
		// Starts at -1 because the loop increments before reading, which also steps over the
		// length char before each later chunk.
		int position = -1;
		int key = 170;
		boolean lastPart = false;
		while (packedLength > 0) {
			position++;
			char[] chars = packed.substring(position, position + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				// The mask cycles with period 7 over the char index and is combined with the
				// current part's key.
				switch (index % 7) {
					case 0: mask = 149; break;
					case 1: mask = 59; break;
					case 2: mask = 19; break;
					case 3: mask = 70; break;
					case 4: mask = 126; break;
					case 5: mask = 127; break;
					default: mask = 155; break;
				}
				// XOR with key^mask; applying the same mask again would restore the input.
				chars[index] = (char) (chars[index] ^ (key ^ mask));
				index++;
			} while (index < chars.length);
			// count grows by one per chunk across both parts, so the two parts together must yield
			// no more than 11 chunks to fit the array.
			strings[count++] = new String(chars).intern();
			position += chunkLength;
			// If packed text remains, the char at position gives the next chunk's length.
			if (position < packedLength) {
				chunkLength = packed.charAt(position);
				continue;
			}
			// Once the second part is exhausted, unpacking stops. Otherwise the state is reset for
			// the second part, with its own key and a first chunk length of 8.
			if (lastPart) {
				break;
			}
			packed = "";
			packedLength = "".length();
			chunkLength = 8;
			position = -1;
			key = 8;
			lastPart = true;
		}
		ENCODED_STRINGS = strings;
		DECODED_STRINGS = new String[11];
	}

	public CreateHeadCommand() {
		// Passes two decoded strings and true to LeaderCommand.
		super(decode(-25377,29931), decode(-25386,12227), true);
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		// Any non-null flag makes the command return silently without sending a message.
		String guard=CommandGuard.getFlag();
		if(guard!=null) {
			return;
		}
		// Stops with a message before any block lookup when the version handler reports no
		// support.
		if(!LeaderHeads.getInstance().getVersionHandler().isSupported()) {
			sender.sendMessage(decode(-25392,-16456));
			return;
		}
		// At least the server argument is required; any arguments after args[0] are ignored.
		if(args.length==0) {
			sender.sendMessage(decode(-25389,-31819));
			return;
		}
		Player player=(Player)sender;
		Block block;
		try {
			// A null transparency set makes Bukkit treat only air as see-through, and the search
			// reaches 50 blocks. Servers lacking this overload throw NoSuchMethodError, which is
			// answered with the same unsupported-version message.
			block=player.getTargetBlock((Set<Material>) null, 50);
		} catch (NoSuchMethodError e) {
			sender.sendMessage(decode(-25392,-16456));
			return;
		}
		// Only wall signs and standing signs are handled; any other block falls through to the
		// message at the end.
		if(block.getType()==Material.WALL_SIGN || block.getType()==Material.SIGN_POST) {
			String server=args[0];
			String boardName=LeaderboardSigns.getName(block.getLocation());
			// A sign that is not registered to a board ends the command before anything is
			// changed.
			if(boardName==null) {
				sender.sendMessage(decode(-25388,27041));
				return;
			} else {
				sender.sendMessage(decode(-25391,-5228)+boardName+decode(-25387,7694)+server+decode(-25380,8676));
			}
			// Place and period are read before removeSign so they can be passed unchanged to
			// addSign.
			int place=LeaderboardSigns.getPlace(boardName, block.getLocation());
			BoardPeriod period=LeaderboardSigns.getType(boardName, block.getLocation());
			// A sign with no stored period defaults to ALLTIME.
			period=(period!=null)?(period):(BoardPeriod.ALLTIME);
			// Removing and re-adding replaces the sign's record with one that carries the server,
			// keeping place and period.
			LeaderboardSigns.removeSign(boardName, block.getLocation());
			LeaderboardSigns.addSign(boardName, block.getLocation(), place, period, server);
			boolean found=false;
			// Every collector named boardName gets signs() regardless of server. Only a
			// NamedDataCollector whose server also matches is marked changed and counts as found.
			// For example, with collectors named kills for servers lobby and game and args[0]
			// equal to game, both get signs(), but only the game one is setChanged.
			for(CollectorConfig collector:DataCollectorLoader.getAllHandlers()) {
				if(collector.getName().equals(boardName)) {
					collector.signs();
				}
				if((collector instanceof NamedDataCollector) && collector.getName().equals(boardName) && ((NamedDataCollector)collector).getServer().equals(server)) {
					collector.setChanged(true);
					found=true;
				}
			}
			// An existing collector for this board and server means the sign update is all that is
			// needed.
			if(found) {
				return;
			}
			sender.sendMessage(decode(-25379,14574)+server+""+boardName+decode(-25385,-12829));
			// No collector exists yet for this board and server, so one SyncedStatsFile is created
			// for the pair with this command passed in. The new object is not kept here.
			new SyncedStatsFile(this, boardName, server);
			return;
		}
		// Reached only when the targeted block is not a sign.
		sender.sendMessage(decode(-25390,-24400));
	}

	// Decodes the string at the given index once and caches it
	private static String decode(int index, int seed) {
		// Maps the index argument to a slot by XOR with a constant and keeping the low 16 bits.
		// For example, -25377 (0xFFFF9CDF) gives slot 10, and -25392 (0xFFFF9CD0) gives slot 5.
		int slot=(index^0xFFFF9CD5)&0xFFFF;
		// Decodes only when the slot is uncached and has an encoded entry; otherwise it falls
		// through to the return.
		if(DECODED_STRINGS[slot]==null && ENCODED_STRINGS[slot]!=null) {
			int evenKey,oddKey,k;
			int key=0;
			char[] c=ENCODED_STRINGS[slot].toCharArray();
			// The low byte of the first encoded char selects one byte from a fixed table. That
			// byte is the base key for both halves of the seed.
			switch(c[0]&255){case 0: key^= 38; break; case 1: key^= 10; break; case 2: key^= 67; break; case 3: key^= 182; break; case 4: key^= 188; break; case 5: key^= 1; break; case 6: key^= 29; break; case 7: key^= 77; break; case 8: key^= 226; break; case 9: key^= 234; break; case 10: key^= 106; break; case 11: key^= 178; break; case 12: key^= 224; break; case 13: key^= 140; break; case 14: key^= 151; break; case 15: key^= 130; break; case 16: key^= 56; break; case 17: key^= 136; break; case 18: key^= 204; break; case 19: key^= 152; break; case 20: key^= 101; break; case 21: key^= 24; break; case 22: key^= 250; break; case 23: key^= 245; break; case 24: key^= 248; break; case 25: key^= 85; break; case 26: key^= 79; break; case 27: key^= 240; break; case 28: key^= 109; break; case 29: key^= 3; break; case 30: key^= 166; break; case 31: key^= 64; break; case 32: key^= 18; break; case 33: key^= 163; break; case 34: key^= 55; break; case 35: key^= 12; break; case 36: key^= 211; break; case 37: key^= 229; break; case 38: key^= 30; break; case 39: key^= 110; break; case 40: key^= 59; break; case 41: key^= 147; break; case 42: key^= 28; break; case 43: key^= 26; break; case 44: key^= 198; break; case 45: key^= 155; break; case 46: key^= 167; break; case 47: key^= 203; break; case 48: key^= 13; break; case 49: key^= 179; break; case 50: key^= 42; break; case 51: key^= 165; break; case 52: key^= 135; break; case 53: key^= 230; break; case 54: key^= 50; break; case 55: key^= 61; break; case 56: key^= 216; break; case 57: key^= 36; break; case 58: key^= 65; break; case 59: key^= 190; break; case 60: key^= 119; break; case 61: key^= 88; break; case 62: key^= 44; break; case 63: key^= 102; break; case 64: key^= 91; break; case 65: key^= 83; break; case 66: key^= 220; break; case 67: key^= 185; break; case 68: key^= 43; break; case 69: key^= 75; break; case 70: key^= 72; break; case 71: key^= 82; break; case 72: key^= 191; break; case 73: key^= 16; break; case 74: key^= 194; break; case 75: key^= 177; break; case 76: key^= 123; break; case 77: key^= 121; break; case 78: key^= 128; break; case 79: key^= 99; break; case 80: key^= 68; break; case 81: key^= 7; break; case 82: key^= 86; break; case 83: key^= 31; break; case 84: key^= 162; break; case 85: key^= 187; break; case 86: key^= 180; break; case 87: key^= 27; break; case 88: key^= 189; break; case 89: key^= 138; break; case 90: key^= 237; break; case 91: key^= 87; break; case 92: key^= 125; break; case 93: key^= 103; break; case 94: key^= 94; break; case 95: key^= 71; break; case 96: key^= 107; break; case 97: key^= 52; break; case 98: key^= 21; break; case 99: key^= 184; break; case 100: key^= 170; break; case 101: key^= 120; break; case 102: key^= 122; break; case 103: key^= 39; break; case 104: key^= 9; break; case 105: key^= 249; break; case 106: key^= 153; break; case 107: key^= 46; break; case 108: key^= 169; break; case 109: key^= 247; break; case 110: key^= 114; break; case 111: key^= 118; break; case 112: key^= 252; break; case 113: key^= 111; break; case 114: key^= 195; break; case 115: key^= 143; break; case 116: key^= 209; break; case 117: key^= 254; break; case 118: key^= 115; break; case 119: key^= 141; break; case 120: key^= 74; break; case 121: key^= 225; break; case 122: key^= 183; break; case 123: key^= 172; break; case 124: key^= 219; break; case 125: key^= 214; break; case 126: key^= 176; break; case 127: key^= 175; break; case 128: key^= 159; break; case 129: key^= 132; break; case 130: key^= 222; break; case 131: key^= 131; break; case 132: key^= 89; break; case 133: key^= 51; break; case 134: key^= 168; break; case 135: key^= 213; break; case 136: key^= 69; break; case 137: key^= 221; break; case 138: key^= 54; break; case 139: key^= 200; break; case 140: key^= 49; break; case 141: key^= 133; break; case 142: key^= 35; break; case 143: key^= 19; break; case 144: key^= 129; break; case 145: key^= 127; break; case 146: key^= 232; break; case 147: key^= 208; break; case 148: key^= 92; break; case 149: key^= 161; break; case 150: key^= 205; break; case 151: key^= 255; break; case 152: key^= 193; break; case 153: key^= 218; break; case 154: key^= 2; break; case 155: key^= 23; break; case 156: key^= 186; break; case 157: key^= 210; break; case 158: key^= 17; break; case 159: key^= 139; break; case 160: key^= 242; break; case 161: key^= 238; break; case 162: key^= 243; break; case 163: key^= 126; break; case 164: key^= 81; break; case 165: key^= 98; break; case 166: key^= 144; break; case 167: key^= 25; break; case 168: key^= 145; break; case 169: key^= 215; break; case 170: key^= 192; break; case 171: key^= 14; break; case 172: key^= 78; break; case 173: key^= 197; break; case 174: key^= 233; break; case 175: key^= 4; break; case 176: key^= 100; break; case 177: key^= 97; break; case 178: key^= 117; break; case 179: key^= 154; break; case 180: key^= 62; break; case 181: key^= 202; break; case 182: key^= 164; break; case 183: key^= 253; break; case 184: key^= 173; break; case 185: key^= 148; break; case 186: key^= 231; break; case 187: key^= 157; break; case 188: key^= 196; break; case 189: key^= 241; break; case 190: key^= 0; break; case 191: key^= 217; break; case 192: key^= 33; break; case 193: key^= 6; break; case 194: key^= 246; break; case 195: key^= 134; break; case 196: key^= 60; break; case 197: key^= 95; break; case 198: key^= 90; break; case 199: key^= 244; break; case 200: key^= 34; break; case 201: key^= 48; break; case 202: key^= 251; break; case 203: key^= 181; break; case 204: key^= 156; break; case 205: key^= 37; break; case 206: key^= 70; break; case 207: key^= 113; break; case 208: key^= 22; break; case 209: key^= 212; break; case 210: key^= 236; break; case 211: key^= 45; break; case 212: key^= 32; break; case 213: key^= 73; break; case 214: key^= 63; break; case 215: key^= 40; break; case 216: key^= 228; break; case 217: key^= 96; break; case 218: key^= 223; break; case 219: key^= 160; break; case 220: key^= 206; break; case 221: key^= 174; break; case 222: key^= 80; break; case 223: key^= 105; break; case 224: key^= 66; break; case 225: key^= 201; break; case 226: key^= 57; break; case 227: key^= 15; break; case 228: key^= 112; break; case 229: key^= 142; break; case 230: key^= 239; break; case 231: key^= 137; break; case 232: key^= 149; break; case 233: key^= 53; break; case 234: key^= 5; break; case 235: key^= 235; break; case 236: key^= 8; break; case 237: key^= 171; break; case 238: key^= 116; break; case 239: key^= 104; break; case 240: key^= 76; break; case 241: key^= 227; break; case 242: key^= 150; break; case 243: key^= 41; break; case 244: key^= 58; break; case 245: key^= 207; break; case 246: key^= 108; break; case 247: key^= 158; break; case 248: key^= 124; break; case 249: key^= 146; break; case 250: key^= 84; break; case 251: key^= 20; break; case 252: key^= 47; break; case 253: key^= 93; break; case 254: key^= 11; break; default:key^= 199;}
			// The seed's low byte minus the key, wrapped into 0..255. For seed 29931 (0x74EB) with
			// a table byte of 200, evenKey is 235-200=35 and oddKey is 116-200+256=172.
			evenKey=(seed&255)-key;
			if(evenKey<0)evenKey=evenKey+256;
			oddKey=((seed&65535)>>> 8)-key;
			if(oddKey<0)oddKey=oddKey+256;
			// Even and odd positions use separate running keys. After each char, that key is
			// rotated right by 3 within 8 bits and XORed with the decoded char, so each output
			// depends on the earlier ones of the same parity and decoding must run in order from
			// the start.
			for(k=0;k<c.length;k++){
				char current=c[k];
				if((k%2)==0){
					c[k]=(char)(current^evenKey);
					evenKey=((evenKey>>>3|evenKey<<5)^c[k])&255;
				}else {
					c[k]=(char)(current^oddKey);
					oddKey=((oddKey>>>3|oddKey<<5)^c[k])&255;
				}
			}
			// The interned result is cached so later calls with any index mapping to this slot
			// skip decoding.
			DECODED_STRINGS[slot]=new String(c).intern();
		}
		// Returns an empty string instead of null when the slot has no decoded text, so callers
		// can concatenate the result directly.
		return DECODED_STRINGS[slot] == null ? "" : DECODED_STRINGS[slot];
	}

}
