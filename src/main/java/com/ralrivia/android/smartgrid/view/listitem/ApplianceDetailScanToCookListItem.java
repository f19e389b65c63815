/*
 * A LinearLayout row holding a single scan-to-cook label. Each constructor inflates its layout
 * into the row and then binds the label through ButterKnife; after that, callers set the text by
 * resource id or string and read it back. Injection is skipped in layout-editor preview, leaving
 * the label null there.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

/**
 * Customized ListView item
 */
public class ApplianceDetailScanToCookListItem extends LinearLayout {
    @InjectView(R.id.textViewScanToCook)
    protected TextView mTextView;

    public TextView getTextView() {
        return mTextView;
    }

    public ApplianceDetailScanToCookListItem(Context context) {
        this(context, null);
    }

    public ApplianceDetailScanToCookListItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ApplianceDetailScanToCookListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Inflation must come before injection, because the binder searches this row's children for
     * the label id.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_detail_scan_to_cook, this);

        // Retrieves views
        // Inject views by Butter Knife
        if(!isInEditMode()){
            ButterKnife.inject(this);
        }
    }

    public void setText(final int resId) {
        mTextView.setText(resId);
    }

    public void setText(final String text) {
        mTextView.setText(text);
    }

    public String getLabelText() {
        // Retrieves label text view
        return mTextView.getText().toString();
    }
}
