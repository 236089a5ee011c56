/*
 * Maps class, method and field names to replacement names by hashing a lookup key and finding that
 * hash in a table of stored names, and returns the given name unchanged whenever a lookup misses
 * or throws. The public mapping methods build a slash-separated key from the owner, the name, the
 * separator and the parameter types. lookupHashedName hashes that key with the shared digest, and
 * decryptName turns the stored value into the result using a second hash of the key plus salt.
 * Method and field lookups that miss on the owner retry on each supertype, from a list built once
 * per class name. A null digest turns every mapping method into an identity function.
 */
package me.robin.leaderheads.datacollectors;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * All members are static, so the caches and the single MessageDigest are shared by every caller;
 * each lookup runs reset, update and digest on that one instance in sequence.
 */
public class NameResolver {
    private static final boolean debug = false;
    /**
     * Charset used to turn lookup keys and salted keys into bytes before hashing; both hashing
     * steps must use the same one that built the table.
     */
    private static String charsetName;
    /**
     * Appended between the owner path, the member name and each parameter type when building keys,
     * and after a class name, so it must match the separator used when the hashes in hashToName
     * were made.
     */
    private static String separator;
    /**
     * Appended to the lookup key before the second hash in decryptName, so the XOR key for a
     * stored name differs from the hash that locates it.
     */
    private static String salt;
    /**
     * Keyed by the signed BigInteger of a key's digest and holding the stored, still XOR-encoded
     * name; parseMappings fills it.
     */
    private static HashMap<BigInteger, String> hashToName;
    /**
     * Memo from lookup key to decoded name, where an empty string records a key already known to
     * have no entry.
     */
    private static HashMap<String, String> resolvedCache;
    /**
     * Optional overrides for how a parameter type is written into a method key; types not present
     * fall back to their internal name.
     */
    private static HashMap<Class<?>, String> classNames;
    /**
     * Supertype lists keyed by Class.getName(), so each class is walked once.
     */
    private static HashMap<String, ArrayList<String>> hierarchyCache;
    private static MessageDigest digest;
    /**
     * Entries are indexed by the slot computed in decodeString, and decodedCache uses the same
     * slot to hold the decoded result.
     */
    private static final String[] encodedTable = {};
    private static final String[] decodedCache = {};
    private static int cursor;

    private static void loadSecondMappings(HashMap map) {}

    private static void loadThirdMappings(HashMap map) {}

    private static void loadFourthMappings(HashMap map) {}

    private static void loadFifthMappings(HashMap map) {}

    private static void loadSixthMappings(HashMap map) {}

    private static void loadSeventhMappings(HashMap map) {}

    private static void loadEighthMappings(HashMap map) {}

    private static void loadNinthMappings(HashMap map) {}

    private static void loadTenthMappings(HashMap map) {}

    private static void loadEleventhMappings(HashMap map) {}

    // Each entry is a length-prefixed name followed by a length-prefixed base-36 hash key.
    private static void parseMappings(HashMap map, String data) {
        int length = data.length();
        int pos = 0;
        // The do-while reads one entry before testing pos, so data must be non-empty; an empty
        // string or a truncated last entry makes charAt or substring throw.
        do {
            char nameLength = data.charAt(pos++);
            String name = data.substring(pos, pos + nameLength);
            int keyPos = pos + name.length();
            char keyLength = data.charAt(keyPos++);
            String key = data.substring(keyPos, keyPos + keyLength);
            pos = keyPos + key.length();
            // Keys are parsed as signed base-36 BigIntegers so they compare equal to new
            // BigInteger(hash) in lookupHashedName; a later duplicate key overwrites the earlier
            // name.
            map.put(new BigInteger(key, 36), name);
        } while (pos < length);
    }

