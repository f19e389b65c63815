/*
 * A list-row variant of the setup item. It runs the parent's init and then forces three of the
 * parent's views to be visible.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ApplianceAmazonSetupViewListItem extends ApplianceAmazonSetupViewItem {


    public ApplianceAmazonSetupViewListItem(Context context) {
        this(context, null);
    }

    public ApplianceAmazonSetupViewListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // The parent's init runs first, so these visibility changes override whatever state it
        // leaves.
        super.init();
         this.mAmazonReplenishView.setVisibility(View.VISIBLE);
         this.mLinearLayoutDetergent.setVisibility(View.VISIBLE);
         this.mLinearLayoutAffresh.setVisibility(View.VISIBLE);
    }
}
