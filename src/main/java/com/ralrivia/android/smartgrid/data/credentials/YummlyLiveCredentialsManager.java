/*
 * Persists login credentials, a generic token, known member ids and Wi-Fi provisioning settings
 * through one SecurePreferences instance, and keeps an in-memory Credentials cache beside them.
 * storeCredentials either writes the email, refresh token and remember flag to disk or clears them
 * and caches only. getCredentials rebuilds credentials from the stored token when one exists, and
 * otherwise returns the cache. A new refresh token is persisted only after a remembered login has
 * set the flag. Member ids are kept as a string set and converted back to integers on read.
 */
package com.ralrivia.android.smartgrid.data.credentials;

import android.content.Context;

import com.securepreferences.SecurePreferences;
import com.ralrivia.android.smartgrid.data.model.Credentials;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class handles persisting credentials for the application.
 */
public class YummlyLiveCredentialsManager implements YummlyCredentialsManager {

    //constants
    private static final String PREF_REFRESH_TOKEN = "YummlyLiveCredentialsManager.RefreshToken";
    /**
     * Member ids are stored here as decimal strings in a single string set.
     */
    private static final String PREF_KNOWN_MEMBERS = "YummlyLiveCredentialsManager.Known_Members";
    private static final String PREF_GENERIC_TOKEN = "YummlyLiveCredentialsManager.GenericToken";
    /**
     * The provisioning keys sit apart from the login keys, so clearCredentials leaves them in
     * place, along with the generic token.
     */
    private static final String PREF_PROVISIONING_SECURITY = "PreferenceManager.ProvisioningSecurity";
    private static final String PREF_PROVISIONING_PASS = "PreferenceManager.ProvisioningPassphrase";
    private static final String PREF_PROVISIONING_SSID = "PreferenceManager.ProvisioningSSID";
    private static final String PREF_PROVISIONING_SECURITY_IS_REMEMBER = "PreferenceManager.ProvisioningSecurity.remember";

    //preferences
    private SecurePreferences mSecurePreferences;

    //private members
    private Credentials mCredentials;

    /**
     * Written true by a remembered storeCredentials and removed by clearCredentials;
     * storeRefreshTokenCredentials reads it before writing.
     */
    private static final String REMEMBER = "remember";
    /**
     * clearCredentials does not remove this entry, so the email stays on disk after a logout.
     */
    private static final String EMAIL = "email";


    /**
     * Generic constructor.
     * @param context context.
     */
    public YummlyLiveCredentialsManager(Context context) {
        mSecurePreferences = new SecurePreferences(context);
    }

    /**
     * {@inheritDoc}
     *
     * This method stores the credentials as a cache and, when remembered, writes the email and
     * refresh token to disk.
     */
    @Override
    public void storeCredentials(Credentials credentials, boolean isRemember) {
        //setup editor
        if (isRemember) {
            // The flag, email and token go through one editor, so a single commit writes them
            // together.
            SecurePreferences.Editor editor = mSecurePreferences.edit();
            editor.putBoolean(REMEMBER, isRemember);
            editor.putString(EMAIL, credentials.getEmail());
            editor.putString(PREF_REFRESH_TOKEN, credentials.getRefreshToken());
            mCredentials = credentials;
            editor.commit();
        } else {
            //store in cache only, dropping any earlier remembered token and flag
            clearCredentials();
            // Assigned after clearCredentials because that call sets the cache to null; in the
            // other order the cache would end up empty.
            mCredentials = credentials;
        }
    }

    @Override
    public void storeRefreshTokenCredentials(String refreshToken) {
        // With the flag absent or false the new token is dropped, and the cached Credentials keep
        // their previous token, since the cache is not touched here.
        if (mSecurePreferences.getBoolean(REMEMBER, false)) {
            SecurePreferences.Editor editor = mSecurePreferences.edit();
            editor.putString(PREF_REFRESH_TOKEN, refreshToken);
            editor.commit();
        }
    }

    @Override
    public void storeGenericToken(String genericToken) {
        SecurePreferences.Editor editor = mSecurePreferences.edit();
        editor.putString(PREF_GENERIC_TOKEN, genericToken);
        editor.commit();
    }