    /**
     * Accepts a plain name with dots or slashes, a descriptor such as "Lpkg/Name;", or either form
     * behind any number of '[' prefixes, and returns the mapped name in the same form.
     */
    public static String mapClassName(String obfuscated) {
        if (digest == null) {
            return obfuscated;
        }
        try {
            // lastIndexOf("[") + 1 counts the array prefixes, because they only appear at the
            // start: "[[Lpkg/Name;" gives 2 dimensions and the element "Lpkg/Name;".
            int arrayDims = obfuscated.lastIndexOf("[") + 1;
            String className = obfuscated.substring(arrayDims);
            // A one-char element after '[' is a primitive code such as "[I", which has no entry
            // and is returned as is.
            if (arrayDims > 0 && className.length() == 1) {
                return obfuscated;
            } else {
                boolean descriptorEncoded = false;
                // Only the L...; wrapper is stripped, so the key is built from the bare class
                // path; an empty input fails at charAt(0) and is returned through the catch.
                if (className.charAt(0) == 'L' && className.charAt(className.length() - 1) == ';') {
                    descriptorEncoded = true;
                    className = className.substring(1, className.length() - 1);
                }
                // Keys are always in slash form, so dotted input is converted for the lookup and
                // the result is converted back to dots at the end.
                boolean usesDots = className.indexOf('.') > -1;
                if (usesDots) {
                    className = className.replace('.', '/');
                }
                // The trailing separator is part of a class key, which keeps it distinct from a
                // member key that has a separator before its name instead.
                String mappedName = lookupHashedName(className + separator);
                if (mappedName == null) {
                    return obfuscated;
                } else {
                    if (usesDots) {
                        mappedName = mappedName.replace('/', '.');
                    }
                    // The output is rebuilt in the input's shape: the same number of '[' prefixes,
                    // then the L and ; wrapper only if the input had it.
                    StringBuilder result = new StringBuilder();
                    for(int i = 0; i < arrayDims; ++i) {
                        result.append('[');
                    }
                    if (descriptorEncoded) {
                        result.append('L');
                    }
                    result.append(mappedName);
                    if (descriptorEncoded) {
                        result.append(';');
                    }
                    return result.toString();
                }
            }
        } catch (Throwable e) {
            // Any exception, including a string index failure on malformed input, gives back the
            // input unchanged rather than reaching the caller.
            return obfuscated;
        }
    }

    public static String mapMethodName(String obfuscatedName, Class<?> owner, Class<?>[] parameters) {
        if (digest != null && owner != null) {
            try {
                String ownerPath = owner.getName().replace('.', '/');
                // The key is ownerPath + separator + name + separator + (parameter path +
                // separator) for each parameter. For a method m(String) on a/b/C with separator S
                // this is "a/b/CSmSjava/lang/StringS". A method with no parameters still ends in a
                // separator, which keeps its key distinct from a field key.
                StringBuilder signature = new StringBuilder();
                signature.append(separator);
                signature.append(obfuscatedName);
                signature.append(separator);
                if (parameters != null && parameters.length > 0) {
                    for (int i = 0; i < parameters.length; ++i) {
                        // Parameter types go through mapClassPath, so an override in classNames
                        // replaces the type's own internal name in the key. An array parameter
                        // keeps its descriptor form, for example "[Ljava/lang/String;".
                        signature.append(mapClassPath(parameters[i]));
                        signature.append(separator);
                    }
                }
                String descriptor = signature.toString();
                // The declaring class is tried first; only a miss searches the supertypes, so a
                // name found directly on the owner overrides one inherited from a parent.
                String mappedName = lookupHashedName(ownerPath + descriptor);
                if (mappedName != null) {
                    return mappedName;
                } else {
                    // The same descriptor is reused with each supertype path in place of the
                    // owner, so an inherited member is found under the class that declares it.
                    mappedName = searchHierarchyName(owner, descriptor);
                    if (mappedName == null) {
                        return obfuscatedName;
                    }
                    else {
                        return mappedName;
                    }
                }
            } catch (Throwable e) {
                return obfuscatedName;
            }
        } else {
            return obfuscatedName;
        }
    }

