/*
 * Scheduler selection event holding a list of favourite cycles and the index chosen in it. It does
 * not extend WhirlpoolMessage, and both fields are public and can be replaced after construction.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;

import java.util.List;

public class FavSelectedInSchedulerMessages {

    public List<FavoriteCycles> mStringArrayList;

    public int mSelectedIndex;

    public FavSelectedInSchedulerMessages(List<FavoriteCycles> mStringArrayList, int
            selectedIndex) {

        this.mStringArrayList = mStringArrayList;
        // Stored without any check, so the index may not be a valid position in the list, for
        // example when the list is empty.
        this.mSelectedIndex = selectedIndex;
    }

    public List<FavoriteCycles> getmStringArrayList() {
        return mStringArrayList;
    }

    public void setmStringArrayList(List<FavoriteCycles> mStringArrayList) {
        this.mStringArrayList = mStringArrayList;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }



}
