/*
 * Binds the twelve view fields of LokiBurnerWCE97US0HView through ButterKnife. inject looks up
 * each id in the source, casts the view to the field's type and assigns it. reset sets the same
 * twelve fields back to null. The ids match the @InjectView annotations on that class, and both
 * methods must stay in step with them.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * The bound on T gives access to the protected fields, which this class reaches because it sits in
 * the same package.
 */
public class LokiBurnerWCE97US0HView$$ViewInjector<T extends LokiBurnerWCE97US0HView> implements ButterKnife.Injector<T> {
  /**
   * source is the object searched for views, here the layout inflated in init, and finder hides
   * how that search is done.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, and castView
    // does the same when the view has another type, so a layout lacking any of these ids cannot be
    // bound. The local view is reused for each lookup.
    view = (View) finder.findRequiredView(source, R.id.burner_activity, "field 'mStateBurnerActivityTitle'");
    target.mStateBurnerActivityTitle = (TextView) finder.castView(view, R.id.burner_activity, "field 'mStateBurnerActivityTitle'");
    view = (View) finder.findRequiredView(source, R.id.burner_state, "field 'mBurnerState'");
    target.mBurnerState = (TextView) finder.castView(view, R.id.burner_state, "field 'mBurnerState'");
    view = (View) finder.findRequiredView(source, R.id.tv_burner1, "field 'mBurner1Title'");
    target.mBurner1Title = (TextView) finder.castView(view, R.id.tv_burner1, "field 'mBurner1Title'");
    view = (View) finder.findRequiredView(source, R.id.tv_burner2, "field 'mBurner2Title'");
    target.mBurner2Title = (TextView) finder.castView(view, R.id.tv_burner2, "field 'mBurner2Title'");
    view = (View) finder.findRequiredView(source, R.id.tv_burner3, "field 'mBurner3Title'");
    target.mBurner3Title = (TextView) finder.castView(view, R.id.tv_burner3, "field 'mBurner3Title'");
    view = (View) finder.findRequiredView(source, R.id.tv_burner4, "field 'mBurner4Title'");
    target.mBurner4Title = (TextView) finder.castView(view, R.id.tv_burner4, "field 'mBurner4Title'");
    view = (View) finder.findRequiredView(source, R.id.tv_burner5, "field 'mBurner5Title'");
    target.mBurner5Title = (TextView) finder.castView(view, R.id.tv_burner5, "field 'mBurner5Title'");
    view = (View) finder.findRequiredView(source, R.id.loki_appliance_burner1, "field 'mLokiApplianceBurner1'");
    target.mLokiApplianceBurner1 = (RelativeLayout) finder.castView(view, R.id.loki_appliance_burner1, "field 'mLokiApplianceBurner1'");
    view = (View) finder.findRequiredView(source, R.id.loki_appliance_burner2, "field 'mLokiApplianceBurner2'");
    target.mLokiApplianceBurner2 = (RelativeLayout) finder.castView(view, R.id.loki_appliance_burner2, "field 'mLokiApplianceBurner2'");
    view = (View) finder.findRequiredView(source, R.id.loki_appliance_burner3, "field 'mLokiApplianceBurner3'");
    target.mLokiApplianceBurner3 = (RelativeLayout) finder.castView(view, R.id.loki_appliance_burner3, "field 'mLokiApplianceBurner3'");
    view = (View) finder.findRequiredView(source, R.id.loki_appliance_burner4, "field 'mLokiApplianceBurner4'");
    target.mLokiApplianceBurner4 = (RelativeLayout) finder.castView(view, R.id.loki_appliance_burner4, "field 'mLokiApplianceBurner4'");
    view = (View) finder.findRequiredView(source, R.id.loki_appliance_burner5, "field 'mLokiApplianceBurner5'");
    target.mLokiApplianceBurner5 = (RelativeLayout) finder.castView(view, R.id.loki_appliance_burner5, "field 'mLokiApplianceBurner5'");
  }

  @Override public void reset(T target) {
    // Drops every reference so the hierarchy is no longer held through these fields. Any later
    // method call on them in the target throws NullPointerException.
    target.mStateBurnerActivityTitle = null;
    target.mBurnerState = null;
    target.mBurner1Title = null;
    target.mBurner2Title = null;
    target.mBurner3Title = null;
    target.mBurner4Title = null;
    target.mBurner5Title = null;
    target.mLokiApplianceBurner1 = null;
    target.mLokiApplianceBurner2 = null;
    target.mLokiApplianceBurner3 = null;
    target.mLokiApplianceBurner4 = null;
    target.mLokiApplianceBurner5 = null;
  }
}
