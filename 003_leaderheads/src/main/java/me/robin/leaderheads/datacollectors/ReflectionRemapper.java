/*
 * Translates class, method and field names for reflection by looking each one up, by digest, in a
 * table of hashed names. remapName, remapMethodName and remapMemberName build a lookup key from an
 * internal class name, the separator, a member name and parameter types, and pass it to
 * resolveHashed. For member names, a miss on the class itself is retried on every supertype
 * through findInHierarchy, and any miss or thrown error gives back the input unchanged.
 * resolveHashed digests the key, finds an encoded name in hashToName and decodes it with
 * xorWithDigest over the key plus salt, memoising hits and misses in cache. The table itself is
 * built by parseEntries from strings that decodeString decodes lazily from encodedTable.
 */
package me.robin.leaderheads.datacollectors;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Resolves remapped class, method and field names from a table of hashed names.
 */
public class ReflectionRemapper {
	
	private static int counter;
	// salt mixed into the digest that decodes a resolved name
	private static String salt;
	// determines what encoding type is used for computing hashes
	private static String charsetName;
	
	/**
	 * One digest instance is shared by every lookup, and each use runs reset, update and digest in
	 * that order. While it is null, each public remap method returns its input unchanged.
	 */
	private static MessageDigest digest;
	// map of name hashes to encoded names
	private static HashMap hashToName;
	// replacement internal names, keyed by class
	private static HashMap classNames;
	
	private static final boolean verbose = false;

	/**
	 * Joins the parts of every lookup key: class path, member name and each parameter type.
	 */
	private static String separator;

	/**
	 * Maps a lookup key to its decoded name, or to the empty literal when the key is known to have
	 * no entry, so each key is digested at most once.
	 */
	private static HashMap cache;

	/**
	 * Maps a class name to the list of supertype internal names built by getHierarchy, reused on
	 * every member lookup for that class.
	 */
	private static HashMap hierarchyCache;
	
	// encoded strings, decoded lazily by decodeString
	private static final String[] encodedTable = {};

	/**
	 * Slot i holds the decoded form of encodedTable[i] once decodeString has run for it; null
	 * means that slot is not decoded yet.
	 */
	private static final String[] decodedCache = {};	

	/**
	 * Each call decodes one table string and adds all its name and hash pairs to map, so later
	 * strings overwrite earlier ones on equal hashes.
	 */
	private static void fillTable(HashMap map) {
		parseEntries(map, decodeString(2401, 32530));
		parseEntries(map, decodeString(2402, -2893));
		parseEntries(map, decodeString(2404, 15084));
	}

	private static void fillThirdTable(HashMap map) {
	}

	private static void fillFourthTable(HashMap map) {
	}

	private static void fillFifthTable(HashMap map) {
	}

	private static void fillSixthTable(HashMap map) {
	}

	private static void fillSeventhTable(HashMap map) {
	}

	private static void fillEighthTable(HashMap map) {
	}

	private static void fillNinthTable(HashMap map) {
	}

	private static void fillTenthTable(HashMap map) {
	}

	private static void fillEleventhTable(HashMap map) {
	}

	private static void fillSecondTable(HashMap map) {
	}

	/**
	 * Each entry is a length-prefixed name followed by a length-prefixed base-36 hash.
	 */
	private static void parseEntries(HashMap map, String entries) {
		int start = 0;

		int length = entries.length();
		
		do {
			String name;
			// The char's code point is used directly as the count of characters that follow, so a
			// name can be up to 65535 characters long.
			char nameLength = entries.charAt(start++);
			name = entries.substring(start, start + nameLength);
			start = start + name.length();
			char hashLength = entries.charAt(start++);
			String hash = entries.substring(start, start + hashLength);
			start = start + hash.length();
			// Keys are parsed as signed base-36 numbers so they compare equal to new
			// BigInteger(digestBytes) in resolveHashed.
			map.put(new BigInteger(hash, 36), name);
		} while (start < length);
	}
	
