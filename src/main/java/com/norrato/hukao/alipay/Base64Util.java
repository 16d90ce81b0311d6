/*
 * Encodes and decodes Base64 with the standard alphabet and '=' padding; RsaSigner uses it to read
 * the private key and to encode the signature. The static block fills a 128-entry decode table,
 * with -1 for characters outside the alphabet, and a 64-entry encode table. decode strips
 * whitespace, requires a length that is a multiple of four, and decodes every full quartet. It
 * then checks padding in the last quartet and returns null for any malformed input. encode turns
 * each three bytes into four characters and pads a one- or two-byte tail.
 */
package com.norrato.hukao.alipay;

final class Base64Util {

    /**
     * Upper bound on character codes, checked before indexing DECODE_TABLE, so a character at or
     * above 128 is rejected instead of going out of range.
     */
    private static final int BASE_LENGTH = 128;
    private static final int LOOKUP_LENGTH = 64;
    private static final int TWENTY_FOUR_BIT_GROUP = 24;
    private static final int EIGHT_BIT = 8;
    private static final int SIXTEEN_BIT = 16;
    private static final int FOUR_BYTE = 4;
    /**
     * As an int mask, this is zero after AND only for non-negative bytes, so it tests whether a
     * byte's top bit is set.
     */
    private static final int SIGN_BIT = -128;
    private static char PAD = '=';
    /**
     * Indexed by character code. It holds the 6-bit value 0 to 63, or -1 for a character outside
     * the alphabet, which includes '='.
     */
    private static byte[] DECODE_TABLE = new byte[128];
    private static char[] ENCODE_TABLE = new char[64];


    static {
        // Populate the fromBase64 table
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = -1;
        }
        // The loops count downward, but each entry gets a fixed value: 'A'..'Z' map to 0..25,
        // 'a'..'z' to 26..51 and '0'..'9' to 52..61.
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;


