/*
 * Persists credentials, tokens and app preferences in SecurePreferences, with the touch-ID flags
 * and token held in a second SecurePreferences instance. Normal login state lives under
 * "remember", "email" and the refresh-token key; getCredentials rebuilds a Credentials object from
 * them and otherwise returns the in-memory copy, which is how a login stored without remember is
 * served. storeRefreshTokenCredentials writes the token to both instances so getTouchIdCredentials
 * can read it. Maps are saved as Gson JSON strings and member ids as a string set, and each write
 * ends with commit().
 */
package com.ralrivia.android.smartgrid.data.credentials;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.securepreferences.SecurePreferences;
import com.securepreferences.SecurePreferences.Editor;
import com.ralrivia.android.smartgrid.controller.smarttips.CycleTipData;
import com.ralrivia.android.smartgrid.data.model.Credentials;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class LiveCredentialsManager implements CredentialsManager {

  private static final String PREF_EMAIL = "LiveCredentialsManager.Email";
  private static final String PREF_DATA = "LiveCredentialsManager.Password";

  public static final String PREF_REFRESH_TOKEN = "LiveCredentialsManager.RefreshToken";
  private static final String PREF_GENERIC_TOKEN = "LiveCredentialsManager.GenericToken";

  /**
   * Key of the refresh-token copy kept in the touch-ID instance, which getTouchIdCredentials
   * reads.
   */
  public static final String PREF_TOUCHID_TOKEN = "touch_id_refresh_token";
  /**
   * Holds member ids as decimal strings in a string set.
   */
  private static final String PREF_KNOWN_MEMBERS =
      "LiveCredentialsManager.Known_Members";

  private static final String PREF_PROVISIONING_SSID =
      "PreferenceManager.ProvisioningSSID";

  private static final String PREF_PROVISIONING_PASSPHRASE =
      "PreferenceManager.ProvisioningPassphrase";

  private static final String PREF_PROVISIONING_SECURITY =
      "PreferenceManager.ProvisioningSecurity";

  private static final String PREF_PROVISIONING_SECURITY_ISREMEMBER =
      "PreferenceManager.ProvisioningSecurity.remember";

  private static final String SMART_TIP_SNOOZE =
      "PreferenceManager.SMART_TIP.SNOOZE";

  private static final String SMART_TIP_SNOOZE_WASHER =
      "PreferenceManager.SMART_TIP.SNOOZE.WASHER";

  //For StainGuide
  private static final String STAIN_GUIDE_AGREE =
      "PreferenceManager.STAIN_GUIDE_AGREE";

  //For LaundryTip
  private static final String USER_PRF_LAUNDRY_TIP =
      "PreferenceManager.USER_PRF_LAUNDRY_TIP";

  /**
   * Both instances are built from the same Context in the constructor.
   */
  private SecurePreferences mSecurePreferences;
  private SecurePreferences mTouchIdPreferences;

  /**
   * The only copy of the credentials when storeCredentials is called with rememberme false, so
   * such a login lasts only as long as this object.
   */
  private Credentials mCredentials = null;
  boolean isRememberUser = false;
  /**
   * The TypeToken carries the generic type, so Gson rebuilds a LinkedHashMap with Integer keys
   * instead of a raw map; the JSON object keys are numeric strings.
   */
  private Type entityType =
      new TypeToken<LinkedHashMap<Integer, CycleTipData>>() {
      }.getType();

  /**
   * Same role for the laundry-tip preference map, whose keys stay strings.
   */
  private Type type =
      new TypeToken<LinkedHashMap<String, Boolean>>() {
      }.getType();

  private Credentials mTouchIdCredentials;

  public LiveCredentialsManager(Context context) {
    mSecurePreferences = new SecurePreferences(context);
    mTouchIdPreferences = new SecurePreferences(context);
  }

  @Override
  public void storeCredentials(Credentials credentials, boolean rememberme) {
    // A remembered login persists the flag, email and refresh token; the cache is updated on both
    // branches.
    if (rememberme) {
      Editor edit = mSecurePreferences.edit();
      edit.putBoolean("remember", rememberme);
      edit.putString("email", credentials.getEmail());
      edit.putString(PREF_REFRESH_TOKEN, credentials.getRefreshToken());

      mCredentials = credentials;

      edit.commit();
    } else {
      // Kept only in memory; credentials are not persisted.
      mCredentials = credentials;
    }
  }

  @Override
  public boolean isStayLoggedInCredentials() {
    // True only after a remembered storeCredentials and until clearCredentials removes the flag.
    return mSecurePreferences.getBoolean("remember", false);
  }

  public boolean isTouchLoggedInCredentials() {
    return mTouchIdPreferences.getBoolean("touchid", false);
  }

  public void setTouchLoggedInCredentials(boolean touchId) {
    Editor edit = mTouchIdPreferences.edit();
    edit.putBoolean("touchid", touchId);
    edit.commit();
  }

  public boolean isTouchLoggedInEnable() {
    return mTouchIdPreferences.getBoolean("touchidenable", false);
  }

  public void setTouchLoggedInEnable(boolean touchEnable) {
    Editor edit = mTouchIdPreferences.edit();
    edit.putBoolean("touchidenable", touchEnable);
    // Rewrites "touchid" with its current value, false if it was never set, alongside the new
    // enable flag.
    edit.putBoolean("touchid", mTouchIdPreferences.getBoolean("touchid", false));
    edit.commit();
  }

  public void storeCredentialsForTouchID(Credentials credentials) {
    Editor edit = mTouchIdPreferences.edit();
    mTouchIdCredentials = credentials;
    edit.commit();
  }

  /**
   * Writing the token to both instances keeps normal and touch-ID logins on the same refresh
   * token.
   */
  @Override public void storeRefreshTokenCredentials(String refreshToken) {
    isRememberUser = mSecurePreferences.getBoolean("remember", false);
    Editor edit = mSecurePreferences.edit();

    edit.putString(PREF_REFRESH_TOKEN, refreshToken);
    edit.commit();

    edit = mTouchIdPreferences.edit();
    edit.putString(PREF_TOUCHID_TOKEN, refreshToken);
    edit.commit();
  }

  @Override public void storeGenericToken(String refreshToken) {
    Editor edit = mSecurePreferences.edit();
    edit.putString(PREF_GENERIC_TOKEN, refreshToken);
    edit.commit();
  }

  @Override
  public Credentials getCredentials() {

    String refreshToken;

    // With a stored token, a fresh Credentials is built from the stored email, "password" entry
    // and remember flag and replaces the cache; without one the cached object is returned, which
    // may be null.
    refreshToken = mSecurePreferences.getString(PREF_REFRESH_TOKEN, null);

    String email = mSecurePreferences.getString("email", null);
    String password = mSecurePreferences.getString("password", null);
    boolean remember = mSecurePreferences.getBoolean("remember", false);
    if (refreshToken != null) {

      mCredentials = new Credentials(email, password);
      mCredentials.setRefreshToken(refreshToken);
      mCredentials.setRemember(remember);

      return mCredentials;
    }

    return mCredentials;
  }

  public Credentials getTouchIdCredentials() {

    String refreshToken;
    refreshToken = mTouchIdPreferences.getString(PREF_TOUCHID_TOKEN, null);

    // Returns null when no token copy exists, for example after clearTouchIdCredentials.
    if (refreshToken != null) {
      Credentials credentials = new Credentials(null, null);
      credentials.setRefreshToken(refreshToken);
      credentials.setmTouchIdEnable(mTouchIdPreferences.getBoolean("touchidenable", false));
      credentials.setmTouchId(mTouchIdPreferences.getBoolean("touchid", false));
      return credentials;
    }

    return null;
  }

  @Override
  public void clearCredentials() {
    // Only keys in the main instance are removed; the touch-ID token copy survives, so
    // getTouchIdCredentials can still return it.
    Editor edit = mSecurePreferences.edit();
    edit.remove("remember");
    edit.remove("email");
    edit.remove("password");
    edit.remove(PREF_REFRESH_TOKEN);

    edit.commit();

    mCredentials = null;
  }

  public void clearTouchIdCredentials() {
    Editor edit = mTouchIdPreferences.edit();
    edit.remove("touchid");
    edit.remove("touchidenable");
    edit.remove(PREF_TOUCHID_TOKEN);
    edit.commit();

    mTouchIdCredentials = null;
  }

  @Override
  public void clearRefreshToken() {
    // Email and remember stay, but with no token getCredentials falls back to the cached object.
    Editor edit = mSecurePreferences.edit();
    edit.remove(PREF_REFRESH_TOKEN);
    edit.commit();
  }

  public void addKnownMember(final int memberId) {
    // Null until the first member is added; ids are stored as strings, so adding an existing id
    // leaves the set unchanged.
    Set<String> knownMembersStringSet =
        mSecurePreferences.getStringSet(PREF_KNOWN_MEMBERS, null);

    if (knownMembersStringSet == null) {
      knownMembersStringSet = new HashSet<>();
    }

    knownMembersStringSet.add(String.valueOf(memberId));

    Editor edit = mSecurePreferences.edit();

    edit.putStringSet(PREF_KNOWN_MEMBERS, knownMembersStringSet);
    edit.commit();
  }

  public List<Integer> getKnownMemberIds() {

    List<Integer> knownMembers = new ArrayList<>();
    Set<String> knownMembersStringSet =
        mSecurePreferences.getStringSet(PREF_KNOWN_MEMBERS, null);

    if (knownMembersStringSet == null) {
      return knownMembers;
    }

    for (String memberId : knownMembersStringSet) {
      // Each string is parsed back to an Integer; the order follows set iteration, not the order
      // of addition.
      knownMembers.add(Integer.valueOf(memberId));
    }

    return knownMembers;
  }

  public boolean userHasLoggedInBefore(final int memberId) {
    boolean userHasLoggedIn = false;
    List<Integer> knownMembers = getKnownMemberIds();

    // memberId is boxed, so contains compares Integers by value.
    if (knownMembers != null && knownMembers.contains(memberId)) {
      userHasLoggedIn = true;
    }

    return userHasLoggedIn;
  }

  @Override public String getProvisioningSsid() {
    return mSecurePreferences.getString(PREF_PROVISIONING_SSID, null);
  }

  @Override public void setProvisioningSsid(String ssid) {
    Editor editor = mSecurePreferences.edit();

    editor.putString(PREF_PROVISIONING_SSID, ssid);
    editor.commit();
  }

  @Override public String getProvisioningPassphrase() {
    return mSecurePreferences.getString(PREF_PROVISIONING_PASSPHRASE, null);
  }

  @Override public void setProvisioningPassphrase(String passPhrase) {

    Editor editor = mSecurePreferences.edit();

    editor.putString(PREF_PROVISIONING_PASSPHRASE, passPhrase);
    editor.commit();
  }

  @Override public String getProvisioningSecurity() {
    return mSecurePreferences.getString(PREF_PROVISIONING_SECURITY, null);
  }

  @Override public void setProvisioningSecurity(String security) {
    // Chained edit, put and commit, with the same effect as the multi-line form above.
    mSecurePreferences.edit().putString(PREF_PROVISIONING_SECURITY, security).commit();
  }

  @Override public boolean getIsRememberSecurityPass() {
    return mSecurePreferences.getBoolean(PREF_PROVISIONING_SECURITY_ISREMEMBER,
        false);
  }

  @Override public void setIsRememberSecurityPass(boolean isRemember) {
    mSecurePreferences.edit().putBoolean(PREF_PROVISIONING_SECURITY_ISREMEMBER
        , isRemember).commit();
  }

  @Override
  public void storeSmartTipSnoozeMap(LinkedHashMap<Integer, CycleTipData> snoozeMap) {
    Gson gson = new Gson();
    String snoozeEntry = gson.toJson(snoozeMap, entityType);
    Editor editor = mSecurePreferences.edit();
    editor.putString(SMART_TIP_SNOOZE, snoozeEntry);
    editor.commit();
  }

  @Override
  public LinkedHashMap<Integer, CycleTipData> getSmartTipSnoozeMap() {
    // The default is "{}", the toString of an empty LinkedHashMap, so Gson returns an empty map
    // instead of null when nothing was stored.
    String gsonString = mSecurePreferences.getString(SMART_TIP_SNOOZE, new LinkedHashMap<Integer, CycleTipData>().toString());
    Gson gson = new Gson();
    LinkedHashMap<Integer, CycleTipData> snoozeMap;
    snoozeMap = gson.fromJson(gsonString, entityType);
    return snoozeMap;
  }

  @Override
  public void storeSmartTipSnoozeMapWasher(LinkedHashMap<Integer, CycleTipData> snoozeMap) {
    Gson gson = new Gson();
    String snoozeEntry = gson.toJson(snoozeMap, entityType);
    Editor editor = mSecurePreferences.edit();
    editor.putString(SMART_TIP_SNOOZE_WASHER, snoozeEntry);
    editor.commit();
  }

  @Override
  public LinkedHashMap<Integer, CycleTipData> getSmartTipSnoozeMapWasher() {
    // Same default and parsing as the dryer-side map, under a separate key.
    String gsonString = mSecurePreferences.getString(SMART_TIP_SNOOZE_WASHER, new LinkedHashMap<Integer, CycleTipData>().toString());
    Gson gson = new Gson();
    LinkedHashMap<Integer, CycleTipData> snoozeMap;
    snoozeMap = gson.fromJson(gsonString, entityType);
    return snoozeMap;
  }

  @Override
  public boolean getAgreeOptionForStainGuide() {
    return mSecurePreferences.getBoolean(STAIN_GUIDE_AGREE, false);
  }

  @Override
  public void setAgreeOptionForStainGuide(boolean isAgree) {
    mSecurePreferences.edit().putBoolean(STAIN_GUIDE_AGREE, isAgree).commit();
  }

  @Override
  public LinkedHashMap<String, Boolean> getLaundryTipUserPref() {
    // Falls back to "{}" as well, giving an empty preference map before the first save.
    String gsonString = mSecurePreferences.getString(USER_PRF_LAUNDRY_TIP, new LinkedHashMap<String, Boolean>().toString());
    Gson gson = new Gson();
    LinkedHashMap<String, Boolean> sortTypeMap;
    sortTypeMap = gson.fromJson(gsonString, type);
    return sortTypeMap;
  }

  @Override
  public void setLaundryTipUserPref(LinkedHashMap<String, Boolean> preference) {
    Gson gson = new Gson();
    String userPref = gson.toJson(preference, type);
    Editor editor = mSecurePreferences.edit();
    editor.putString(USER_PRF_LAUNDRY_TIP, userPref);
    editor.commit();
  }
}
