/*
 * Compound list row that inflates its own layout into itself and exposes a single TextView. Every
 * constructor calls init, which inflates the layout and then lets ButterKnife bind mTextView, so
 * the text setters and getters depend on that binding having run.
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
 * List item used in the appliance detail screen for the start cook timer.
 */
public class ApplianceDetailStartCookTimerListItem extends LinearLayout {

    // View bindings
    @InjectView(R.id.textViewScanToCook) protected TextView mTextView;

    public TextView getTextView() {
        return mTextView;
    }

    public ApplianceDetailStartCookTimerListItem(Context context) {
        // Passing null attributes routes through the two-argument constructor, so init still runs
        // exactly once.
        this(context, null);
    }

    public ApplianceDetailStartCookTimerListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ApplianceDetailStartCookTimerListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Inflate our xml layout.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_detail_start_cook_timer, this);

        // Inject the specified views
        if (!this.isInEditMode()) {
            // In the layout editor preview injection is skipped, so mTextView stays null there.
            ButterKnife.inject(this);
        }
    }

    public void setText(int resourceId) {
        mTextView.setText(resourceId);
    }
    
    public void setText(String text) {
        mTextView.setText(text);
    }
    
    public String getLabelText(){
    	// Returns the text currently shown, converted from CharSequence to String.
    	return mTextView.getText().toString();
    }
}
