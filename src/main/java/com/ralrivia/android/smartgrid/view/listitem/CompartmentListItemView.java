package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

/**
 * View to represent a compartment on the refrigerator detail screen.
 */
public class CompartmentListItemView extends LinearLayout {

    /**
     * TextView for compartment name
     */
    @InjectView (R.id.compartment_name)
    protected TextView mCompartmentName;

    /**
     * TextView for compartment temperature
     */
    @InjectView(R.id.compartment_temperature)
    protected TextView mCompartmentTemperature;

    /**
     * Chains so init runs once whichever constructor is used.
     */
    public CompartmentListItemView(final Context context) {
        this(context, null);
    }

    public CompartmentListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called from the constructor, so both TextViews are bound before any setter runs; a missing
     * id in the layout throws there.
     */
    protected void init() {
        final View layout = LayoutInflater.from(getContext()).inflate(R.layout.list_item_refrigerator_compartment, this);

        ButterKnife.inject(this, layout);
    }

    /**
     * Returns the compartment name view.
     * @return the TextView showing the compartment name
     */
    public TextView getCompartmentNameView() {
        // Returns the bound view itself, so callers can change its style as well as its text.
        return this.mCompartmentName;
    }

    /**
     * Sets the name of the compartment
     * @param name the compartment name
     */
    public void setCompartmentName(final String name) {
        this.mCompartmentName.setText(name);
    }

    /**
     * Set the compartment temperature
     * @param temperature the temperature text to show
     */
    public void setCompartmentTemperature(final String temperature) {
        this.mCompartmentTemperature.setText(temperature);
    }
}
