/*
 * Binds the washing-complete dialog's two buttons. For each id it finds the required view in the
 * source, casts it into the target's button field and installs a click listener that forwards to
 * the target's handler method. reset clears both fields so the target no longer holds the views.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class WashingCompleteNotificationView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.WashingCompleteNotificationView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so the layout
        // must contain both buttons.
        view = (View) finder.findRequiredView(source, R.id.notnow_button, "field 'mNotnowBtn' and method 'onNotNowButtonClick'");
        target.mNotnowBtn = (Button) finder.castView(view, R.id.notnow_button, "field 'mNotnowBtn'");
        // The debouncing listener filters rapid repeat taps, so one tap reaches the handler once.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onNotNowButtonClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.send_button, "field 'mSendBtn' and method 'onSendCycleButtonClick'");
        target.mSendBtn = (Button) finder.castView(view, R.id.send_button, "field 'mSendBtn'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onSendCycleButtonClick();
            }
        });
    }

    @Override public void reset(T target) {
        target.mNotnowBtn = null;
        target.mSendBtn = null;
    }
}
