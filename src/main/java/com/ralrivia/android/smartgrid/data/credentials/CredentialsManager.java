/*
 * Contract for persisting login credentials, refresh tokens and the touch-ID login state, together
 * with the ids of members who have logged in, Wi-Fi provisioning settings, and UI preferences such
 * as smart-tip snooze maps and laundry-tip choices.
 */
package com.ralrivia.android.smartgrid.data.credentials;

import com.ralrivia.android.smartgrid.controller.smarttips.CycleTipData;
import com.ralrivia.android.smartgrid.data.model.Credentials;

import java.util.LinkedHashMap;
import java.util.List;

public interface CredentialsManager {

  /**
   * rememberme chooses whether the credentials are written to storage or held only for the running
   * process.
   */
  void storeCredentials(Credentials credentials, boolean rememberme);

  void storeRefreshTokenCredentials(String refreshToken);

  void storeGenericToken(String refreshToken);

  void storeCredentialsForTouchID(Credentials credentials);

  Credentials getCredentials();

  Credentials getTouchIdCredentials();

  void clearCredentials();

  void clearTouchIdCredentials();

  void clearRefreshToken();

  boolean isStayLoggedInCredentials();

  void setTouchLoggedInCredentials(boolean touchId);

  void setTouchLoggedInEnable(boolean touchEnable);

  boolean isTouchLoggedInCredentials();

  boolean isTouchLoggedInEnable();

  /**
   * Dryer-side and washer-side snooze maps have separate store and get pairs and are saved under
   * different keys.
   */
  void storeSmartTipSnoozeMap(LinkedHashMap<Integer, CycleTipData> snoozeMap);

  LinkedHashMap<Integer, CycleTipData> getSmartTipSnoozeMap();

  public void storeSmartTipSnoozeMapWasher(LinkedHashMap<Integer, CycleTipData> snoozeMap);

  public LinkedHashMap<Integer, CycleTipData> getSmartTipSnoozeMapWasher();

  /**
   * Known members are a set of ids; adding an id twice keeps one entry, and userHasLoggedInBefore
   * checks membership in it.
   */
  void addKnownMember(int memberId);

  List<Integer> getKnownMemberIds();

  boolean userHasLoggedInBefore(int memberId);

  /**
   * SSID, passphrase and security type are stored independently, each read back as null until it
   * is set.
   */
  public String getProvisioningSsid();

  public void setProvisioningSsid(String ssid);

  public String getProvisioningPassphrase();

  public void setProvisioningPassphrase(String passPhrase);

  public String getProvisioningSecurity();

  public void setProvisioningSecurity(String security);

  public boolean getIsRememberSecurityPass();

  public void setIsRememberSecurityPass(boolean isRemember);

  public void setAgreeOptionForStainGuide(boolean isAgree);

  public boolean getAgreeOptionForStainGuide();

  public LinkedHashMap<String, Boolean> getLaundryTipUserPref();

  public void setLaundryTipUserPref(LinkedHashMap<String, Boolean> preference);
}
