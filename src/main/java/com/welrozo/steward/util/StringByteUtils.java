/*
 * Converts between hex strings and byte arrays, and turns hex pairs into characters up to a 00
 * byte.
 */
package com.welrozo.steward.util;

/**
 * 十六进制字符串与字节互转
 */
public class StringByteUtils {

    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.length() == 0) {
            return null;
        }
        hex = hex.toUpperCase();
        // Odd-length input drops its last character: "ABC" yields the single byte 0xAB.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // "FF" parses to 255, and the cast stores it as the byte -1; a character that is not
            // hex throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            // Empty input gives null, not "".
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 十六进制转ASCII字符串（遇到00结束）
     */
    public static String convertHexToString(String hex) {
        StringBuilder sb = new StringBuilder();
        // Each pair becomes one character by its numeric value; i + 1 < length skips a trailing
        // single character, and a 00 pair ends the string early.
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            int c = Integer.parseInt(hex.substring(i, i + 2), 16);
            if (c == 0) {
                break;
            }
            sb.append((char) c);
        }
        return sb.toString();
    }
}
