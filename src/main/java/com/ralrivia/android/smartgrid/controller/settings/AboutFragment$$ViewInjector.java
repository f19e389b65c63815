/*
 * Binds the about screen's views onto an AboutFragment and wires its three click handlers. inject
 * looks up each required view in the source by id and casts it into the matching target field. For
 * the do-not-sell, policy and terms views it attaches a debouncing click listener through the
 * instrumentation callback, so a click calls the fragment's handler method. The single view local
 * is reused for every lookup, so each listener lands on the view found just before it. reset nulls
 * the four view fields and leaves the listeners in place.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class AboutFragment$$ViewInjector<T extends AboutFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the member in the error ButterKnife raises when the id is
        // missing from the inflated layout, so a renamed or removed view fails here at injection
        // rather than later.
        view = finder.findRequiredView(source, R.id.fragment_about_version, "field 'mVersion'");
        target.mVersion = finder.castView(view, R.id.fragment_about_version, "field 'mVersion'");
        view = finder.findRequiredView(source, R.id.fragment_about_mobile_version, "field 'mMobileVersion'");
        target.mMobileVersion = finder.castView(view, R.id.fragment_about_mobile_version, "field 'mMobileVersion'");
        view = finder.findRequiredView(source, R.id.text_copyright, "field 'mText_copyright'");
        target.mText_copyright = finder.castView(view, R.id.text_copyright, "field 'mText_copyright'");
        view = finder.findRequiredView(source, R.id.do_not_sell_info_show, "field 'mDoNotSellInfo' and method 'DoNotSellClick'");
        target.mDoNotSellInfo = finder.castView(view, R.id.do_not_sell_info_show, "field 'mDoNotSellInfo'");
        // The do-not-sell view is both a field and a click target, so the listener is set on the
        // same view just cast; the debouncing listener collapses rapid repeated taps into one
        // handler call.
        InstrumentationCallbacks.setOnClickListenerCalled(view,
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.DoNotSellClick();
            }
          });
        // Policy and terms are method-only bindings, so no field keeps these views and reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.policy_show, "method 'onPolicyClicked'");
        InstrumentationCallbacks.setOnClickListenerCalled(view,
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPolicyClicked();
            }
          });
        view = finder.findRequiredView(source, R.id.terms_show, "method 'onTermsClicked'");
        InstrumentationCallbacks.setOnClickListenerCalled(view,
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsClicked();
            }
          });
    }

    @Override
    public void reset(T target) {
        // Clears only the field references so the fragment holds no views after its view is gone.
        target.mVersion = null;
        target.mMobileVersion = null;
        target.mText_copyright = null;
        target.mDoNotSellInfo = null;
    }
}
