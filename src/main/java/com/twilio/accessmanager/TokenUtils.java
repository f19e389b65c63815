/*
 * Reads the exp claim from a JWT payload; any failure returns null instead of throwing.
 */
package com.twilio.accessmanager;

import android.util.Base64;

import org.json.JSONObject;

class TokenUtils {
    private static final String TAG = "TokenUtils";

    static Token parseToken(String tokenString) {
        Token token = null;
        try {
            // For "h.p.s", split[1] is "p"; input without a dot throws here and also yields null.
            String[] split = tokenString.split("\\.");
            String payload = new String(Base64.decode(split[1], Base64.DEFAULT));
            long exp = new JSONObject(payload).getLong("exp");
            token = new Token(exp);
        } catch (Exception e) {
            // Payload could not be parsed; the token stays null.
        }

        return token;
    }
}
