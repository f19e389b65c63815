/*
 * Binds the unsubscribe dialog's views to the fragment that owns them. inject finds the manage
 * button and the close image button in the source, casts each one into the target's field, and
 * attaches a debounced click listener to each through the instrumentation callback. The listeners
 * forward to the fragment's onManageButtonClicked and onCancelButtonClicked. The description
 * strings name the field and method that each view serves.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class AutoReorderUnsubscribeDialogFragment$$ViewInjector<T extends AutoReorderUnsubscribeDialogFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adrs_unsubscribe_manage, "field 'buttonUnsubscribeManage' and method 'onManageButtonClicked'");
    target.buttonUnsubscribeManage = (Button) finder.castView(view, R.id.adrs_unsubscribe_manage, "field 'buttonUnsubscribeManage'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onManageButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.img_cross, "field 'btnCross' and method 'onCancelButtonClicked'");
    target.btnCross = (ImageButton) finder.castView(view, R.id.img_cross, "field 'btnCross'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCancelButtonClicked();
      }
    });
  }
  /**
   * Clears only the two field references; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.buttonUnsubscribeManage = null;
    target.btnCross = null;
  }
}
