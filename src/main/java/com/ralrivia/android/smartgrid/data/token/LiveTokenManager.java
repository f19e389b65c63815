/*
 * Holds each token type's token and expiry in two EnumMaps that share the object's monitor through
 * synchronized methods. The setters only put values, and getTokenOfType hands a token out only
 * when it is non-empty and its expiry, if set, has not passed. clearTokens empties both maps.
 * hasMemberToken is not synchronized itself, but it goes through the synchronized getter.
 */
package com.ralrivia.android.smartgrid.data.token;

import android.text.TextUtils;

import org.joda.time.DateTime;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps the tokens in memory for the life of the process, each with its expiry date. A token whose
 * expiry has passed is no longer handed out.
 */
public class LiveTokenManager implements TokenManager {

    /**
     * EnumMap accepts null values, so setting a null token is allowed and reads back as no token.
     */
    private final Map<TokenType, String> mTokens = new EnumMap<>(TokenType.class);
    /**
     * A type with no entry here, or a null entry, never expires.
     */
    private final Map<TokenType, DateTime> mExpirations = new EnumMap<>(TokenType.class);

    @Override
    public synchronized void setMemberToken(String token) {
        mTokens.put(TokenType.MEMBER, token);
    }

    @Override
    public synchronized void setClientToken(String token) {
        mTokens.put(TokenType.CLIENT, token);
    }

    @Override
    public synchronized void setRefreshToken(String token) {
        mTokens.put(TokenType.REFRESH, token);
    }

    @Override
    public synchronized void setMemberTokenExpirationDate(DateTime expiration) {
        mExpirations.put(TokenType.MEMBER, expiration);
    }

    @Override
    public synchronized void setClientTokenExpirationDate(DateTime expiration) {
        mExpirations.put(TokenType.CLIENT, expiration);
    }

    @Override
    public synchronized void setRefreshTokenExpirationDate(DateTime expiration) {
        mExpirations.put(TokenType.REFRESH, expiration);
    }

    @Override
    public synchronized String getTokenOfType(TokenType type) {
        String token = mTokens.get(type);
        // Null and "" are both treated as no token, so an empty string from the server cannot be
        // handed out.
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        DateTime expiration = mExpirations.get(type);
        // isBeforeNow is strict: an expiry one second in the past yields null, while one exactly
        // at or after the current instant still returns the token.
        if (expiration != null && expiration.isBeforeNow()) {
            return null;
        }
        return token;
    }

    @Override
    public boolean hasMemberToken() {
        return getTokenOfType(TokenType.MEMBER) != null;
    }

    /**
     * Both maps are cleared so that a token set after clearing does not inherit an old expiry and
     * read as already expired.
     */
    @Override
    public synchronized void clearTokens() {
        mTokens.clear();
        mExpirations.clear();
    }
}
