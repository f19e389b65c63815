/*
 * Inflates the reset layout into itself at construction and binds its button and two text views.
 * The owner can then attach a click action to the button, enable or disable it, and switch the
 * texts to the filter status title. The button methods need the binding done in initView, so they
 * work only after construction.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class AffreshStatusResetView extends LinearLayout {

    @InjectView(R.id.view_reset_affresh_status_button)
    protected Button mResetCounterButton;

    @InjectView(R.id.view_reset_affresh_text)
    protected TextView mResetText;

    @InjectView(R.id.view_reset_affresh_status_text)
    protected TextView mResetInstruction;

    public AffreshStatusResetView(final Context context) {
        this(context, null);
    }

    public AffreshStatusResetView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout directly, so the returned view is this
        // container and the injected fields resolve within it.
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_reset_affresh_status, this);
        ButterKnife.inject(this, rootView);
    }

    /**
     * Set the action to perform when the button is tapped.
     *
     * @param onClickListener - {@link android.view.View.OnClickListener}
     */
    public void setButtonAction(final OnClickListener onClickListener) {
        // The listener is installed on the reset button through the instrumentation helper, not
        // set on it directly.
        InstrumentationCallbacks.setOnClickListenerCalled(mResetCounterButton, onClickListener);

    }

    /**
     * Set the button's enabled state.
     *
     * @param isEnabled - {@link Boolean}
     */
    public void setButtonEnabled(final boolean isEnabled) {

        mResetCounterButton.setEnabled(isEnabled);
    }

    public void setResetTitle() {

        mResetText.setText(R.string.filter_status);
        // Blanking the instruction leaves the filter status title as the only text shown.
        mResetInstruction.setText("");
    }

}
