/*
 * Binds the disclaimer layout's views to DisclaimerFragment fields and routes the agree and
 * disagree buttons to its handlers. inject runs once the layout exists. reset clears the four view
 * fields so the fragment stops holding those views afterwards.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

@SuppressWarnings("all")
public class DisclaimerFragment$$ViewInjector<T extends DisclaimerFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the field name if the id is absent from the
        // layout. castView then converts the view to the field's declared type, so a widget of the
        // wrong type also fails here.
        view = finder.findRequiredView(source, R.id.txt_Disclaimer, "field 'textViewDisclaimer'");
        target.textViewDisclaimer = finder.castView(view, R.id.txt_Disclaimer, "field 'textViewDisclaimer'");
        view = finder.findRequiredView(source, R.id.linearUpdate, "field 'mLinearUpdate'");
        target.mLinearUpdate = finder.castView(view, R.id.linearUpdate, "field 'mLinearUpdate'");
        view = finder.findRequiredView(source, R.id.linear_buttons, "field 'mLinearButtons'");
        target.mLinearButtons = finder.castView(view, R.id.linear_buttons, "field 'mLinearButtons'");
        view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
        // This button is looked up only for its click handler and is kept in no field, so reset
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.agree_button, "method 'onAgreeClicked'");
        // Clicks reach onAgreeClicked through a debouncing listener, which ignores a further click
        // arriving before the first has been handled. The instrumentation hook is given both the
        // view and this listener.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAgreeClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.disagree_button, "method 'onDisAgreeClicked'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDisAgreeClicked();
            }
        });
    }
    @Override
    public void reset(T target) {
        // Only view fields are cleared; the click listeners set in inject stay on the views
        // themselves.
        target.textViewDisclaimer = null;
        target.mLinearUpdate = null;
        target.mLinearButtons = null;
        target.mWebView = null;
    }
}
