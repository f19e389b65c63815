/*
 * Binds the views of the burner display for LokiBurnerWCE97US6HView. inject looks up twelve views
 * by resource id in the given source, casts each one to its field's type and stores it on the
 * target, and reset sets those same twelve fields back to null. The view calls ButterKnife.inject
 * on its inflated layout in init, unless it is in edit mode, and its burner methods read these
 * fields afterwards. Only burner slots 1 to 4 and 6 are bound.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Generic over T so that a subclass of the burner view gets the same assignments; the target's
 * fields are protected, so this class, in the same package, can write them directly.
 */
public class LokiBurnerWCE97US6HView$$ViewInjector<T extends LokiBurnerWCE97US6HView> implements ButterKnife.Injector<T> {
  /**
   * Each lookup runs in order, so a missing or mistyped view stops injection at that point and
   * leaves the later fields unassigned; the quoted text names the field for that failure.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.burner_activity, "field 'mStateBurnerActivityTitle'");
    target.mStateBurnerActivityTitle = (TextView) finder.castView(view, R.id.burner_activity, "field 'mStateBurnerActivityTitle'");
    view = finder.findRequiredView(source, R.id.burner_state, "field 'mBurnerState'");
    target.mBurnerState = (TextView) finder.castView(view, R.id.burner_state, "field 'mBurnerState'");
    view = finder.findRequiredView(source, R.id.tv_burner1, "field 'mBurner1Title'");
    target.mBurner1Title = (TextView) finder.castView(view, R.id.tv_burner1, "field 'mBurner1Title'");
    view = finder.findRequiredView(source, R.id.tv_burner2, "field 'mBurner2Title'");
    target.mBurner2Title = (TextView) finder.castView(view, R.id.tv_burner2, "field 'mBurner2Title'");
    view = finder.findRequiredView(source, R.id.tv_burner3, "field 'mBurner3Title'");
    target.mBurner3Title = (TextView) finder.castView(view, R.id.tv_burner3, "field 'mBurner3Title'");
    view = finder.findRequiredView(source, R.id.tv_burner4, "field 'mBurner4Title'");
    target.mBurner4Title = (TextView) finder.castView(view, R.id.tv_burner4, "field 'mBurner4Title'");
    view = finder.findRequiredView(source, R.id.tv_burner6, "field 'mBurner6Title'");
    target.mBurner6Title = (TextView) finder.castView(view, R.id.tv_burner6, "field 'mBurner6Title'");
    // The layouts get the gray or yellow circle background and the TextViews above hold the power
    // number, so each burner needs both its label and its container bound.
    view = finder.findRequiredView(source, R.id.loki_appliance_burner1, "field 'mLokiApplianceBurner1'");
    target.mLokiApplianceBurner1 = (RelativeLayout) finder.castView(view, R.id.loki_appliance_burner1, "field 'mLokiApplianceBurner1'");
    view = finder.findRequiredView(source, R.id.loki_appliance_burner2, "field 'mLokiApplianceBurner2'");
    target.mLokiApplianceBurner2 = (RelativeLayout) finder.castView(view, R.id.loki_appliance_burner2, "field 'mLokiApplianceBurner2'");
    view = finder.findRequiredView(source, R.id.loki_appliance_burner3, "field 'mLokiApplianceBurner3'");
    target.mLokiApplianceBurner3 = (RelativeLayout) finder.castView(view, R.id.loki_appliance_burner3, "field 'mLokiApplianceBurner3'");
    view = finder.findRequiredView(source, R.id.loki_appliance_burner4, "field 'mLokiApplianceBurner4'");
    target.mLokiApplianceBurner4 = (RelativeLayout) finder.castView(view, R.id.loki_appliance_burner4, "field 'mLokiApplianceBurner4'");
    view = finder.findRequiredView(source, R.id.loki_appliance_burner6, "field 'mLokiApplianceBurner6'");
    target.mLokiApplianceBurner6 = (RelativeLayout) finder.castView(view, R.id.loki_appliance_burner6, "field 'mLokiApplianceBurner6'");
  }

  /**
   * Clears every field that inject assigned, so the target no longer holds these views; burner
   * updates after this would dereference null until inject runs again.
   */
  @Override public void reset(T target) {
    target.mStateBurnerActivityTitle = null;
    target.mBurnerState = null;
    target.mBurner1Title = null;
    target.mBurner2Title = null;
    target.mBurner3Title = null;
    target.mBurner4Title = null;
    target.mBurner6Title = null;
    target.mLokiApplianceBurner1 = null;
    target.mLokiApplianceBurner2 = null;
    target.mLokiApplianceBurner3 = null;
    target.mLokiApplianceBurner4 = null;
    target.mLokiApplianceBurner6 = null;
  }
}
