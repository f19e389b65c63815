/*
 * Holds the icon, badge name and badge description views of one recycler list row, so an adapter
 * can fill them without repeated lookups.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivia.android.smartwp.R;

public class WhirlpoolRecycleViewItem extends RecyclerView.ViewHolder {

   public TextView mBadgeName,mBadgeDescription;
   public ImageView mListItemIcon;


    public WhirlpoolRecycleViewItem(View itemView) {
        // Each view is looked up once here. A missing id leaves that field null instead of
        // failing.
        super(itemView);
        mListItemIcon = (ImageView) itemView.findViewById(R.id.icon_recycler_view);
        mBadgeName = (TextView) itemView.findViewById(R.id.tv_gamification_badge_name);
        mBadgeDescription = (TextView) itemView.findViewById(R.id.tv_gamification_badge_ditail);
    }
}