        // Populate the toBase64 table
        int i = 0;
        // The encode table is the inverse of DECODE_TABLE: index 0 is 'A' and index 63 is '/'.
        for (char c = 'A'; c <= 'Z'; c++) {
            ENCODE_TABLE[i++] = c;
        }
        for (char c = 'a'; c <= 'z'; c++) {
            ENCODE_TABLE[i++] = c;
        }
        for (char c = '0'; c <= '9'; c++) {
            ENCODE_TABLE[i++] = c;
        }
        ENCODE_TABLE[i++] = '+';
        ENCODE_TABLE[i] = '/';
    }

    public static byte[] decode(String base64Str) {
        if (base64Str == null) {
            return null;
        }
        char[] base64Data = base64Str.toCharArray();
        // 去掉空白字符
        int len = removeWhitespace(base64Data);
        // Input such as "QQ=", with three characters, is not whole quartets and is rejected.
        if (len % FOUR_BYTE != 0) {
            return null;// 判断数据是否是健康的base64数，4的倍数
        }
        int numberQuadruple = (len / FOUR_BYTE);// 计算有几个四位，最为分组
        // An empty or whitespace-only input decodes to an empty array.
        if (numberQuadruple == 0) {
            return new byte[0];
        }

        byte decodedData[] = null;
        byte b1 = 0;
        byte b2 = 0;
        byte b3 = 0;
        byte b4 = 0;
        char d1 = 0;
        char d2 = 0;
        char d3 = 0;
        char d4 = 0;

        int i = 0;
        int encodedIndex = 0;
        int dataIndex = 0;

        // Allocates three bytes per quartet; when the last quartet is padded, the result is later
        // copied into a shorter array.
        decodedData = new byte[numberQuadruple * 3];// 创建存储数据的空间

        // Every quartet except the last must hold four alphabet characters. Since '=' fails
        // isValidBase64Char, padding before the end returns null.
        for (; i < numberQuadruple - 1; i++) {
            // 开始解码
            d1 = base64Data[dataIndex++];
            if (!isValidBase64Char(d1)) {
                return null;
            }
            d2 = base64Data[dataIndex++];
            if (!isValidBase64Char(d2)) {
                return null;
            }
            d3 = base64Data[dataIndex++];
            if (!isValidBase64Char(d3)) {
                return null;
            }
            d4 = base64Data[dataIndex++];
            if (!isValidBase64Char(d4)) {
                return null;
            }

            b1 = DECODE_TABLE[d1];
            b2 = DECODE_TABLE[d2];
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];
            // Packs four 6-bit values into three bytes. For "TWFu", the values 19, 22, 5, 46 give
            // 77, 97 and 110, which is "Man"; the final cast keeps only the low 8 bits of 5<<6|46,
            // which is 366.
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        }

        // 解码最后一组
        d1 = base64Data[dataIndex++];
        if (!isValidBase64Char(d1)) {
            return null;
        }
        d2 = base64Data[dataIndex++];
        if (!isValidBase64Char(d2)) {
            return null;
        }
        d3 = base64Data[dataIndex++];
        d4 = base64Data[dataIndex++];
        // A failing third or fourth character means the quartet is padded or invalid.
        if (!isValidBase64Char(d3) || !isValidBase64Char(d4)) {
            if (isPad(d3) && isPad(d4)) {
                // The form "xx==" carries one byte, so the low 4 bits of the second value must be
                // zero. For "QQ==", 16 & 0xf is 0 and the byte is 16<<2 | 16>>4 = 65.
                if ((DECODE_TABLE[d2] & 0xf) == 0) {
                    // Here i equals numberQuadruple - 1, and encodedIndex equals i*3, so the
                    // single new byte goes right after the bytes copied from full quartets.
                    byte tmp[] = new byte[i * 3 + 1];
                    System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                    tmp[encodedIndex] = (byte) ((DECODE_TABLE[d1] << 2) | (DECODE_TABLE[d2] >> 4));
                    return tmp;
                } else {
                    return null;
                }
            } else if (!isPad(d3) && isPad(d4)) {
                b3 = DECODE_TABLE[d3];
                if ((b3 & 0x3) == 0) {
                    byte tmp[] = new byte[i * 3 + 2];
                    System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                    tmp[encodedIndex++] = (byte) ((DECODE_TABLE[d1] << 2) | (DECODE_TABLE[d2] >> 4));
                    tmp[encodedIndex] = (byte) (((DECODE_TABLE[d2] & 0xf) << 4) | ((b3 >> 2) & 0xf));
                    return tmp;
                }
                return null;
            }
            // Any other mix, such as "x=x=" or a character that is neither padding nor in the
            // alphabet, returns null.
            return null;
        } else {
            //No PAD e.g 3cQl
            b1 = DECODE_TABLE[d1];
            b2 = DECODE_TABLE[d2];
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];
            decodedData[encodedIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);

        }
        return decodedData;
    }

    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        // Counts in bits; a zero-length array encodes to the empty string.
        int lengthDataBits = binaryData.length * EIGHT_BIT;
        if (lengthDataBits == 0) {
            return "";
        }
        // The remainder is 0, 8 or 16 bits, meaning zero, one or two tail bytes. For four bytes,
        // that is 32 bits, one triplet, a remainder of 8 and two quartets, giving eight characters
        // that end in "==".
        int fewerThan24bits = lengthDataBits % TWENTY_FOUR_BIT_GROUP;
        int numberTriplets = lengthDataBits / TWENTY_FOUR_BIT_GROUP;
        int numberQuartet = fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets;
        char encodedData[] = null;

        encodedData = new char[numberQuartet * 4];

        byte k = 0, l = 0, b1 = 0, b2 = 0, b3 = 0;

        int encodedIndex = 0;
        int dataIndex = 0;
        int i = 0;

        for (i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];

            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            // Java's >> copies the sign bit into the high bits of a negative byte, so the XOR
            // clears the two copied bits in the low byte. For the byte 0xFF, -1>>2 is -1, and XOR
            // with 0xc0 then a cast to byte gives 63, the top six bits.
            byte val1 = ((b1 & SIGN_BIT) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            // The same correction, with 0xf0 clearing the four copied bits, leaves the top 4 bits
            // of b2.
            byte val2 = ((b2 & SIGN_BIT) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
            // Here 0xfc clears the six copied bits, leaving the top 2 bits of b3.
            byte val3 = ((b3 & SIGN_BIT) == 0) ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            // The second character combines the low 2 bits of b1 with the top 4 bits of b2.
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            // The third character combines the low 4 bits of b2 with the top 2 bits of b3.
            encodedData[encodedIndex++] = ENCODE_TABLE[(l << 2) | val3];
            encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // form integral number of 6-bit groups
        if (fewerThan24bits == EIGHT_BIT) {
            b1 = binaryData[dataIndex];
            k = (byte) (b1 & 0x03);
            byte val1 = ((b1 & SIGN_BIT) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            encodedData[encodedIndex++] = PAD;
            encodedData[encodedIndex] = PAD;
        } else if (fewerThan24bits == SIXTEEN_BIT) {
            b1 = binaryData[dataIndex];
            b2 = binaryData[dataIndex + 1];
            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            byte val1 = ((b1 & SIGN_BIT) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & SIGN_BIT) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 2];
            encodedData[encodedIndex] = PAD;
        }

        return new String(encodedData);
    }

    // 判断输入的字符是否为base64编码的内容
    private static boolean isValidBase64Char(char octect) {
        // The range check runs first, so a character at or above 128 never indexes the table.
        return octect < BASE_LENGTH && DECODE_TABLE[octect] != -1;
    }

    private static boolean isPad(char octect) {
        return octect == PAD;
    }

    // 判断字符是否为空白字符
    private static boolean isWhitespace(char octect) {
        // Treats only space, carriage return, line feed and tab as whitespace.
        return octect == 0x20 || octect == 0xd || octect == 0xa || octect == 0x9;
    }

    /**
     * Overwrites the array itself; decode passes the copy from toCharArray, so the caller's string
     * is unaffected.
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }
}
