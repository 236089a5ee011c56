/*
 * Gives each thread its own DecimalFormat built from one shared pattern, since a DecimalFormat
 * must not be used by several threads at once. The static initializer builds that pattern once by
 * XOR-decoding a character array.
 */
package me.robin.leaderheads.objects;

import java.text.DecimalFormat;
import java.text.NumberFormat;

final class NumberFormatHolder extends ThreadLocal<NumberFormat> {
    private static final String pattern;
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int i = 0;
        // A one-character string is decoded before the length check
        boolean decodeNow = length == 1;
        while (true) {
            if (decodeNow) {
                int mask;
                // The mask repeats every seven positions, so index 8 uses the same mask as index
                // 1.
                switch (i % 7) {
                    case 0:
                        mask = 186;
                        break;
                    case 1:
                        mask = 38;
                        break;
                    case 2:
                        mask = 239;
                        break;
                    case 3:
                        mask = 205;
                        break;
                    case 4:
                        mask = 95;
                        break;
                    case 5:
                        mask = 205;
                        break;
                    default:
                        mask = 115;
                        break;
                }
                // Each character is changed in place, XORed with 139 combined with the mask for
                // its position.
                chars[i] = (char) (chars[i] ^ (139 ^ mask));
                i++;
            }
            if (length <= i) {
                // The decoded pattern is interned once, and initialValue then reads it for every
                // thread.
                pattern = new String(chars).intern();
                break;
            }
            // After the first pass every pass decodes, one character each, until i reaches the
            // length.
            decodeNow = true;
        }
    }
    
    @Override
    public NumberFormat initialValue() {
        return new DecimalFormat(NumberFormatHolder.pattern);
    }
}
