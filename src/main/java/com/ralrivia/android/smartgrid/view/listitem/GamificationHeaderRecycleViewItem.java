/*
 * Recycler view holder for the gamification header. It looks up the icon once at construction, so
 * binding a recycled holder needs no further id search.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivia.android.smartwp.R;

public class GamificationHeaderRecycleViewItem extends RecyclerView.ViewHolder {
    public ImageView mListItemIcon;

    public GamificationHeaderRecycleViewItem(View view) {
        super(view);
        this.mListItemIcon = (ImageView) view.findViewById(R.id.icon_recycler_view);
    }
}
