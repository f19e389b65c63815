/*
 * Carries a list of PrivacyPolicyResponse objects, held by reference and read through
 * getPrivacypolicyArray. It also implements Parcelable, with a static CREATOR that rebuilds
 * instances through the protected Parcel constructor.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrivia.android.smartgrid.data.model.PrivacyPolicyResponse;

import java.util.List;

public class NewPrivacyPolicyMessage extends WhirlpoolMessage implements Parcelable
{

    List<PrivacyPolicyResponse> mPrivacyPolicyArray;

    public NewPrivacyPolicyMessage(List<PrivacyPolicyResponse> mPrivacyPolicyArray)
    {
        this.mPrivacyPolicyArray = mPrivacyPolicyArray;
    }

    public List<PrivacyPolicyResponse> getPrivacypolicyArray()
    {
        return mPrivacyPolicyArray;
    }

    @Override
    public int describeContents()
    {
        // Returning 0 reports no special contents, such as file descriptors, under the Parcelable
        // contract.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

    }

    protected NewPrivacyPolicyMessage(Parcel in)
    {

    }

    /**
     * Android's Parcel machinery looks up this static field by name: createFromParcel delegates to
     * the protected constructor, and newArray allocates a typed array of the requested size.
     */
    public static final Creator<NewPrivacyPolicyMessage> CREATOR = new Creator<NewPrivacyPolicyMessage>()
    {
        @Override
        public NewPrivacyPolicyMessage createFromParcel(Parcel source)
        {
            return new NewPrivacyPolicyMessage(source);
        }

        @Override
        public NewPrivacyPolicyMessage[] newArray(int size)
        {
            return new NewPrivacyPolicyMessage[size];
        }
    };
}
