/*
 * Declares a subset of CredentialsManager's methods with identical signatures, covering credential
 * and refresh-token storage, known members and provisioning settings, but not touch-ID, smart-tip,
 * stain-guide or laundry-tip members; it does not extend CredentialsManager, so the two types
 * cannot be used in place of each other.
 */
package com.ralrivia.android.smartgrid.data.credentials;

import com.ralrivia.android.smartgrid.data.model.Credentials;

import java.util.List;

public interface YummlyCredentialsManager {

    void storeCredentials(Credentials credentials, boolean rememberme);

    void storeRefreshTokenCredentials(String refreshToken);

    void storeGenericToken(String refreshToken);

    Credentials getCredentials();

    void clearCredentials();

    void addKnownMember(int memberId);

    List<Integer> getKnownMemberIds();

    boolean userHasLoggedInBefore(int memberId);

    public String getProvisioningSsid();

    public void setProvisioningSsid(String ssid);

    public String getProvisioningPassphrase();

    public void setProvisioningPassphrase(String passPhrase);

    public String getProvisioningSecurity();

    public void setProvisioningSecurity(String security);

    public boolean getIsRememberSecurityPass();

    public void setIsRememberSecurityPass(boolean isRemember);
}
