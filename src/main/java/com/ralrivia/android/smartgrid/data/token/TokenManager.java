package com.ralrivia.android.smartgrid.data.token;

import org.joda.time.DateTime;

/**
 * Holds the cloud tokens of the session: the member token given at sign-in, the client token of
 * the app itself, and the refresh token that renews the member token.
 */
public interface TokenManager {

    enum TokenType {
        MEMBER,
        CLIENT,
        REFRESH
    }

    void setMemberToken(String token);

    void setClientToken(String token);

    void setRefreshToken(String token);

    void setMemberTokenExpirationDate(DateTime expiration);

    void setClientTokenExpirationDate(DateTime expiration);

    void setRefreshTokenExpirationDate(DateTime expiration);

    /**
     * The token of the given type, or null when none is held or it has expired.
     */
    String getTokenOfType(TokenType type);

    boolean hasMemberToken();

    void clearTokens();
}
