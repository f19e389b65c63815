/*
 * Declares the account data held for the signed-in user: account, M2M and status ids, current
 * location, account status and its created and updated dates, locations, members, a country-keyed
 * table of states, a cloud location model, and flags for login, Nest authentication, local Yummly
 * collaboration, and expired terms or privacy policy. replaceLocations, replaceMembers and
 * updateStateCountry load the data. Lookups such as getStateName, getCountryName and
 * getLocationById then resolve ids and names against it. clearAccount empties the account-specific
 * part again.
 */
package com.ralrivia.android.smartgrid.data.account;

import com.ralrivia.android.smartgrid.data.model.AddLocationModel;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.StateCountryModel;
import com.ralrivia.android.smartgrid.data.webservice.response.AccountStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public interface AccountManager
{

    String countryCode(String key);

    String getCountryName(int stateId);

    String getStateName(int stateId);

    AddLocationModel getWCloudLocation();

    void updateWCloudLocation(
            AddLocationModel mAddLocationModel);

    void replaceLocations(List<LocationClass> locations);

    void updateLocation(LocationClass lg);

    List<LocationClass> getLocations();

    LocationClass getLocationById(int id);

    void clearLocations();

    /**
     * In LiveAccountManager, passing true puts a localized label at index 0, ahead of the state
     * names.
     */
    ArrayList<String> getStateNameList(String countryId, boolean defaultSelection);

    void updateStateCountry(Map<String, StateCountryModel> stateCountryMap);

    Map<String, StateCountryModel> getStateCountryData();

    boolean isLoggedIn();

    void setLoggedIn(boolean isLoggedIn);

    boolean isNestAuthenticated();

    void setNestUnauthenticated();

    void replaceMembers(List<Member> members);

    Member getPrimaryMember();

    List<Member> getMembers();

    Member getMemberById(int id);

    Member getLanguage(String language);

    void updateMember(Member member);

    void clearAccount();

    int getId();

    void setId(int id);

    int getM2MUserId();

    void setM2MUserId(int m2mUserId);

    int getM2MIBMUserId();

    void setM2MIBMUserId(int m2mIbmUserId);

    int getCurrentLocation();

    void setCurrentLocation(int currentLocation);

    AccountStatus getAccountStatus();

    void setAccountStatus(AccountStatus accountStatus);

    DateTime getCreatedDate();

    void setCreatedDate(DateTime createdDate);

    DateTime getUpdatedDate();

    void setUpdatedDate(DateTime updatedDate);

    boolean isAccountActive();

    boolean isAccountPending();

    StateCountryModel.StateModel getStateData(String countryCode, String stateName);

    ArrayList<StateCountryModel.StateModel> getStateListByCountryId(
            String countryId);

    int getStatusId();

    void setStatusId(int statusId);

    /**
     * This flag is local only. YummlyLiveMercuryStore.getYummlyLocalCollaboration returns it
     * without making any web request.
     */
    boolean getLocalYummlyCollaborationStatus();

    void setLocalYummlyCollaborationStatus(boolean isCollaborated);

    boolean isTermsAgreementExpired();

    void setTermsAgreementExpired(boolean receivedData);

    boolean isPrivacyPolicyExpired();

    void setPrivacyPolicyExpired(boolean receivedData);
}
