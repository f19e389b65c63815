/*
 * Keeps the signed-in account in memory: ids, status and dates, a list of locations, a list of
 * members, a country-keyed map of states, and flags for login, Yummly collaboration and expired
 * terms and privacy policy. Callers fill it through replaceLocations, replaceMembers and
 * updateStateCountry, then read it back. Lookups by state id walk stateCountryMap. getLocationById
 * and updateLocation use those lookups to fill in a missing state or country name. clearAccount
 * resets ids, status, dates and both lists, but keeps the state map, the flags and the status id.
 * getLocations and getMembers return new ArrayList copies, while single-item lookups return the
 * stored objects themselves.
 */
package com.ralrivia.android.smartgrid.data.account;

import android.text.TextUtils;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.model.AddLocationModel;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.StateCountryModel;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.response.AccountStatus;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class LiveAccountManager implements AccountManager
{
    private static final String TAG = "WPSG:" + LiveAccountManager.class.getSimpleName();

    protected int mId;

    protected int mM2MUserId;

    protected int mM2MIBMUserId;

    protected int mCurrentLocation;

    protected AccountStatus mAccountStatus;

    protected DateTime mCreatedDate;

    protected DateTime mUpdatedDate;

    private int mStatusId;

    private TokenManager mTokenManager;

    private List<LocationClass> mLocations;

    private List<Member> mMembers;

    private AddLocationModel mAddLocationModel;

    /**
     * Stays null until updateStateCountry is called. Each lookup below either checks for null or
     * catches the resulting exception, and returns an empty or default result.
     */
    private Map<String, StateCountryModel> stateCountryMap;

    private boolean mLoggedIn;

    private boolean mIsYummlyCollaborated;

    private boolean mTermsAgreementExpired;

    private boolean mPrivacyPolicyExpired;

    /**
     * clearAccount gives both lists empty instances, so the member and location loops start on
     * non-null lists. Both expired flags start true; login and collaboration start false.
     */
    public LiveAccountManager()
    {
        clearAccount();
        mPrivacyPolicyExpired = true;
        mTermsAgreementExpired = true;
    }

    public LiveAccountManager(TokenManager tokenManager)
    {
        // this() runs the no-arg setup first, so the lists and expired flags are ready before the
        // token manager is stored.
        this();

        mTokenManager = tokenManager;
    }

    @Override
    public void updateStateCountry(Map<String, StateCountryModel> map)
    {
        this.stateCountryMap = map;
    }

    @Override
    public Map<String, StateCountryModel> getStateCountryData()
    {
        return stateCountryMap;
    }

    @Override
    public ArrayList<String> getStateNameList(String countryCode, boolean addSelectLabel)
    {
        ArrayList<String> stateList = new ArrayList<String>();
        // With the label, states start at index 1. For example, a country with two states gives a
        // list of size 3.
        if (addSelectLabel)
        {
            String select = SmartApplication.getContext().getResources().getString(R.string.state);
            stateList.add(select);
        }

        if (stateCountryMap != null && stateCountryMap.containsKey(countryCode))
        {
            // A missing country, or one with a null or empty state list, yields only the label, or
            // an empty list when the label is off.
            if (stateCountryMap.get(countryCode).getStateModel() != null && stateCountryMap.get(countryCode).getStateModel().size() > 0)
            {
                for (StateCountryModel.StateModel model : stateCountryMap.get(countryCode).getStateModel())
                {
                    if (model != null)
                        stateList.add(model.getSTATENAME());
                }
            }
        }
        return stateList;
    }

    @Override
    public String countryCode(String countryName)
    {
        // Returns the code stored under the given key, and falls back to "US" when the map, the
        // key or the stored value is missing.
        if (stateCountryMap != null && stateCountryMap.containsKey(countryName))
        {
            if (stateCountryMap.get(countryName) != null)
                return stateCountryMap.get(countryName).getCountryCode();
        }
        return "US";
    }

    @Override
    public ArrayList<StateCountryModel.StateModel> getStateListByCountryId(String countryId)
    {

        ArrayList<StateCountryModel.StateModel> stateModels = new ArrayList<StateCountryModel.StateModel>();

        if (stateCountryMap != null && stateCountryMap.containsKey(countryId))
        {
            if (stateCountryMap.get(countryId) != null)
            {
                if (stateCountryMap.get(countryId).getStateModel() != null
                        && stateCountryMap.get(countryId).getStateModel().size() > 0)
                {
                    // This is the stored list itself, not a copy, so changes a caller makes show
                    // up in the map. Otherwise the method returns a fresh empty list.
                    return stateCountryMap.get(countryId).getStateModel();
                }
            }
        }
        return stateModels;
    }

    @Override
    public List<LocationClass> getLocations()
    {
        if (mLocations != null)
        {
            return new ArrayList<LocationClass>(mLocations);
        }
        else
        {
            return new ArrayList<LocationClass>();
        }
    }

    @Override
    public LocationClass getLocationById(int id)
    {
        // Linear scan; the first location with a matching id wins. Missing names are filled in on
        // the stored object, so later reads see them. Both names become "" when the state id is
        // not found.
        for (LocationClass location : mLocations)
        {
            if (location.getId() == id)
            {
                if (TextUtils.isEmpty(location.getState()) || TextUtils.isEmpty(location.getCountry()))
                {
                    String cname = getCountryName(location.getmStateId());
                    String sname = getStateName(location.getmStateId());
                    location.setCountry(cname);
                    location.setState(sname);
                }
                return location;
            }
        }
        return null;
    }

    @Override
    public void updateLocation(LocationClass lg)
    {
        // Names are filled in before setCountry, so a location that arrives without a country
        // still passes a resolved name on.
        if (TextUtils.isEmpty(lg.getState()) || TextUtils.isEmpty(lg.getCountry()))
        {
            String cname = getCountryName(lg.getmStateId());
            String sname = getStateName(lg.getmStateId());
            lg.setCountry(cname);
            lg.setState(sname);
        }
        // This runs on every update, including when the incoming location is later discarded
        // because the stored one is not older.
        WCloudUtils.setCountry(lg.getCountry(), SmartApplication.getContext());

        LocationClass updatedLocation = getLocationById(lg.getId());

        if (updatedLocation == null)
        {
            mLocations.add(lg);
        }
        else
        {
            // A stored location is replaced only when it is olderThan the incoming one; otherwise
            // the incoming object is dropped. A replacement is appended, which moves it to the end
            // of the list.
            if (updatedLocation.olderThan(lg))
            {
                mLocations.remove(updatedLocation);
                mLocations.add(lg);
            }
        }
    }

    @Override
    public void updateWCloudLocation(AddLocationModel lg)
    {
        this.mAddLocationModel = lg;
    }

    @Override
    public AddLocationModel getWCloudLocation()
    {
        return this.mAddLocationModel;
    }

    @Override
    public String getStateName(int stateId)
    {

        if (stateCountryMap != null)
        {
            // Searches every country. The first state id match returns its name, in the map's
            // iteration order; "" means no match.
            for (Map.Entry<String, StateCountryModel> entry : stateCountryMap.entrySet())
            {
                for (StateCountryModel.StateModel model : entry.getValue().getStateModel())
                {
                    if (model.getSTATEID() == stateId)
                    {
                        return model.getSTATENAME();
                    }
                }

            }
        }
        return "";
    }

    @Override
    public String getCountryName(int stateId)
    {
        // The catch turns a NullPointerException into "", the same result as a miss. Such an
        // exception comes from a null map, a null state list or a null entry.
        try
        {
            for (Map.Entry<String, StateCountryModel> entry : stateCountryMap.entrySet())
            {
                String key = entry.getKey();
                for (StateCountryModel.StateModel model : entry.getValue().getStateModel())
                {
                    if (model.getSTATEID() == stateId)
                    {
                        // The country is reported as the map key under which the state is listed.
                        return key;
                    }

                }
            }
        }
        catch (NullPointerException ex)
        {
            return "";
        }

        return "";
    }

    @Override
    public void replaceLocations(List<LocationClass> locations)
    {
        // The field list is reused and refilled, so the caller's list object is not kept. A null
        // argument makes addAll throw after the old entries were already cleared.
        if (mLocations == null)
        {
            mLocations = new ArrayList<LocationClass>();
        }

        mLocations.clear();
        mLocations.addAll(locations);
    }

    @Override
    public void clearLocations()
    {
        mLocations = new ArrayList<LocationClass>();
    }

    @Override
    public boolean isLoggedIn()
    {
        return mLoggedIn;
    }

    @Override
    public void setLoggedIn(boolean isLoggedIn)
    {
        mLoggedIn = isLoggedIn;
    }

    @Override
    public void setNestUnauthenticated()
    {
        // Requires at least one member. With none, getPrimaryMember returns null and the next line
        // cannot proceed.
        Member m = getPrimaryMember();
        m.setPartnerAuthToken(null);
        // updateMember appends the replaced member at the end of the list, which keeps it the
        // primary member.
        updateMember(m);
    }

    @Override
    public boolean isNestAuthenticated()
    {
        Member m = getPrimaryMember();

        return m != null && m.getPartnerAuthToken() != null;
    }

    @Override
    public Member getPrimaryMember()
    {
        Member m = null;

        // Keeps overwriting m, so the primary member is the last element. For example, [A, B, C]
        // gives C, and an empty list gives null.
        for (Member currInfo : mMembers)
        {
            m = currInfo;
        }

        return m;
    }

    @Override
    public Member getLanguage(String language)
    {
        for (Member currInfo : mMembers)
        {
            // Case-sensitive equals on each member's language; returns the first match, or null.
            if (currInfo.getLanguage().equals(language))
            {
                return currInfo;
            }
        }

        return null;
    }

    @Override
    public List<Member> getMembers()
    {
        return new ArrayList<Member>(mMembers);
    }

    @Override
    public Member getMemberById(int memberId)
    {
        for (Member member : mMembers)
        {
            if (member != null && member.getId() == memberId)
            {
                return member;
            }
        }

        return null;
    }

    @Override
    public void replaceMembers(List<Member> members)
    {
        // Same reuse-and-refill pattern as replaceLocations.
        if (mMembers == null)
        {
            mMembers = new ArrayList<Member>();
        }

        mMembers.clear();
        mMembers.addAll(members);
    }

    @Override
    public void updateMember(Member member)
    {
        if (member != null)
        {
            // Matches on id. The old entry is removed and the new one appended, so after any
            // update that member becomes the one getPrimaryMember returns. A null member is
            // ignored.
            Member updatedInfo = getMemberById(member.getId());

            if (updatedInfo == null)
            {
                mMembers.add(member);
            }
            else
            {
                mMembers.remove(updatedInfo);
                mMembers.add(member);
            }
        }
    }

    @Override
    public void clearAccount()
    {
        // Also called by the constructor. mStatusId, mAddLocationModel, stateCountryMap, login and
        // all flags keep their values.
        mId = 0;
        mM2MUserId = 0;
        mM2MIBMUserId = 0;
        mCurrentLocation = 0;
        mAccountStatus = null;
        mCreatedDate = null;
        mUpdatedDate = null;

        mLocations = new ArrayList<LocationClass>();
        mMembers = new ArrayList<Member>();
    }

    @Override
    public int getId()
    {
        return mId;
    }

    @Override
    public void setId(int id)
    {
        mId = id;
    }

    @Override
    public int getM2MUserId()
    {
        return mM2MUserId;
    }

    @Override
    public void setM2MUserId(int m2mUserId)
    {
        mM2MUserId = m2mUserId;
    }

    @Override
    public int getM2MIBMUserId()
    {
        return mM2MIBMUserId;
    }

    @Override
    public void setM2MIBMUserId(int m2mIbmUserId)
    {
        mM2MIBMUserId = m2mIbmUserId;
    }

    @Override
    public int getCurrentLocation()
    {
        return mCurrentLocation;
    }

    @Override
    public void setCurrentLocation(int currentLocation)
    {
        mCurrentLocation = currentLocation;
    }

    @Override
    public AccountStatus getAccountStatus()
    {
        return mAccountStatus;
    }

    @Override
    public void setAccountStatus(AccountStatus accountStatus)
    {
        mAccountStatus = accountStatus;
    }

    @Override
    public DateTime getCreatedDate()
    {
        return mCreatedDate;
    }

    @Override
    public void setCreatedDate(DateTime createdDate)
    {
        mCreatedDate = createdDate;
    }

    @Override
    public DateTime getUpdatedDate()
    {
        return mUpdatedDate;
    }

    @Override
    public void setUpdatedDate(DateTime updatedDate)
    {
        mUpdatedDate = updatedDate;
    }

    @Override
    public boolean isAccountActive()
    {
        // A null status counts as neither active nor pending.
        return mAccountStatus == AccountStatus.ACTIVE;
    }

    @Override
    public boolean isAccountPending()
    {
        return getAccountStatus() != null && getAccountStatus().equals(AccountStatus.PENDING);
    }

    @Override
    public StateCountryModel.StateModel getStateData(String countryCode, String stateName)
    {

        if (stateCountryMap != null && stateCountryMap.containsKey(countryCode))
        {
            if (stateCountryMap.get(countryCode).getStateModel() != null
                    && stateCountryMap.get(countryCode).getStateModel().size() > 0)
            {
                for (StateCountryModel.StateModel model : stateCountryMap.get(countryCode).getStateModel())
                {
                    // Case-insensitive name match; the first match wins. Returns null when the
                    // country is absent, its list is empty, or no name matches.
                    if (model.getSTATENAME().equalsIgnoreCase(stateName))
                    {
                        return model;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getStatusId()
    {
        return mStatusId;
    }

    @Override
    public void setStatusId(int statusId)
    {
        mStatusId = statusId;
    }

    @Override
    public boolean getLocalYummlyCollaborationStatus()
    {
        return mIsYummlyCollaborated;
    }

    @Override
    public void setLocalYummlyCollaborationStatus(boolean isCollaborated)
    {
        mIsYummlyCollaborated = isCollaborated;
    }

    @Override
    public boolean isTermsAgreementExpired()
    {
        return  mTermsAgreementExpired;
    }

    @Override
    public void setTermsAgreementExpired(boolean receivedData)
    {
        mTermsAgreementExpired = receivedData;
    }

    @Override
    public boolean isPrivacyPolicyExpired()
    {
        return  mPrivacyPolicyExpired;
    }

    @Override
    public void setPrivacyPolicyExpired(boolean receivedData)
    {
        mPrivacyPolicyExpired = receivedData;
    }
}