	/**
	 * Rebuilds any array brackets and L...; wrapper around the remapped core name. For example,
	 * "[[Lcom.x.Y;" gives index 2 and core "com/x/Y", which is looked up as "com/x/Y" plus
	 * separator. A result "a/b" comes back as "[[La.b;".
	 */
	public static String remapName(String originalPath) {
		if (digest == null) {
			return originalPath;
		}
		// check if the name is a class path
		// remap the name
		// then readd brackets etc
		try {
			// lastIndexOf returns -1 when there is no bracket, so index is 0 for plain names and
			// equals the array depth otherwise.
			int index = originalPath.lastIndexOf("[") + 1;
			String staticPart = originalPath.substring(index);
			// A one-character element after brackets, as in "[I", is a primitive descriptor. A
			// bare "I" with no bracket still goes on to a lookup.
			if (index > 0 && staticPart.length() == 1) {
				// don't remap primitives
				return originalPath;
			}
			boolean longPath = false;
			boolean seperators = false;
			// An empty core, as in "[", makes charAt throw, and the catch below returns the input.
			if (staticPart.charAt(0) == 'L' && staticPart.charAt(staticPart.length() - 1) == ';') {
				// long path
				longPath = true;
				staticPart = staticPart.substring(1, staticPart.length() - 1);
			}
			// Dotted names are converted to slash form for the lookup and converted back
			// afterwards, so the caller gets the same style it passed in.
			if (staticPart.indexOf('.') > -1) {
				seperators = true;
				staticPart = staticPart.replace('.', '/');
			}
			staticPart = resolveHashed(staticPart + separator);
			if (staticPart == null) {
				return originalPath;
			}
			if (seperators) {
				staticPart = staticPart.replace('/', '.');
			}
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < index; i++) {
				builder.append('[');
			}
			if (longPath) {
				builder.append('L');
			}
			builder.append(staticPart);
			if (longPath) {
				builder.append(';');				
			}
			return builder.toString();
		} catch (Throwable t) {
			return originalPath;
		}
	}

	/**
	 * Key layout is classPath, separator, name, separator, then each parameter type followed by a
	 * separator. For foo(String, int) on a.B that is a/B, separator, foo, separator,
	 * java/lang/String, separator, int, separator.
	 */
	public static String remapMethodName(String name, Class clazz, Class[] parameters) {
		if (digest == null || clazz == null) {
			return name;
		}
		try {
			String classPath = clazz.getName().replace('.', '/');
			StringBuilder builder = new StringBuilder();
			builder.append(separator);
			builder.append(name);
			builder.append(separator);
			// A null or empty parameter array leaves the key ending right after the separator that
			// follows the name.
			if (parameters != null && parameters.length > 0) {
				int count = parameters.length;
				for (int i = 0; i < count; i++) {
					Class parameter = parameters[i];
					// Primitive types come out as their getName form such as "int", and arrays as
					// forms such as "[Ljava/lang/String;", unless classNames holds a replacement
					// for that class.
					builder.append(mapClassPath(parameter));
					builder.append(separator);
				}
			}
			String signature = builder.toString();
			String remapped = resolveHashed(classPath + signature);
			if (remapped != null) {
				return remapped;
			}
			// The same signature is tried with each supertype's path in place of the class's own,
			// so an inherited method declared higher up still resolves.
			remapped = findInHierarchy(clazz, signature);
			if (remapped == null) {
				remapped = name;
			}
			return remapped;
		} catch (Throwable t) {
			return name;
		}
	}
	
	/**
	 * Field keys are classPath, separator, name, with no trailing separator. A field and a
	 * no-argument method of the same name therefore hash differently.
	 */
	public static String remapMemberName(Class clazz, String name) {
		if (digest == null || clazz == null) {
			return name;
		}
		try {
			String classPath = clazz.getName().replace('.', '/');
			StringBuilder builder = new StringBuilder();
			builder.append(separator);
			builder.append(name);
			String signature = builder.toString();
			String remapped = resolveHashed(classPath + signature);
			if (remapped != null) {
				return remapped;
			}
			remapped = findInHierarchy(clazz, signature);
			if (remapped == null) {
				remapped = name;
			}
			return remapped;
		} catch (Throwable t) {
			return name;
		}
	}

	/**
	 * Returns the decoded name for key, or null when the table has no entry for it.
	 */
	private static String resolveHashed(String key) {
		String resolved = (String) cache.get(key);
		// The identity check against the empty-string literal is always true once resolved is
		// null, so only a cache miss enters this block; a cached empty string skips the digest
		// work.
		if (resolved == null && resolved != "") {
			digest.reset();
			try {
				// An unsupported charset skips the update, and the digest is then taken over
				// whatever input it still holds after the reset.
				digest.update(key.getBytes(charsetName));
			} catch (UnsupportedEncodingException e) {
			}
			byte[] hash = digest.digest();
			// The digest bytes are read as a signed two's-complement number, matching the signed
			// base-36 keys stored by parseEntries.
			BigInteger bigInt = new BigInteger(hash);
			resolved = (String) hashToName.get(bigInt);
			if (resolved != null) {
				// The table holds names in encoded form, and decoding needs the key, so the same
				// encoded text yields different names under different keys.
				resolved = xorWithDigest(key, resolved);
				cache.put(key, resolved);
			} else {
				// name not contained in the table
				// so don't keep trying to remap it
				cache.put(key, "");
			}
		}
		// The empty marker is the literal stored above, and string literals are interned, so the
		// reference comparison matches it.
		if (resolved == "") {
			resolved = null;
		}
		return resolved;
	}

	/**
	 * Decodes by XOR of each char with a byte from a second digest taken over key plus salt,
	 * cycling through the digest bytes when the name is longer. For a 16-byte digest, char 16 uses
	 * byte 0.
	 */
	private static String xorWithDigest(String key, String encoded) {
		digest.reset();
		byte[] input = null;
			try {
				input = (key + salt).getBytes(charsetName);
			} catch (UnsupportedEncodingException e1) {
			}
		digest.update(input);
		byte[] subDigest = digest.digest();
		char[] encryptedBytes = encoded.toCharArray();
		StringBuilder builder = new StringBuilder(encryptedBytes.length);
		for (int i = 0; i < encryptedBytes.length; i++) {
			char b = encryptedBytes[i];
			if (i < subDigest.length-1) {
				// Casting a negative byte to char sign-extends it, so bytes 0x80 to 0xFF also flip
				// the char's high byte with 0xFF.
				b = (char) (b ^ (char) subDigest[i]);
			} else {
				b = (char) (b ^ (char) subDigest[i % subDigest.length]);
			}
			builder.append(b);
		}
		return builder.toString();
	}
	
	/**
	 * Walks supertypes in the order getHierarchy lists them and returns the first hit, so a nearer
	 * superclass wins over a farther one or an interface.
	 */
	private static String findInHierarchy(Class clazz, String signature) {
		final ArrayList hierarchyList = getHierarchy(clazz);
		final int count = hierarchyList.size();
		for (int i = 0; i < count; i++) {
			String path = (String) hierarchyList.get(i);
			String resolved = resolveHashed(path + signature);
			if (resolved != null) {
				return resolved;
			}
		}
		return null;
	}
	
	/**
	 * Overrides in classNames take precedence over the class's own internal name.
	 */
	private static String mapClassPath(Class key) {
		if (classNames.containsKey(key)) {
			return (String) classNames.get(key);
		}
		return key.getName().replace('.', '/');
	}
	
	/**
	 * For class C extends B implements I, with B extending Object, the list is B, Object, B's
	 * interfaces, then I. The class itself is not included, because callers try it first.
	 */
	private static ArrayList getHierarchy(Class clazz) {
		String className = clazz.getName();
		ArrayList hierarchy = (ArrayList) hierarchyCache.get(className);
		if (hierarchy != null) {
			return hierarchy;
		}
		hierarchy = new ArrayList();
		// The map tracks already-added types so an interface reached through several paths is
		// listed and walked only once.
		collectSupertypes(clazz, hierarchy, new HashMap());
		hierarchyCache.put(className, hierarchy);
		return hierarchy;
	}

	private static void collectSupertypes(Class clazz, ArrayList hierarchy, HashMap contains) {
		Class superClass = clazz.getSuperclass();
		if (superClass != null) {
			// The superclass chain is recursed into before the class's own interfaces, which puts
			// the superclasses first in the list. Interfaces have a null superclass, so Object
			// never appears for them.
			if (!contains.containsKey(superClass)) {
				hierarchy.add(toInternalName(superClass));
				contains.put(superClass, superClass);
				collectSupertypes(superClass, hierarchy, contains);
			}
		}
		Class[] interfaces = clazz.getInterfaces();
		for (int i = 0; i < interfaces.length; i++) {
			Class iface = interfaces[i];
			if (!contains.containsKey(iface)) {
				hierarchy.add(toInternalName(iface));
				contains.put(iface, iface);
				collectSupertypes(iface, hierarchy, contains);
			}
		}
	}

	private static String toInternalName(Class clazz) {
		String name = clazz.getName();
		return name.replace('.', '/');
	}
		
	/**
	 * Decodes an entry of the encoded string table and caches the result.
	 */
	private static String decodeString(int index, int parameter) {
		// The first argument is XOR-ed with a constant and kept to 16 bits to pick the slot. For
		// example, 2401 ^ 0x967 gives 6.
		index ^= 0x967;
		index &= 0xFFFF;
		String decode = decodedCache[index];
		if (decode == null) {
			String toDecode = encodedTable[index];
			char[] charIndex = toDecode.toCharArray();
			// offset chosen by the low byte of the first character
			int shift;
			// The starting offset is chosen from the low byte of the still-encoded first char, so
			// it must be read before the loop below changes that char.
			switch (charIndex[0] & 0xFF) {
				case 0: shift = 176; break;
				case 1: shift = 43; break;
				case 2: shift = 231; break;
				case 3: shift = 138; break;
				case 4: shift = 189; break;
				case 5: shift = 155; break;
				case 6: shift = 175; break;
				case 7: shift = 133; break;
				case 8: shift = 130; break;
				case 9: shift = 86; break;
				case 10: shift = 147; break;
				case 11: shift = 177; break;
				case 12: shift = 112; break;
				case 13: shift = 248; break;
				case 14: shift = 217; break;
				case 15: shift = 93; break;
				case 16: shift = 191; break;
				case 17: shift = 50; break;
				case 18: shift = 97; break;
				case 19: shift = 106; break;
				case 20: shift = 150; break;
				case 21: shift = 197; break;
				case 22: shift = 234; break;
				case 23: shift = 109; break;
				case 24: shift = 17; break;
				case 25: shift = 205; break;
				case 26: shift = 91; break;
				case 27: shift = 56; break;
				case 28: shift = 51; break;
				case 29: shift = 126; break;
				case 30: shift = 89; break;
				case 31: shift = 213; break;
				case 32: shift = 241; break;
				case 33: shift = 180; break;
				case 34: shift = 219; break;
				case 35: shift = 223; break;
				case 36: shift = 242; break;
				case 37: shift = 4; break;
				case 38: shift = 174; break;
				case 39: shift = 55; break;
				case 40: shift = 127; break;
				case 41: shift = 33; break;
				case 42: shift = 141; break;
				case 43: shift = 30; break;
				case 44: shift = 47; break;
				case 45: shift = 88; break;
				case 46: shift = 18; break;
				case 47: shift = 26; break;
				case 48: shift = 24; break;
				case 49: shift = 116; break;
				case 50: shift = 71; break;
				case 51: shift = 188; break;
				case 52: shift = 80; break;
				case 53: shift = 187; break;
				case 54: shift = 190; break;
				case 55: shift = 21; break;
				case 56: shift = 192; break;
				case 57: shift = 251; break;
				case 58: shift = 252; break;
				case 59: shift = 10; break;
				case 60: shift = 250; break;
				case 61: shift = 100; break;
				case 62: shift = 154; break;
				case 63: shift = 117; break;
				case 64: shift = 76; break;
				case 65: shift = 232; break;
				case 66: shift = 37; break;
				case 67: shift = 79; break;
				case 68: shift = 77; break;
				case 69: shift = 183; break;
				case 70: shift = 164; break;
				case 71: shift = 115; break;
				case 72: shift = 161; break;
				case 73: shift = 39; break;
				case 74: shift = 41; break;
				case 75: shift = 49; break;
				case 76: shift = 206; break;
				case 77: shift = 123; break;
				case 78: shift = 96; break;
				case 79: shift = 114; break;
				case 80: shift = 233; break;
				case 81: shift = 139; break;
				case 82: shift = 236; break;
				case 83: shift = 46; break;
				case 84: shift = 110; break;
				case 85: shift = 237; break;
				case 86: shift = 16; break;
				case 87: shift = 220; break;
				case 88: shift = 145; break;
				case 89: shift = 118; break;
				case 90: shift = 121; break;
				case 91: shift = 182; break;
				case 92: shift = 48; break;
				case 93: shift = 67; break;
				case 94: shift = 218; break;
				case 95: shift = 229; break;
				case 96: shift = 14; break;
				case 97: shift = 226; break;
				case 98: shift = 29; break;
				case 99: shift = 52; break;
				case 100: shift = 54; break;
				case 101: shift = 42; break;
				case 102: shift = 70; break;
				case 103: shift = 72; break;
				case 104: shift = 104; break;
				case 105: shift = 3; break;
				case 106: shift = 31; break;
				case 107: shift = 45; break;
				case 108: shift = 173; break;
				case 109: shift = 158; break;
				case 110: shift = 224; break;
				case 111: shift = 148; break;
				case 112: shift = 119; break;
				case 113: shift = 65; break;
				case 114: shift = 214; break;
				case 115: shift = 171; break;
				case 116: shift = 101; break;
				case 117: shift = 249; break;
				case 118: shift = 125; break;
				case 119: shift = 208; break;
				case 120: shift = 240; break;
				case 121: shift = 165; break;
				case 122: shift = 243; break;
				case 123: shift = 144; break;
				case 124: shift = 216; break;
				case 125: shift = 254; break;
				case 126: shift = 207; break;
				case 127: shift = 25; break;
				case 128: shift = 149; break;
				case 129: shift = 120; break;
				case 130: shift = 73; break;
				case 131: shift = 105; break;
				case 132: shift = 34; break;
				case 133: shift = 228; break;
				case 134: shift = 143; break;
				case 135: shift = 202; break;
				case 136: shift = 142; break;
				case 137: shift = 194; break;
				case 138: shift = 203; break;
				case 139: shift = 172; break;
				case 140: shift = 63; break;
				case 141: shift = 75; break;
				case 142: shift = 239; break;
				case 143: shift = 199; break;
				case 144: shift = 200; break;
				case 145: shift = 167; break;
				case 146: shift = 186; break;
				case 147: shift = 204; break;
				case 148: shift = 201; break;
				case 149: shift = 134; break;
				case 150: shift = 184; break;
				case 151: shift = 135; break;
				case 152: shift = 247; break;
				case 153: shift = 61; break;
				case 154: shift = 7; break;
				case 155: shift = 35; break;
				case 156: shift = 60; break;
				case 157: shift = 20; break;
				case 158: shift = 82; break;
				case 159: shift = 131; break;
				case 160: shift = 15; break;
				case 161: shift = 151; break;
				case 162: shift = 157; break;
				case 163: shift = 6; break;
				case 164: shift = 28; break;
				case 165: shift = 238; break;
				case 166: shift = 32; break;
				case 167: shift = 178; break;
				case 168: shift = 108; break;
				case 169: shift = 122; break;
				case 170: shift = 160; break;
				case 171: shift = 245; break;
				case 172: shift = 185; break;
				case 173: shift = 98; break;
				case 174: shift = 215; break;
				case 175: shift = 36; break;
				case 176: shift = 163; break;
				case 177: shift = 62; break;
				case 178: shift = 23; break;
				case 179: shift = 244; break;
				case 180: shift = 103; break;
				case 181: shift = 209; break;
				case 182: shift = 38; break;
				case 183: shift = 111; break;
				case 184: shift = 0; break;
				case 185: shift = 235; break;
				case 186: shift = 168; break;
				case 187: shift = 246; break;
				case 188: shift = 210; break;
				case 189: shift = 87; break;
				case 190: shift = 90; break;
				case 191: shift = 13; break;
				case 192: shift = 5; break;
				case 193: shift = 11; break;
				case 194: shift = 9; break;
				case 195: shift = 162; break;
				case 196: shift = 153; break;
				case 197: shift = 84; break;
				case 198: shift = 64; break;
				case 199: shift = 159; break;
				case 200: shift = 137; break;
				case 201: shift = 102; break;
				case 202: shift = 129; break;
				case 203: shift = 166; break;
				case 204: shift = 146; break;
				case 205: shift = 132; break;
				case 206: shift = 68; break;
				case 207: shift = 53; break;
				case 208: shift = 193; break;
				case 209: shift = 2; break;
				case 210: shift = 124; break;
				case 211: shift = 222; break;
				case 212: shift = 81; break;
				case 213: shift = 211; break;
				case 214: shift = 225; break;
				case 215: shift = 94; break;
				case 216: shift = 113; break;
				case 217: shift = 170; break;
				case 218: shift = 107; break;
				case 219: shift = 179; break;
				case 220: shift = 22; break;
				case 221: shift = 19; break;
				case 222: shift = 44; break;
				case 223: shift = 85; break;
				case 224: shift = 156; break;
				case 225: shift = 212; break;
				case 226: shift = 140; break;
				case 227: shift = 92; break;
				case 228: shift = 69; break;
				case 229: shift = 27; break;
				case 230: shift = 40; break;
				case 231: shift = 253; break;
				case 232: shift = 230; break;
				case 233: shift = 78; break;
				case 234: shift = 58; break;
				case 235: shift = 66; break;
				case 236: shift = 255; break;
				case 237: shift = 181; break;
				case 238: shift = 169; break;
				case 239: shift = 99; break;
				case 240: shift = 8; break;
				case 241: shift = 227; break;
				case 242: shift = 57; break;
				case 243: shift = 221; break;
				case 244: shift = 83; break;
				case 245: shift = 198; break;
				case 246: shift = 152; break;
				case 247: shift = 136; break;
				case 248: shift = 95; break;
				case 249: shift = 74; break;
				case 250: shift = 196; break;
				case 251: shift = 1; break;
				case 252: shift = 12; break;
				case 253: shift = 195; break;
				case 254: shift = 128; break;
				default: shift = 59; break;
			}
			// The low byte of parameter seeds the key for even positions, and the high byte seeds
			// odd positions, both offset by shift modulo 256. For parameter 0x1234 and shift 60,
			// salt is 52-60+256 = 248 and indexR is 18-60+256 = 214.
			int salt = (parameter & 0x00FF) - shift;
			if (salt < 0) {
				salt += 256;
			}
			int indexR = (parameter & 0xFFFF) >>> 8;
			indexR = indexR - shift;
			if (indexR < 0) {
				indexR += 256;
			}
			// Even and odd positions each carry their own running key, and the XOR touches only a
			// char's low byte.
			for (int i = 0; i < charIndex.length; i++) {
				if (i % 2 == 0) {
					charIndex[i] ^= salt;
					// The key rotates right by 3 within 8 bits and mixes in the char just decoded.
					// Each step therefore depends on all earlier chars of its parity, and decoding
					// must run from the first char forward.
					salt = (salt >>> 3 | salt << 5) ^ charIndex[i];					
					salt &= 0xFF;
				} else {
					charIndex[i] ^= indexR;
					indexR = (indexR >>> 3 | indexR << 5) ^ charIndex[i];
					indexR &= 0xFF;	
				}
			}
			// intern makes equal decoded strings share one instance, and the slot is filled so
			// later calls skip decoding.
			decode = new String(charIndex).intern();
			decodedCache[index] = decode;
		}
		return decode;
	}

}
