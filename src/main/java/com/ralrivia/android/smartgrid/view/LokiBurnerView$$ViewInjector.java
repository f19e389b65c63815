/*
 * Fills a LokiBurnerView's view fields from an inflated view tree and clears them again: inject
 * looks up fourteen ids in source and stores each view, cast to the field's type, in the matching
 * field of target, and reset sets those same fields back to null. A host binds once its layout
 * exists and resets when its views go away, so the fields do not keep views that are no longer
 * shown.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Binds the view fields of a cooktop's card from loki_burner_all_idle_view when injection runs.
 */
public class LokiBurnerView$$ViewInjector<T extends LokiBurnerView> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps: findRequiredView finds the view by id inside source, and castView
   * turns it into the field's declared type. The quoted text names the field, so a failure message
   * says which binding went wrong. Every binding here is required, so a layout lacking any of
   * these ids fails at injection rather than leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.burner_activity, "field 'mStateBurnerActivityTitle'");
    target.mStateBurnerActivityTitle = finder.castView(view, R.id.burner_activity, "field 'mStateBurnerActivityTitle'");
    view = finder.findRequiredView(source, R.id.burner_state, "field 'mBurnerState'");
    target.mBurnerState = finder.castView(view, R.id.burner_state, "field 'mBurnerState'");
    // The six title views tv_burner1 to tv_burner6 go to the title fields of the same number.
    view = finder.findRequiredView(source, R.id.tv_burner1, "field 'mBurner1Title'");
    target.mBurner1Title = finder.castView(view, R.id.tv_burner1, "field 'mBurner1Title'");
    view = finder.findRequiredView(source, R.id.tv_burner2, "field 'mBurner2Title'");
    target.mBurner2Title = finder.castView(view, R.id.tv_burner2, "field 'mBurner2Title'");
    view = finder.findRequiredView(source, R.id.tv_burner3, "field 'mBurner3Title'");
    target.mBurner3Title = finder.castView(view, R.id.tv_burner3, "field 'mBurner3Title'");
    view = finder.findRequiredView(source, R.id.tv_burner4, "field 'mBurner4Title'");
    target.mBurner4Title = finder.castView(view, R.id.tv_burner4, "field 'mBurner4Title'");
    view = finder.findRequiredView(source, R.id.tv_burner5, "field 'mBurner5Title'");
    target.mBurner5Title = finder.castView(view, R.id.tv_burner5, "field 'mBurner5Title'");
    view = finder.findRequiredView(source, R.id.tv_burner6, "field 'mBurner6Title'");
    target.mBurner6Title = finder.castView(view, R.id.tv_burner6, "field 'mBurner6Title'");
    // The views loki_appliance_burner1 to loki_appliance_burner6 go to the fields of the same
    // number; each pair of calls sets only its own field, so their order does not matter.
    view = finder.findRequiredView(source, R.id.loki_appliance_burner1, "field 'mLokiApplianceBurner1'");
    target.mLokiApplianceBurner1 = finder.castView(view, R.id.loki_appliance_burner1, "field 'mLokiApplianceBurner1'");
    view = finder.findRequiredView(source, R.id.loki_appliance_burner2, "field 'mLokiApplianceBurner2'");
    target.mLokiApplianceBurner2 = finder.castView(view, R.id.loki_appliance_burner2, "field 'mLokiApplianceBurner2'");
    view = finder.findRequiredView(source, R.id.loki_appliance_burner3, "field 'mLokiApplianceBurner3'");
    target.mLokiApplianceBurner3 = finder.castView(view, R.id.loki_appliance_burner3, "field 'mLokiApplianceBurner3'");
    view = finder.findRequiredView(source, R.id.loki_appliance_burner4, "field 'mLokiApplianceBurner4'");
    target.mLokiApplianceBurner4 = finder.castView(view, R.id.loki_appliance_burner4, "field 'mLokiApplianceBurner4'");
    view = finder.findRequiredView(source, R.id.loki_appliance_burner5, "field 'mLokiApplianceBurner5'");
    target.mLokiApplianceBurner5 = finder.castView(view, R.id.loki_appliance_burner5, "field 'mLokiApplianceBurner5'");
    view = finder.findRequiredView(source, R.id.loki_appliance_burner6, "field 'mLokiApplianceBurner6'");
    target.mLokiApplianceBurner6 = finder.castView(view, R.id.loki_appliance_burner6, "field 'mLokiApplianceBurner6'");
  }

  /**
   * Nulls exactly the fourteen fields that inject sets, so the target keeps no view of the old
   * layout and a later inject can bind it again.
   */
  @Override public void reset(T target) {
    target.mStateBurnerActivityTitle = null;
    target.mBurnerState = null;
    target.mBurner1Title = null;
    target.mBurner2Title = null;
    target.mBurner3Title = null;
    target.mBurner4Title = null;
    target.mBurner5Title = null;
    target.mBurner6Title = null;
    target.mLokiApplianceBurner1 = null;
    target.mLokiApplianceBurner2 = null;
    target.mLokiApplianceBurner3 = null;
    target.mLokiApplianceBurner4 = null;
    target.mLokiApplianceBurner5 = null;
    target.mLokiApplianceBurner6 = null;
  }
}
