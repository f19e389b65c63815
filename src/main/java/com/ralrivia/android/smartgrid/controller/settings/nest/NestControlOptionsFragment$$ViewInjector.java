/*
 * Binds the Nest controls fragment's eight view fields to views in its inflated layout, looking
 * each one up by resource id. It also gives four of those views click listeners that call the
 * fragment's matching click handlers. inject fills the fields and reset clears the same fields, so
 * the two are meant to run as a pair over one view hierarchy's life. Each listener is registered
 * through InstrumentationCallbacks.setOnClickListenerCalled rather than being set on the view
 * directly.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * Injection helper for {@link com.ralrivia.android.smartgrid.controller.settings.nest.NestControlOptionsFragment}.
 */
@SuppressWarnings("UnusedDeclaration")
public class NestControlOptionsFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.settings.nest.NestControlOptionsFragment> implements ButterKnife.Injector<T> {
  /**
   * Works in the same order for each view: find the view in source by id, cast it to the field's
   * declared type, and store it on target. The quoted description names the field and the method
   * it feeds, and is used only in the error raised when the id is missing or the view has the
   * wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.form_nest_control_home_away_text_view, "field 'mNestHomeAwayButton' and method 'onNestControlHomeAndAwaySelectionClick'");
    target.mNestHomeAwayButton = finder.castView(view, R.id.form_nest_control_home_away_text_view, "field 'mNestHomeAwayButton'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap opens the screen only once.
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onNestControlHomeAndAwaySelectionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nest_rush_hour_rewards_tab_text_view, "field 'mNestRushHoursButton' and method 'onNestControlRushHourSelectionClick'");
    target.mNestRushHoursButton = finder.castView(view, R.id.nest_rush_hour_rewards_tab_text_view, "field 'mNestRushHoursButton'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onNestControlRushHourSelectionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nest_temperature_tab_text_view, "field 'mNestTemperatureButton' and method 'onNestControlTemperatureSelectionClick'");
    target.mNestTemperatureButton = finder.castView(view, R.id.nest_temperature_tab_text_view, "field 'mNestTemperatureButton'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onNestControlTemperatureSelectionClick();
      }
    });
    // The handler name is spelled as it stands on the fragment, and it must match exactly or the
    // call will not compile.
    view = finder.findRequiredView(source, R.id.fragment_nest_controls_disconnect_account_button, "field 'mNestDisconnectNestButton' and method 'onNestControlDiscconectSelectionClick'");
    target.mNestDisconnectNestButton = finder.castView(view, R.id.fragment_nest_controls_disconnect_account_button, "field 'mNestDisconnectNestButton'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onNestControlDiscconectSelectionClick();
      }
    });
    // The next four views are plain display fields and get no click handling.
    view = finder.findRequiredView(source, R.id.fragment_nest_controls_nest_location_name, "field 'mNestHomeLocationName'");
    target.mNestHomeLocationName = finder.castView(view, R.id.fragment_nest_controls_nest_location_name, "field 'mNestHomeLocationName'");
    view = finder.findRequiredView(source, R.id.linear_nestDetails, "field 'mlinear_nestDetails'");
    target.mlinear_nestDetails = finder.castView(view, R.id.linear_nestDetails, "field 'mlinear_nestDetails'");
    view = finder.findRequiredView(source, R.id.fragment_nest_controls_description_textview, "field 'mfragment_nest_controls_description_textview'");
    target.mfragment_nest_controls_description_textview = finder.castView(view, R.id.fragment_nest_controls_description_textview, "field 'mfragment_nest_controls_description_textview'");
    view = finder.findRequiredView(source, R.id.img_homeIcon, "field 'mimg_homeIcon'");
    target.mimg_homeIcon = finder.castView(view, R.id.img_homeIcon, "field 'mimg_homeIcon'");
  }

  /**
   * Sets every field that inject assigned back to null, so the fragment stops holding views from a
   * hierarchy that has been torn down. inject must run again before these fields are read.
   */
  @Override public void reset(T target) {
    target.mNestHomeAwayButton = null;
    target.mNestRushHoursButton = null;
    target.mNestTemperatureButton = null;
    target.mNestDisconnectNestButton = null;
    target.mNestHomeLocationName = null;
    target.mlinear_nestDetails = null;
    target.mfragment_nest_controls_description_textview = null;
    target.mimg_homeIcon = null;
  }
}