    public static String mapFieldName(Class<?> owner, String obfuscatedName) {
        if (digest != null && owner != null) {
            try {
                String ownerPath = owner.getName().replace('.', '/');
                // A field key is ownerPath + separator + name with no trailing separator and no
                // types, so "a/b/C" and "f" with separator S give "a/b/CSf".
                StringBuilder descriptor = new StringBuilder();
                descriptor.append(separator);
                descriptor.append(obfuscatedName);
                String descriptorString = descriptor.toString();
                String mappedName = lookupHashedName(ownerPath + descriptorString);
                if (mappedName != null) {
                    return mappedName;
                } else {
                    mappedName = searchHierarchyName(owner, descriptorString);
                    if (mappedName == null) {
                        return obfuscatedName;
                    } else {
                        return mappedName;
                    }
                }
            } catch (Throwable e) {
                return obfuscatedName;
            }
        } else {
            return obfuscatedName;
        }
    }

    /**
     * Returns the decoded name for a full key, or null when there is no entry; each distinct key
     * is hashed at most once, because both hits and misses are memoised.
     */
    private static String lookupHashedName(String obfuscatedName) {
        String mappedName = (String)resolvedCache.get(obfuscatedName);
        // Only a key with no memo entry is hashed; a memoised "" skips this block and becomes null
        // at the return.
        if (mappedName == null && mappedName != "") {
            digest.reset();

            try {
                // If the charset name is not supported, the exception is swallowed and the digest
                // is taken over no input.
                digest.update(obfuscatedName.getBytes(charsetName));
            } catch (UnsupportedEncodingException ignored) {
            }

            byte[] hash = digest.digest();
            // The hash bytes are read as a signed two's-complement number, matching the signed
            // base-36 keys stored by parseMappings.
            BigInteger key = new BigInteger(hash);
            mappedName = (String)hashToName.get(key);
            if (mappedName != null) {
                mappedName = decryptName(obfuscatedName, mappedName);
                // Decoding needs the original key, because the XOR key in decryptName is derived
                // from it; the memo stores the decoded text, not the stored value.
                resolvedCache.put(obfuscatedName, mappedName);
            } else {
                // The stored "" is the same interned literal that the identity test on the return
                // line compares against, so a miss is reported as null on every later call.
                resolvedCache.put(obfuscatedName, "");
            }
        }

        return mappedName == "" ? null : mappedName;
    }

    /**
     * The stored value is XORed, char by char, with the digest of the key followed by salt, so the
     * same stored text decodes differently for different keys.
     */
    private static String decryptName(String obfuscatedName, String encodedValue) {
        digest.reset();
        byte[] secret = null;

        try {
            // The salt is appended to the key before encoding, so the hash covers the key's text
            // and the salt's text in that order.
            secret = (obfuscatedName + salt).getBytes(charsetName);
        } catch (UnsupportedEncodingException ignored) {
        }

        digest.update(secret);
        byte[] digested = digest.digest();
        char[] chars = encodedValue.toCharArray();
        StringBuilder builder = new StringBuilder(chars.length);

        // The digest bytes are reused cyclically: for an n-byte digest, char n + 5 uses byte 5. In
        // both branches the index is effectively i % digested.length.
        for(int i = 0; i < chars.length; ++i) {
            char ch = chars[i];
            byte keyByte;
            if (i < digested.length - 1) {
                keyByte = digested[i];
            } else {
                keyByte = digested[i % digested.length];
            }

            // (char) of a negative byte sign-extends, so a key byte of -1 becomes 0xFFFF and flips
            // the high bits of the char as well as the low ones.
            builder.append((char)(ch ^ (char)keyByte));
        }

        return builder.toString();
    }

    /**
     * Walks the supertypes in the order getSupertypeChain produced them and returns the first
     * match, so a nearer superclass wins over one found later in the list.
     */
    private static String searchHierarchyName(Class<?> owner, String descriptor) {
        ArrayList<String> chain = getSupertypeChain(owner);
        int size = chain.size();

        for(int i = 0; i < size; ++i) {
            String supertype = chain.get(i);
            String mappedName = lookupHashedName(supertype + descriptor);
            if (mappedName != null) {
                return mappedName;
            }
        }

        return null;
    }

    /**
     * Unlike toInternalName, this checks classNames first, so a type can be written into method
     * keys under a different path than its runtime name.
     */
    private static String mapClassPath(Class<?> type) {
        return classNames.containsKey(type) ? classNames.get(type) : type.getName().replace('.', '/');
    }

