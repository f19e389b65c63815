/*
 * Carries a list of PrivacyPolicyScanToCookResponse objects, held by reference and returned by
 * getSmartTipsArray. It also implements Parcelable's describeContents and writeToParcel.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrivia.android.smartgrid.data.model.PrivacyPolicyScanToCookResponse;

import java.util.List;

public class NewPrivacyPolicyScanToCookMessage extends WhirlpoolMessage implements Parcelable {

    List<PrivacyPolicyScanToCookResponse> mSmartTipsArray;

    public NewPrivacyPolicyScanToCookMessage(List<PrivacyPolicyScanToCookResponse> mSmartTipsArray) {
        this.mSmartTipsArray = mSmartTipsArray;
    }

    public List<PrivacyPolicyScanToCookResponse> getSmartTipsArray() {
        return mSmartTipsArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
