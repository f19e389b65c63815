package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

/**
 * Base view that decodes the information from an appliance and displays the data in a consistent
 * manner.
 */
public abstract class ApplianceInfoView extends RelativeLayout {

    /**
     * Called from the base constructor before subclass field initializers run, so implementations
     * must not rely on their own fields being set yet.
     */
    protected abstract void init();

    public ApplianceInfoView(final Context context) {
        this(context, null);
    }

    public ApplianceInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Both constructors end here, because the one-argument form delegates with null attrs.
        init();
    }

    /**
     * This method is responsible for interpreting the appliance data and updating the current UI.
     *
     * @param appliance This contains the data from the {@link Appliance} that should be displayed.
     */
    public abstract void setAppliance(final Appliance appliance);

}