    /**
     * The list covers every superclass and interface, direct or indirect, but not the type itself,
     * because owner is already tried by the caller.
     */
    private static ArrayList<String> getSupertypeChain(Class<?> type) {
        String cacheKey = type.getName();
        // The cache is keyed by name rather than by Class, so two classes with the same name share
        // one list.
        ArrayList<String> chain = (ArrayList)hierarchyCache.get(cacheKey);
        if (chain != null) {
            return chain;
        } else {
            chain = new ArrayList();
            // A fresh visited map per build stops an interface that is reachable by several paths
            // from being added or walked twice.
            collectSupertypes(type, chain, new HashMap<>());
            // The stored list is the same instance returned to callers, so they must not modify
            // it.
            hierarchyCache.put(cacheKey, chain);
            return chain;
        }
    }

    /**
     * Depth-first: the superclass and all its supertypes come before the type's own interfaces.
     * For C extends B implements I, where B extends Object, the list is B, java/lang/Object, I.
     */
    private static void collectSupertypes(Class<?> type, ArrayList<String> chain, HashMap<Class<?>, Class<?>> visited) {
        Class<?> superclass = type.getSuperclass();
        // Interfaces, primitives and Object have no superclass, so the recursion stops there and
        // continues only through getInterfaces.
        if (superclass != null && !visited.containsKey(superclass)) {
            chain.add(toInternalName(superclass));
            visited.put(superclass, superclass);
            collectSupertypes(superclass, chain, visited);
        }

        Class<?>[] interfaces = type.getInterfaces();

        for(int i = 0; i < interfaces.length; ++i) {
            Class<?> iface = interfaces[i];
            // An interface already reached through the superclass branch is skipped here, so each
            // supertype appears once, in the position of its first visit.
            if (!visited.containsKey(iface)) {
                chain.add(toInternalName(iface));
                visited.put(iface, iface);
                collectSupertypes(iface, chain, visited);
            }
        }

    }

    /**
     * Only dots become slashes, so a nested class keeps its '$', as in "a/B$C".
     */
    private static String toInternalName(Class<?> type) {
        return type.getName().replace('.', '/');
    }

