/*
 * Holds a list item's display name and icon resource id, both serializable as a String and an int.
 */
package com.ralrivia.android.smartgrid.data;

import com.ralrivia.android.smartgrid.SmartApplication;

import java.io.Serializable;

import ua.naiksoftware.stomp.R;

public class RecyclerViewModelItem implements Serializable {
    /**
     * This initializer runs before the constructor body, so every construction reads the app
     * context's string even though the constructor then overwrites it.
     */
    String defaultItemName = SmartApplication.getContext().getString(R.string.app_name);
    int iconResorceId;

    public RecyclerViewModelItem(String defaultItemName){
        this.defaultItemName = defaultItemName;
        iconResorceId = com.ralrivia.android.smartwp.R.drawable.ic_header_gamification;
    }

    public int getIconResorceId() {
        return iconResorceId;
    }

    public void setIconResorceId(int iconResorceId) {
        this.iconResorceId = iconResorceId;
    }


}
