/*
 * Converts between byte arrays and standard Base64 text with '=' padding. A static initializer
 * fills encodeTable and decodeTable once. encode and decode then read these tables, using
 * isBase64Char and isPadding to sort input characters. Both work in groups of three bytes to four
 * characters. encode returns null for null input, and decode returns null for null or malformed
 * text rather than throwing.
 */
package util;

public class Base64 {
    public static final char[] encodeTable = new char[64];
    /**
     * Indexed by character codes below 128. Each entry holds the 6-bit value, or -1 for any
     * character outside the alphabet, '=' included.
     */
    public static final byte[] decodeTable = new byte[128];

    static
    {
        for(int i = 0; i < 128; ++i) {
            Base64.decodeTable[i] = -1;
        }

        // Upper-case letters get 0–25, lower-case 26–51, digits 52–61, '+' 62 and '/' 63. The
        // encodeTable loops below fill the exact inverse.
        for(int i = 90; i >= 65; --i) {
            Base64.decodeTable[i] = ((byte)(i - 65));
        }

        for(int i = 122; i >= 97; --i) {
            Base64.decodeTable[i] = ((byte)(i - 97 + 26));
        }

        for(int i = 57; i >= 48; --i) {
            Base64.decodeTable[i] = ((byte)(i - 48 + 52));
        }

        Base64.decodeTable[43] = 62;
        Base64.decodeTable[47] = 63;

        for(int i = 0; i <= 25; ++i) {
            Base64.encodeTable[i] = ((char)(i + 65));
        }

        int j = 0;

        for(int i = 26; i <= 51; ++j) {
            Base64.encodeTable[i] = ((char)(j + 97));
            ++i;
        }

        j = 0;

        for(int i = 52; i <= 61; ++j) {
            Base64.encodeTable[i] = ((char)(j + 48));
            ++i;
        }

        Base64.encodeTable[62] = 43;
        Base64.encodeTable[63] = 47;
    }

