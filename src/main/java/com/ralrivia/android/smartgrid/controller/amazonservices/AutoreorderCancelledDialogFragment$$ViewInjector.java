/*
 * Binds the cancelled-order dialog's views to its fragment. inject casts the manage button and the
 * description text into the target's fields and attaches a debounced listener that calls
 * onManageButtonClicked. The close image is looked up only to attach a listener calling
 * onCancelButtonClicked and is not stored. reset clears the two stored fields.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class AutoreorderCancelledDialogFragment$$ViewInjector<T extends AutoreorderCancelledDialogFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adrs_cancel_manage, "field 'buttonCancelledManage' and method 'onManageButtonClicked'");
    target.buttonCancelledManage = (Button) finder.castView(view, R.id.adrs_cancel_manage, "field 'buttonCancelledManage'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onManageButtonClicked();
      }
    });
    // The description view gets no listener; it is only stored so the fragment can set its text.
    target.txtCancelDesc = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_cancel_desc, "field 'txtCancelDesc'"), R.id.txt_cancel_desc, "field 'txtCancelDesc'");
    // Still required to exist even though no field holds it.
    view = finder.findRequiredView(source, R.id.img_cross, "method 'onCancelButtonClicked'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCancelButtonClicked();
      }
    });
  }
  @Override public void reset(T target) {
    target.buttonCancelledManage = null;
    target.txtCancelDesc = null;
  }
}
