/*
 * Configures an appliance detail row that hides its next arrow and background, shows the
 * new-option views, and passes taps on its two option texts to a DetailsOptionSelected callback.
 * Only the second constructor stores that callback.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class YummlylistItem extends ApplianceDetailListItem {

    DetailsOptionSelected option;

    public YummlylistItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YummlylistItem(Context context, DetailsOptionSelected option){
        super(context);
        this.option = option;
    }

    @Override
    protected void init() {
        super.init();
        setNextArrowVisibleGone();
        newViewsParent.setVisibility(VISIBLE);
        mBackgroundView.setVisibility(GONE);
        // The listener reads the option field when a tap happens, not when init runs, so a
        // callback assigned after super(context) is still the one used.
        InstrumentationCallbacks.setOnClickListenerCalled(yummlyNewTextView, new OnClickListener() {
            @Override
            public void onClick(View view) {
                option.yummlyOptionSelected();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(scanToCookNewTextView, new OnClickListener() {
            @Override
            public void onClick(View view) {
                option.scanToCookOptionSelected();
            }
        });
    }

    /**
     * Only dims the recipes layout to half opacity. The click listeners set in init stay in place.
     */
    public void disableYummly(){
        yummlyRecipesLayout.setAlpha(0.5f);
    }

    public interface DetailsOptionSelected{
        void yummlyOptionSelected();
        void scanToCookOptionSelected();
    }
}