    /**
     * 将给定的Base64内容解码为字节数组。
     */
    public static byte[] decode(String str)
    {
        if (str == null) {
            return null;
        }
        byte[] bytes;
        char[] base64Data = str.toCharArray();

        int actualLen = 0;
        if (base64Data != null) {
            char[] data = base64Data;
            int len = data.length;

            int i = 0;

            // Whitespace is dropped by compacting the same array. actualLen never passes i, so
            // each char is read before its slot can be overwritten.
            while (i < len) {
                char c = data[i];
                boolean ignorable = !(c == ' ' || c == '\r' || c == '\n' || c == '\t') ? false : true;
                if (!ignorable) {
                    base64Data[actualLen] = data[i];
                    ++actualLen;
                }

                ++i;
            }
        }

        // The length left after whitespace removal must be a multiple of 4, or the result is null.
        // Empty or all-whitespace text gives an empty array.
        if (actualLen % 4 != 0) {
            bytes = null;
        } else {
            int groups = actualLen / 4;
            if (groups == 0) {
                bytes = new byte[0];
            } else {
                bytes = new byte[groups * 3];
                int index = 0;
                int index2 = 0;
                int byteIndex2 = 0;
                // Every group except the last must be four alphabet characters, so an '=' before
                // the final group returns null.
                while (byteIndex2 < groups - 1) {
                    int orig0 = index + 1;
                    char c0 = base64Data[index];
                    if (!Base64.isBase64Char(c0)) {
                        return null;
                    }

                    int orig1 = orig0 + 1;
                    char c1 = base64Data[orig0];
                    if (!Base64.isBase64Char(c1)) {
                        return null;
                    }

                    int orig2 = orig1 + 1;
                    char c2 = base64Data[orig1];
                    if (!Base64.isBase64Char(c2)) {
                        return null;
                    }

                    int orig3 = orig2 + 1;
                    char c3 = base64Data[orig2];
                    if (!Base64.isBase64Char(c3)) {
                        return null;
                    }

                    int l0 = decodeTable[c0];
                    int l1 = decodeTable[c1];
                    int l2 = decodeTable[c2];
                    int l3 = decodeTable[c3];
                    int byteIndex1 = index2 + 1;
                    // Four 6-bit values give 24 bits, split into three bytes. For 'TWFu' the
                    // values 19, 22, 5, 46 give 19<<2|22>>4 = 77, (22&15)<<4|5>>2 = 97 and
                    // (byte)(5<<6|46) = 110.
                    bytes[index2] = (byte)(l0 << 2 | l1 >> 4);
                    int byteIndex3 = byteIndex1 + 1;
                    bytes[byteIndex1] = (byte)((l1 & 15) << 4 | l2 >> 2 & 15);
                    int byteIndex0 = byteIndex3 + 1;
                    bytes[byteIndex3] = (byte)(l2 << 6 | l3);
                    ++byteIndex2;
                    index2 = byteIndex0;
                    index = orig3;
                }

                int orig0 = index + 1;
                char c0 = base64Data[index];
                if (!Base64.isBase64Char(c0)) {
                    return null;
                }

                int orig1 = orig0 + 1;
                char c1 = base64Data[orig0];
                if (!Base64.isBase64Char(c1)) {
                    return null;
                }

                char c2 = base64Data[orig1];
                char c3 = base64Data[orig1 + 1];
                if (isBase64Char(c2) && isBase64Char(c3)) {
                    int l0 = decodeTable[c0];
                    int l1 = decodeTable[c1];
                    int l2 = decodeTable[c2];
                    int l3 = decodeTable[c3];
                    int byteIndex1 = index2 + 1;
                    bytes[index2] = (byte)(l0 << 2 | l1 >> 4);
                    bytes[byteIndex1] = (byte)((l1 & 15) << 4 | l2 >> 2 & 15);
                    bytes[byteIndex1 + 1] = (byte)(l3 | l2 << 6);
                } else {
                    if (Base64.isPadding(c2) && Base64.isPadding(c3)) {
                        // Two '=' carry 8 bits: all of c0 and the top 2 bits of c1, so the low 4
                        // bits of c1 must be zero. For 'TQ==', c1 is 16, 16&15 = 0, and the single
                        // byte is 19<<2|16>>4 = 77.
                        if ((decodeTable[c1] & 15) != 0) {
                            return null;
                        }

                        // byteIndex2 equals groups - 1 here, so index2 = byteIndex2 * 3 points at
                        // the first byte after the full groups. The copy is one byte longer than
                        // those groups.
                        byte[] tmp = new byte[byteIndex2 * 3 + 1];
                        System.arraycopy(bytes, 0, tmp, 0, byteIndex2 * 3);
                        int l0 = decodeTable[c0];
                        int l1 = decodeTable[c1];
                        tmp[index2] = (byte) (l0 << 2 | l1 >> 4);
                        bytes = tmp;
                    } else if (Base64.isBase64Char(c2) && Base64.isPadding(c3)) {
                        int l = decodeTable[c2];
                        // One '=' carries 16 bits, so the low 2 bits of c2 must be zero. 'TWE='
                        // has c2 = 4 and decodes to 77, 97.
                        if ((l & 3) != 0) {
                            return null;
                        }

                        byte[] tmp = new byte[byteIndex2 * 3 + 2];
                        System.arraycopy(bytes, 0, tmp, 0, byteIndex2 * 3);
                        int l0 = decodeTable[c0];
                        int l1 = decodeTable[c1];
                        tmp[index2] = (byte) (l0 << 2 | l1 >> 4);
                        tmp[index2 + 1] = (byte) (l >> 2 & 15 | (l1 & 15) << 4);
                        bytes = tmp;
                    } else {
                        // Any other ending, such as '=' followed by a letter, returns null.
                        bytes = null;
                    }
                }
            }
        }

        return bytes;
    }

