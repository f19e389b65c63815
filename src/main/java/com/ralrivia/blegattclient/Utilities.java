package com.ralrivia.blegattclient;

/**
 * Small helpers of the GATT client.
 */
public class Utilities {

    /**
     * Renders bytes as hexadecimal pairs separated by spaces, for the client's debug strings.
     * A null array gives an empty string.
     */
    public static String HexToString(byte[] data) {
        if (data == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0)
                sb.append(' ');
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
