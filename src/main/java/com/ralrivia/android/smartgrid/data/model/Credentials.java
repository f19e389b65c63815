/*
 * Holds a user's sign-in data in memory: the email and password from the constructor, plus tokens
 * and boolean flags that start empty and are filled only through setters. No value is checked, so
 * a null or empty email or password is stored as given.
 */
package com.ralrivia.android.smartgrid.data.model;

public final class Credentials {
    /**
     * Unlike the other fields these are package-private, so classes in this package can read or
     * write both tokens without the setters. Both stay null until set.
     */
    String mGenericToken;
    String mRefreshToken;
    private String mEmail;
    private String mPassword;
    /**
     * The three flags stay false until their setters run.
     */
    private boolean isRemember;
    private boolean mTouchId;
    private boolean mTouchIdEnable;

    /**
     * Creates a new Credential.
     *
     * @param mEmail    name or email to authenticate with
     * @param mPassword password or access token to authenticate with
     */
    public Credentials(String mEmail, String mPassword) {
        this.mEmail = mEmail;
        this.mPassword = mPassword;
    }

    public final String getEmail() {
        return mEmail;
    }


    public final void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public final String getPassword() {
        return mPassword;
    }


    public final void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }


    public final String getRefreshToken() {
        return mRefreshToken;
    }

    public final void setRefreshToken(String mRefreshToken) {
        this.mRefreshToken = mRefreshToken;
    }


    public final String getGenericToken() {
        return mGenericToken;
    }

    public final void setGenericToken(String mGenericToken) {
        this.mGenericToken = mGenericToken;
    }

    public final boolean isRemember() {
        return isRemember;
    }

    public final void setRemember(boolean remember) {
        isRemember = remember;
    }


    public final boolean ismTouchId() {
        return mTouchId;
    }

    public final void setmTouchId(boolean mTouchId) {
        this.mTouchId = mTouchId;
    }

    public final boolean ismTouchIdEnable() {
        return mTouchIdEnable;
    }

    public final void setmTouchIdEnable(boolean mTouchIdEnable) {
        this.mTouchIdEnable = mTouchIdEnable;
    }
}
