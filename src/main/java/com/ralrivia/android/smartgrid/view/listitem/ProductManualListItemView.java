/*
 * Shows one product manual as a list row holding only its name. Each constructor inflates the
 * manual layout into this LinearLayout and binds the name text view, except in the layout editor.
 * setManualName then writes the name after passing it through WCloudUtils.getDisplayString.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

public class ProductManualListItemView extends LinearLayout {

    @InjectView(R.id.list_item_product_manual_name_text_view)
    protected TextView mManualNameTextView;

    public ProductManualListItemView(final Context context) {
        this(context, null);
    }

    public ProductManualListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductManualListItemView(final Context context, final AttributeSet attrs,
                                     final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.list_item_product_manual, this);
        if (!isInEditMode()) {
            // Binding against this works because the layout was just inflated into this view; in
            // edit mode mManualNameTextView stays null.
            ButterKnife.inject(this, this);
        }
    }

    public void setManualName(final String name) {
        mManualNameTextView.setText(WCloudUtils.getDisplayString(name));
    }

}
