/*
 * Looks up the six views of the connect-to-care layout in an inflated view source, casts each to
 * its field's type and stores it on the target fragment, then routes the retry button's clicks to
 * the fragment's retryDashboard. The fragment calls inject through ButterKnife right after
 * inflating its layout, and reset clears the same view fields.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * View injector.
 */
public class ConnectToCareFragment$$ViewInjector<T extends ConnectToCareFragment> implements ButterKnife.Injector<T> {

    /**
     * Every lookup is required, so a layout lacking one of these ids fails here with a message
     * naming the field.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.fragment_connect_to_care_webview, "field 'mWebView'");
        target.mWebView = (WebView) finder.castView(view, R.id.fragment_connect_to_care_webview, "field 'mWebView'");
        view = (View) finder.findRequiredView(source, R.id.fragment_connect_to_care_view_switcher, "field 'mViewSwitcher'");
        target.mViewSwitcher = (ViewSwitcher) finder.castView(view, R.id.fragment_connect_to_care_view_switcher, "field 'mViewSwitcher'");
        view = (View) finder.findRequiredView(source, R.id.fragment_connect_to_care_retry_group, "field 'mRetryGroup'");
        target.mRetryGroup = (ViewGroup) finder.castView(view, R.id.fragment_connect_to_care_retry_group, "field 'mRetryGroup'");
        view = (View) finder.findRequiredView(source, R.id.fragment_connect_to_care_progress, "field 'mProgressBar'");
        target.mProgressBar = (ProgressBar) finder.castView(view, R.id.fragment_connect_to_care_progress, "field 'mProgressBar'");
        view = (View) finder.findRequiredView(source, R.id.fragment_connect_to_care_error_msg, "field 'mErrorMsg'");
        target.mErrorMsg = (TextView) finder.castView(view, R.id.fragment_connect_to_care_error_msg, "field 'mErrorMsg'");
        // The retry view is looked up once and serves both the field and the click binding, which
        // is why its description names both.
        view = (View) finder.findRequiredView(source, R.id.fragment_connect_to_care_retry, "field 'mRetryButton' and method 'retryDashboard'");
        target.mRetryButton = (Button) finder.castView(view, R.id.fragment_connect_to_care_retry, "field 'mRetryButton'");
        // The listener is registered through the instrumentation callback, and the debouncing base
        // class drops quick repeat clicks.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryDashboard();
            }
        });
    }

    /**
     * Only the view fields are cleared; the injected services are left as they are.
     */
    @Override
    public void reset(T target) {
        target.mWebView = null;
        target.mViewSwitcher = null;
        target.mRetryGroup = null;
        target.mProgressBar = null;
        target.mErrorMsg = null;
        target.mRetryButton = null;
    }
}
