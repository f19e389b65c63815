/*
 * Filters server notices against the list saved from the previous fetch and raises the result as
 * events. A response is held in a static field and in an instance field. When it is not empty, its
 * IDs are joined into a comma-separated string, and then compareOldResponseWithNewResponse saves
 * the new list and that string to preferences, drops non-repeating notices already seen, and calls
 * showNoticeAlertDialogs. That method posts an end-of-life message for the first notice in that
 * category, or otherwise one warning message. Storing must follow getNoticeIDString, because it
 * writes mNoticeIDString.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.WPNoticeEOLMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.WPNoticeEOL_WarnMessage;
import com.ralrivia.android.smartgrid.data.model.WPNotice;

import java.util.ArrayList;
import java.util.List;

public class WPNoticeIdDetailsSuccessListenser extends SmartSuccessListener<List<WPNotice>>{

    public static final String mCategory_EOF = "eol";

    /**
     * Static, so the latest response is shared by every instance of this listener. The instance
     * copy below refers to the same list object.
     */
    private static List<WPNotice> mNoticeMessageResponse = null;

    /**
     * Holds the same list reference as the static field, and this is what gets written to
     * preferences.
     */
    private List<WPNotice> mCopyOfNoticeMessageResponse = null;

    private String mNoticeIDString = null;



    /**
     * Creates a new instance.
     *
     * @param context
     */
    public WPNoticeIdDetailsSuccessListenser(Context context)
    {
        super(context);
    }


    @Override
    public void onSmartResponse(List<WPNotice> noticeMessageResponse)
    {
        super.onSmartResponse(noticeMessageResponse);
        mNoticeMessageResponse = noticeMessageResponse;
        mCopyOfNoticeMessageResponse = noticeMessageResponse;

        // An empty response skips ID building, storing and posting entirely, leaving the
        // previously saved notices in preferences untouched.
        if(!mNoticeMessageResponse.isEmpty() && (mNoticeMessageResponse.size() > 0))
        {
            mNoticeIDString = getNoticeIDString();
            compareOldResponseWithNewResponse();
        }
    }

    /**
     * Formats the notice IDs as a comma separated string.
     *
     * @return
     */
    private String getNoticeIDString()
    {
        // Example: IDs 4, 7 and 9 give "4,7,9". The comma is appended after every element except
        // the last, so a single notice yields just its ID.
        String mTempNoticeIDString = "";

        for(int i = 0; i< mNoticeMessageResponse.size() ; i++)
        {
            if(i != mNoticeMessageResponse.size() -1)
            {
                mTempNoticeIDString = mTempNoticeIDString + mNoticeMessageResponse.get(i).getmId() + ",";
            }
            else
            {
                mTempNoticeIDString = mTempNoticeIDString + mNoticeMessageResponse.get(i).getmId();
            }

        }
        return mTempNoticeIDString;
    }


    private void compareOldResponseWithNewResponse()
    {
        if(mPreferenceManager.getWPNoticeDetailsData() != null)
        {
            if(mPreferenceManager.getWPNoticeDetailsData().size() > 0 )
            {

                int mIsRepeat = 0; // 0=false, 1= true;
                List<WPNotice> mOldNoticeMessage;
                List<WPNotice> mNewNoticeMessage;

                mOldNoticeMessage = mPreferenceManager.getWPNoticeDetailsData();

                // When the response is at least as long as the stored list, it becomes the outer
                // list and index i walks it; otherwise it stays the inner list and index j walks
                // it. Either way, the marked index is a response position, matching mRemove, which
                // is sized to the response. Example: stored [A] and response [A, B]: A matches,
                // and if A's repeat flag is false, position 0 is marked and only B remains.
                if(mNoticeMessageResponse.size() >= mOldNoticeMessage.size())
                {
                    mNewNoticeMessage = mOldNoticeMessage;
                    mOldNoticeMessage = mNoticeMessageResponse ;
                    mIsRepeat =	1;// true
                }

                else
                {
                    mNewNoticeMessage = mNoticeMessageResponse ;
                }

                // Stored before the matching loop runs, and the ID string saved with it was built
                // from the unfiltered response.
                storeNoticeMessageDataInPreferences();

                boolean[] mRemove = new boolean[mNoticeMessageResponse.size()];

                for(int i = 0;i < mOldNoticeMessage.size();i++)
                {
                    for(int j = 0 ;j < mNewNoticeMessage.size();j++)
                    {
                        // A match needs both the same ID and equal notice text, so a notice whose
                        // text changed under the same ID is treated as new and kept.
                        if( (mOldNoticeMessage.get(i).getmId() == mNewNoticeMessage.get(j).getmId())&&
                                (mOldNoticeMessage.get(i).getmNotice()).equals(mNewNoticeMessage.get(j).getmNotice()))
                        {
                            if(mIsRepeat == 1)
                            {
                                if(!(mOldNoticeMessage.get(i).ismRepeat()))
                                {
                                    mRemove[i] = true;
                                }
                            }
                            else
                            {
                                if( !(mNewNoticeMessage.get(j).ismRepeat()))
                                {
                                    mRemove[j] = true;
                                }
                            }
                        }
                    }
                }

                // Removal walks backwards so that deleting position k does not shift the positions
                // of marks still waiting to be processed.
                for(int k = mRemove.length - 1; k >= 0; k--)
                {
                    if(mRemove[k])
                    {
                        mNoticeMessageResponse.remove(k);
                    }
                }
            }
            else
            {
                // A stored list that exists but is empty is simply replaced by the new response
                // with no filtering, as is the case where nothing is stored at all.
                storeNoticeMessageDataInPreferences();
            }

        }
        else
        {
            storeNoticeMessageDataInPreferences();
        }
        // Runs after every branch, so the posted events reflect the filtered list.
        showNoticeAlertDialogs();

    }

    public void showNoticeAlertDialogs()
    {
        List<String> mNoticeList = new ArrayList<String>();
        boolean mInfo = false;

        // Example: categories warn, eol, warn post only the eol notice, while warn, warn post one
        // warning message containing both texts.
        for(int index = 0; index <mNoticeMessageResponse.size();index++)
        {
            if(mNoticeMessageResponse.get(index).getmCategory().equals(mCategory_EOF))
            {
                // The end-of-life flag is written to preferences before the message is posted.
                mPreferenceManager.setEOLMessage(true);
                EventBusHelper.postMessage(new WPNoticeEOLMessage(mNoticeMessageResponse.get(index).getmNotice()));
                // an end-of-life notice replaces the collected warnings
                mInfo = false;
                break;
            }
            else
            {
                mNoticeList.add(mNoticeMessageResponse.get(index).getmNotice());
                mInfo = true;
            }
        }

        if(mInfo == true)
        {
            EventBusHelper.postMessage(new WPNoticeEOL_WarnMessage(mNoticeList));
        }
    }




    private void storeNoticeMessageDataInPreferences()
    {
        mPreferenceManager.setWPNoticeID(mNoticeIDString);
        mPreferenceManager.setWPNoticeDetailsData(mCopyOfNoticeMessageResponse);
    }
}
