package com.twilio.accessmanager;

/**
 * The part of a Twilio Access Token that AccessManager uses: its expiry, in seconds since the epoch
 * (the JWT "exp" claim).
 */
class Token {
    final long exp;

    Token(long exp) {
        this.exp = exp;
    }
}