    @Override
    public Credentials getCredentials() {

        //read refresh token and email
        String refreshToken = mSecurePreferences.getString(PREF_REFRESH_TOKEN, null);
        // The email may be null if no remembered login ever stored it.
        String email = mSecurePreferences.getString(EMAIL, null);

        // With no stored token the old cache is returned unchanged, for example credentials stored
        // with isRemember false, or null after clearCredentials. With a token, a fresh object
        // replaces the cache on every call.
        if (refreshToken != null) {
            //put refresh token
            mCredentials = new Credentials(email, null);
            mCredentials.setRefreshToken(refreshToken);
        }

        return mCredentials;

    }

    @Override
    public void clearCredentials() {

        // clear preferences
        SecurePreferences.Editor editor = mSecurePreferences.edit();
        // Only the token and flag are removed; known members and the provisioning values remain.
        editor.remove(PREF_REFRESH_TOKEN);
        editor.remove(REMEMBER);
        editor.commit();
        mCredentials = null;
    }


    @Override
    public void addKnownMember(int yummlyMemberId) {

        //gather known members
        Set<String> knownMembers = mSecurePreferences.getStringSet(PREF_KNOWN_MEMBERS, null);

        // The set is null until the first member is added.
        if (knownMembers == null) {
            knownMembers = new HashSet<>();
        }

        //add new member
        knownMembers.add(String.valueOf(yummlyMemberId));

        //store members to pref
        SecurePreferences.Editor editor = mSecurePreferences.edit();
        // The whole set is written back each time; adding an id already present leaves it the same
        // size.
        editor.putStringSet(PREF_KNOWN_MEMBERS, knownMembers);
        editor.commit();
    }

    @Override
    public List<Integer> getKnownMemberIds() {

        //create result
        List<Integer> result = new ArrayList<>();

        //gather members and return
        Set<String> knownMembers = mSecurePreferences.getStringSet(PREF_KNOWN_MEMBERS, null);

        //check for null
        if (knownMembers == null) {
            // An empty list, not null, is returned when no members are stored.
            return result;
        }

        for (String member : knownMembers) {
            // Each stored string is parsed back to an int; the order follows set iteration, not
            // the order of insertion.
            result.add(Integer.valueOf(member));
        }

        return result;
    }

    @Override
    public boolean userHasLoggedInBefore(int memberId) {

        //fetch list of members
        List<Integer> members = getKnownMemberIds();

        if (members == null) {
            return false;
        }

        // memberId is boxed to Integer, so contains compares by value; with no stored members the
        // list is empty and the answer is false.
        return members.contains(memberId);
    }

    @Override
    public String getProvisioningSsid() {
        // Returns null when no SSID has been saved.
        return mSecurePreferences.getString(PREF_PROVISIONING_SSID,null);
    }

    @Override
    public void setProvisioningSsid(String provisioningSsid) {
        mSecurePreferences.edit().putString(PREF_PROVISIONING_SSID,provisioningSsid).commit();
    }

    @Override
    public String getProvisioningPassphrase() {
        return mSecurePreferences.getString(PREF_PROVISIONING_PASS,null);
    }

    @Override
    public void setProvisioningPassphrase(String provisioningPassphrase) {
        mSecurePreferences.edit().putString(PREF_PROVISIONING_PASS,provisioningPassphrase).commit();
    }

    @Override
    public String getProvisioningSecurity() {
        return mSecurePreferences.getString(PREF_PROVISIONING_SECURITY,null);
    }

    @Override
    public void setProvisioningSecurity(String provisioningSecurity) {
        mSecurePreferences.edit().putString(PREF_PROVISIONING_SECURITY,provisioningSecurity).commit();
    }

    @Override
    public boolean getIsRememberSecurityPass() {
        // Defaults to false when the choice was never saved.
        return mSecurePreferences.getBoolean(PREF_PROVISIONING_SECURITY_IS_REMEMBER,false);
    }

    @Override
    public void setIsRememberSecurityPass(boolean rememberPass) {
        mSecurePreferences.edit().putBoolean(PREF_PROVISIONING_SECURITY_IS_REMEMBER,rememberPass).commit();
    }

}
