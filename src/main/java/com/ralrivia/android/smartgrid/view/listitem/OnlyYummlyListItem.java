/*
 * Implements a row that inflates the scan-to-cook layout into itself, binds it, and then forces
 * its recipe section to be visible, whatever visibility the layout file declares.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class OnlyYummlyListItem extends LinearLayout {

    public OnlyYummlyListItem(Context context) {
        this(context, null);
    }

    public OnlyYummlyListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The visibility is set after inflation because the recipe view exists only once the layout
     * has been inflated into this view.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.scantocook_list_item_view, this);
        ButterKnife.inject(this);
        ((LinearLayout) findViewById(R.id.yummly_recipe_view)).setVisibility(VISIBLE);

    }
}