    /**
     * 将给定的字节数组编码为Base64内容。
     */
    public static String encode(byte[] bytes)
    {
        String str;
        if (bytes == null) {
            str = null;
        } else {
            // Each started 3-byte group gives four characters. Since bits is a multiple of 8,
            // bitRemainder is 0, 8 or 16. For example, 4 bytes give 32 bits: one segment,
            // remainder 8, eight characters.
            int bits = bytes.length * 8;
            if (bits == 0) {
                str = "";
            } else {
                int bitRemainder = bits % 24;

                int numSegments = bits / 24;

                char[] base64 = new char[(bitRemainder != 0 ? 1 + numSegments : numSegments) * 4];

                int i = 0;
                int outIndex = 0;

                for (int segment = 0; segment < numSegments; ++segment) {
                    byte byte0 = bytes[i++];
                    byte byte1 = bytes[i++];
                    byte byte2 = bytes[i++];

                    byte l0 = (byte) (byte1 & 15);
                    byte l1 = (byte) (byte0 & 3);

                    int b0 = byte0 & 128;
                    // On a negative byte, >> copies the sign bit into the top bits, and the XOR
                    // clears them. For byte0 = -1, -1 >> 2 is -1 and (byte)(-1 ^ 192) is 63. The
                    // masks 240 and 252 do the same for the 4- and 6-bit shifts.
                    byte c0 = (byte) (byte0 >> 2);
                    if (b0 != 0) {
                        c0 ^= 192;
                    }

                    b0 = byte1 & 128;
                    byte c1 = (byte) (byte1 >> 4);
                    if (b0 != 0) {
                        c1 ^= 240;
                    }

                    b0 = byte2 & 128;
                    byte c2 = (byte) (byte2 >> 6);
                    if (b0 != 0) {
                        c2 ^= 252;
                    }

                    int b1 = outIndex;
                    // Bytes 77, 97, 110 give indices 77>>2 = 19, (77&3)<<4|97>>4 = 22,
                    // (97&15)<<2|110>>6 = 5 and 110&63 = 46. These are the inverse of the decode
                    // example.
                    base64[b1] = encodeTable[c0];
                    int b2 = b1 + 1;
                    base64[b2] = encodeTable[l1 << 4 | c1];

                    int b3 = b2 + 1;
                    base64[b3] = encodeTable[l0 << 2 | c2];

                    int b4 = byte2 & 63;
                    base64[b3 + 1] = encodeTable[b4];
                    outIndex = b3 + 2;
                }

                // With one byte left, two characters come from its 8 bits, the second with four
                // zero low bits, followed by two '=' (code 61).
                if (bitRemainder == 8) {
                    byte byte0 = bytes[i];
                    byte b1 = (byte) (byte0 & 3);

                    int b0 = byte0 & 128;
                    byte c0 = (byte) (byte0 >> 2);
                    if (b0 != 0) {
                        c0 ^= 192;
                    }

                    int i1 = outIndex;
                    char[] arrc = encodeTable;
                    base64[i1] = arrc[c0];
                    int i2 = i1 + 1;
                    base64[i2] = arrc[b1 << 4];
                    base64[i2 + 1] = 61;
                    base64[i2 + 2] = 61;
                } else {
                    // With two bytes left, three characters are written, the last with two zero
                    // low bits, followed by one '='. A remainder of 0 adds nothing.
                    if (bitRemainder == 16) {
                        byte byte0 = bytes[i++];
                        byte byte1 = bytes[i];
                        byte l0 = (byte) (byte1 & 15);
                        byte l1 = (byte) (byte0 & 3);
                        int b0 = byte0 & 128;
                        byte c0 = (byte) (byte0 >> 2);
                        if (b0 != 0) {
                            c0 ^= 192;
                        }

                        b0 = byte1 & 128;
                        byte c1 = (byte) (byte1 >> 4);
                        if (b0 != 0) {
                            c1 ^= 240;
                        }

                        int i1 = outIndex;
                        char[] c = encodeTable;
                        base64[i1] = c[c0];
                        int i2 = i1 + 1;
                        base64[i2] = c[l1 << 4 | c1];
                        base64[i2 + 1] = c[l0 << 2];
                        base64[i2 + 2] = 61;
                    }
                }

                str = new String(base64);
            }
        }

        return str;
    }

    public static boolean isBase64Char(char c)
    {
        // Testing c < 128 first keeps larger codes from indexing the table. '=' is rejected
        // because its entry stays -1.
        return c < 128 && decodeTable[c] != -1;
    }

    public static boolean isPadding(char c)
    {
        return c == 61;
    }
}