    // Decodes an entry of the encoded string table once and caches the interned result.
    private static String decodeString(int tableIndex, int key) {
        // The index is XORed with a fixed constant and kept to its low 16 bits to choose the table
        // slot, and the same slot addresses the decoded cache.
        int slot = (tableIndex ^ -545) & '\uffff';
        // Each slot is decoded on the first request only; later calls return the cached string, so
        // key must be the same on every call for a given tableIndex.
        if (decodedCache[slot] == null) {
            char[] chars = encodedTable[slot].toCharArray();
            int base;
            // The low byte of the first encoded char selects a base from a table with one entry
            // per byte value, and the default case covers 255.
            switch(chars[0] & 255) {
                case 0:
                    base = 230;
                    break;
                case 1:
                    base = 110;
                    break;
                case 2:
                    base = 234;
                    break;
                case 3:
                    base = 240;
                    break;
                case 4:
                    base = 206;
                    break;
                case 5:
                    base = 174;
                    break;
                case 6:
                    base = 105;
                    break;
                case 7:
                    base = 119;
                    break;
                case 8:
                    base = 55;
                    break;
                case 9:
                    base = 7;
                    break;
                case 10:
                    base = 37;
                    break;
                case 11:
                    base = 246;
                    break;
                case 12:
                    base = 126;
                    break;
                case 13:
                    base = 24;
                    break;
                case 14:
                    base = 62;
                    break;
                case 15:
                    base = 76;
                    break;
                case 16:
                    base = 66;
                    break;
                case 17:
                    base = 168;
                    break;
                case 18:
                    base = 120;
                    break;
                case 19:
                    base = 106;
                    break;
                case 20:
                    base = 235;
                    break;
                case 21:
                    base = 144;
                    break;
                case 22:
                    base = 39;
                    break;
                case 23:
                    base = 111;
                    break;
                case 24:
                    base = 163;
                    break;
                case 25:
                    base = 170;
                    break;
                case 26:
                    base = 74;
                    break;
                case 27:
                    base = 145;
                    break;
                case 28:
                    base = 255;
                    break;
                case 29:
                    base = 251;
                    break;
                case 30:
                    base = 31;
                    break;
                case 31:
                    base = 40;
                    break;
                case 32:
                    base = 172;
                    break;
                case 33:
                    base = 190;
                    break;
                case 34:
                    base = 115;
                    break;
                case 35:
                    base = 77;
                    break;
                case 36:
                    base = 20;
                    break;
                case 37:
                    base = 244;
                    break;
                case 38:
                    base = 114;
                    break;
                case 39:
                    base = 133;
                    break;
                case 40:
                    base = 181;
                    break;
                case 41:
                    base = 147;
                    break;
                case 42:
                    base = 36;
                    break;
                case 43:
                    base = 154;
                    break;
                case 44:
                    base = 18;
                    break;
                case 45:
                    base = 202;
                    break;
                case 46:
                    base = 212;
                    break;
                case 47:
                    base = 165;
                    break;
                case 48:
                    base = 222;
                    break;
                case 49:
                    base = 5;
                    break;
                case 50:
                    base = 98;
                    break;
                case 51:
                    base = 11;
                    break;
                case 52:
                    base = 252;
                    break;
                case 53:
                    base = 16;
                    break;
                case 54:
                    base = 4;
                    break;
                case 55:
                    base = 3;
                    break;
                case 56:
                    base = 78;
                    break;
                case 57:
                    base = 30;
                    break;
                case 58:
                    base = 241;
                    break;
                case 59:
                    base = 210;
                    break;
                case 60:
                    base = 87;
                    break;
                case 61:
                    base = 157;
                    break;
                case 62:
                    base = 140;
                    break;
                case 63:
                    base = 167;
                    break;
                case 64:
                    base = 194;
                    break;
                case 65:
                    base = 231;
                    break;
                case 66:
                    base = 215;
                    break;
                case 67:
                    base = 160;
                    break;
                case 68:
                    base = 198;
                    break;
                case 69:
                    base = 153;
                    break;
                case 70:
                    base = 137;
                    break;
                case 71:
                    base = 236;
                    break;
                case 72:
                    base = 54;
                    break;
                case 73:
                    base = 83;
                    break;
                case 74:
                    base = 60;
                    break;
                case 75:
                    base = 59;
                    break;
                case 76:
                    base = 122;
                    break;
                case 77:
                    base = 9;
                    break;
                case 78:
                    base = 176;
                    break;
                case 79:
                    base = 100;
                    break;
                case 80:
                    base = 68;
                    break;
                case 81:
                    base = 19;
                    break;
                case 82:
                    base = 150;
                    break;
                case 83:
                    base = 199;
                    break;
                case 84:
                    base = 216;
                    break;
                case 85:
                    base = 71;
                    break;
                case 86:
                    base = 159;
                    break;
                case 87:
                    base = 227;
                    break;
                case 88:
                    base = 177;
                    break;
                case 89:
                    base = 229;
                    break;
                case 90:
                    base = 188;
                    break;
                case 91:
                    base = 185;
                    break;
                case 92:
                    base = 50;
                    break;
                case 93:
                    base = 23;
                    break;
                case 94:
                    base = 131;
                    break;
                case 95:
                    base = 8;
                    break;
                case 96:
                    base = 44;
                    break;
                case 97:
                    base = 90;
                    break;
                case 98:
                    base = 41;
                    break;
                case 99:
                    base = 124;
                    break;
                case 100:
                    base = 75;
                    break;
                case 101:
                    base = 69;
                    break;
                case 102:
                    base = 89;
                    break;
                case 103:
                    base = 197;
                    break;
                case 104:
                    base = 84;
                    break;
                case 105:
                    base = 219;
                    break;
                case 106:
                    base = 85;
                    break;
                case 107:
                    base = 65;
                    break;
                case 108:
                    base = 48;
                    break;
                case 109:
                    base = 117;
                    break;
                case 110:
                    base = 104;
                    break;
                case 111:
                    base = 152;
                    break;
                case 112:
                    base = 186;
                    break;
                case 113:
                    base = 226;
                    break;
                case 114:
                    base = 164;
                    break;
                case 115:
                    base = 166;
                    break;
                case 116:
                    base = 38;
                    break;
                case 117:
                    base = 191;
                    break;
                case 118:
                    base = 33;
                    break;
                case 119:
                    base = 169;
                    break;
                case 120:
                    base = 79;
                    break;
                case 121:
                    base = 161;
                    break;
                case 122:
                    base = 178;
                    break;
                case 123:
                    base = 238;
                    break;
                case 124:
                    base = 27;
                    break;
                case 125:
                    base = 125;
                    break;
                case 126:
                    base = 139;
                    break;
                case 127:
                    base = 237;
                    break;
                case 128:
                    base = 108;
                    break;
                case 129:
                    base = 193;
                    break;
                case 130:
                    base = 175;
                    break;
                case 131:
                    base = 42;
                    break;
                case 132:
                    base = 221;
                    break;
                case 133:
                    base = 151;
                    break;
                case 134:
                    base = 53;
                    break;
                case 135:
                    base = 149;
                    break;
                case 136:
                    base = 224;
                    break;
                case 137:
                    base = 102;
                    break;
                case 138:
                    base = 109;
                    break;
                case 139:
                    base = 107;
                    break;
                case 140:
                    base = 116;
                    break;
                case 141:
                    base = 249;
                    break;
                case 142:
                    base = 218;
                    break;
                case 143:
                    base = 155;
                    break;
                case 144:
                    base = 189;
                    break;
                case 145:
                    base = 99;
                    break;
                case 146:
                    base = 70;
                    break;
                case 147:
                    base = 61;
                    break;
                case 148:
                    base = 67;
                    break;
                case 149:
                    base = 112;
                    break;
                case 150:
                    base = 58;
                    break;
                case 151:
                    base = 179;
                    break;
                case 152:
                    base = 12;
                    break;
                case 153:
                    base = 214;
                    break;
                case 154:
                    base = 21;
                    break;
                case 155:
                    base = 220;
                    break;
                case 156:
                    base = 207;
                    break;
                case 157:
                    base = 26;
                    break;
                case 158:
                    base = 225;
                    break;
                case 159:
                    base = 81;
                    break;
                case 160:
                    base = 171;
                    break;
                case 161:
                    base = 94;
                    break;
                case 162:
                    base = 183;
                    break;
                case 163:
                    base = 134;
                    break;
                case 164:
                    base = 64;
                    break;
                case 165:
                    base = 86;
                    break;
                case 166:
                    base = 245;
                    break;
                case 167:
                    base = 142;
                    break;
                case 168:
                    base = 32;
                    break;
                case 169:
                    base = 135;
                    break;
                case 170:
                    base = 205;
                    break;
                case 171:
                    base = 13;
                    break;
                case 172:
                    base = 47;
                    break;
                case 173:
                    base = 209;
                    break;
                case 174:
                    base = 127;
                    break;
                case 175:
                    base = 187;
                    break;
                case 176:
                    base = 196;
                    break;
                case 177:
                    base = 6;
                    break;
                case 178:
                    base = 243;
                    break;
                case 179:
                    base = 29;
                    break;
                case 180:
                    base = 57;
                    break;
                case 181:
                    base = 82;
                    break;
                case 182:
                    base = 121;
                    break;
                case 183:
                    base = 56;
                    break;
                case 184:
                    base = 173;
                    break;
                case 185:
                    base = 25;
                    break;
                case 186:
                    base = 1;
                    break;
                case 187:
                    base = 184;
                    break;
                case 188:
                    base = 233;
                    break;
                case 189:
                    base = 93;
                    break;
                case 190:
                    base = 162;
                    break;
                case 191:
                    base = 195;
                    break;
                case 192:
                    base = 203;
                    break;
                case 193:
                    base = 63;
                    break;
                case 194:
                    base = 10;
                    break;
                case 195:
                    base = 211;
                    break;
                case 196:
                    base = 2;
                    break;
                case 197:
                    base = 253;
                    break;
                case 198:
                    base = 113;
                    break;
                case 199:
                    base = 217;
                    break;
                case 200:
                    base = 51;
                    break;
                case 201:
                    base = 72;
                    break;
                case 202:
                    base = 250;
                    break;
                case 203:
                    base = 141;
                    break;
                case 204:
                    base = 213;
                    break;
                case 205:
                    base = 96;
                    break;
                case 206:
                    base = 138;
                    break;
                case 207:
                    base = 247;
                    break;
                case 208:
                    base = 204;
                    break;
                case 209:
                    base = 95;
                    break;
                case 210:
                    base = 248;
                    break;
                case 211:
                    base = 148;
                    break;
                case 212:
                    base = 130;
                    break;
                case 213:
                    base = 182;
                    break;
                case 214:
                    base = 46;
                    break;
                case 215:
                    base = 232;
                    break;
                case 216:
                    base = 97;
                    break;
                case 217:
                    base = 128;
                    break;
                case 218:
                    base = 52;
                    break;
                case 219:
                    base = 201;
                    break;
                case 220:
                    base = 132;
                    break;
                case 221:
                    base = 200;
                    break;
                case 222:
                    base = 146;
                    break;
                case 223:
                    base = 123;
                    break;
                case 224:
                    base = 22;
                    break;
                case 225:
                    base = 239;
                    break;
                case 226:
                    base = 17;
                    break;
                case 227:
                    base = 43;
                    break;
                case 228:
                    base = 49;
                    break;
                case 229:
                    base = 192;
                    break;
                case 230:
                    base = 242;
                    break;
                case 231:
                    base = 0;
                    break;
                case 232:
                    base = 91;
                    break;
                case 233:
                    base = 208;
                    break;
                case 234:
                    base = 254;
                    break;
                case 235:
                    base = 92;
                    break;
                case 236:
                    base = 35;
                    break;
                case 237:
                    base = 143;
                    break;
                case 238:
                    base = 223;
                    break;
                case 239:
                    base = 101;
                    break;
                case 240:
                    base = 136;
                    break;
                case 241:
                    base = 34;
                    break;
                case 242:
                    base = 118;
                    break;
                case 243:
                    base = 14;
                    break;
                case 244:
                    base = 88;
                    break;
                case 245:
                    base = 156;
                    break;
                case 246:
                    base = 73;
                    break;
                case 247:
                    base = 180;
                    break;
                case 248:
                    base = 45;
                    break;
                case 249:
                    base = 228;
                    break;
                case 250:
                    base = 103;
                    break;
                case 251:
                    base = 158;
                    break;
                case 252:
                    base = 129;
                    break;
                case 253:
                    base = 80;
                    break;
                case 254:
                    base = 28;
                    break;
                default:
                    base = 15;
            }

            // The seed for even positions is the low byte of key minus base, wrapped into 0..255.
            // For example, with key 0x1234 and a base of 60, this gives 52 - 60 + 256 = 248.
            int xor0 = (key & 255) - base;
            if (xor0 < 0) {
                xor0 += 256;
            }

            // The seed for odd positions comes from the second byte of key in the same way: for
            // key 0x1234 and base 60, 18 - 60 + 256 = 214.
            int xor1 = ((key & '\uffff') >>> 8) - base;
            if (xor1 < 0) {
                xor1 += 256;
            }

            int state0 = xor0;
            int state1 = xor1;
            int index = 0;

            // Even and odd positions use two separate running states, and index 0, which held the
            // base selector, is decoded along with the rest.
            for(int max = chars.length; index < max; ++index) {
                if (index % 2 == 0) {
                    chars[index] = (char)(chars[index] ^ state0);
                    // Each state is rotated right by 3 within 8 bits and then XORed with the char
                    // just decoded, so every char depends on all earlier chars of the same parity.
                    // A state of 1 rotates to 32.
                    state0 = ((state0 >>> 3 | state0 << 5) ^ chars[index]) & 255;
                } else {
                    chars[index] = (char)(chars[index] ^ state1);
                    state1 = ((state1 >>> 3 | state1 << 5) ^ chars[index]) & 255;
                }
            }

            // Interning makes each decoded string identical to any equal literal, so identity
            // comparisons elsewhere match it.
            decodedCache[slot] = (new String(chars)).intern();
        }

        return decodedCache[slot];
    }
}
