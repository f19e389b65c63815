/*
 * Binds the customization screen's views to fields on the target activity and wires its click
 * handlers. inject finds each view by resource id in source through the Finder, casts it to the
 * field's type, and, for clickable views, registers a debouncing listener that calls a no-argument
 * method on the target. reset sets every bound field back to null. inject must run once the layout
 * holding these ids is in place. Each lookup is required, so one missing id makes the whole
 * binding throw, and the description string passed with each lookup only names the field or method
 * in that error.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * The bound on T lets the same binder serve any subclass of the customization activity.
 */
public class ScanToCookRecipeCustomizationActivity$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeCustomizationActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view, because both the cast and the listener registration need the
    // same view.
    View view;
    view = finder.findRequiredView(source, R.id.scan_to_cook_microwave_select_appliance_view, "field 'select_Appliance_View' and method 'selectApplianceClick'");
    target.select_Appliance_View = finder.castView(view, R.id.scan_to_cook_microwave_select_appliance_view, "field 'select_Appliance_View'");
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap runs
    // selectApplianceClick once.
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectApplianceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_to_cook_microwave_portion_size_selected_view, "field 'select_Portion_View' and method 'selectPortionClick'");
    target.select_Portion_View = finder.castView(view, R.id.scan_to_cook_microwave_portion_size_selected_view, "field 'select_Portion_View'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPortionClick();
      }
    });
    // Labels, titles and containers are only bound to fields; no listener is attached to them.
    target.select_Appliance_Lable = finder.castView((View) finder.findRequiredView(source, R.id.scan_to_cook_cucustomize_appliance_selected_label, "field 'select_Appliance_Lable'"), R.id.scan_to_cook_cucustomize_appliance_selected_label, "field 'select_Appliance_Lable'");
    target.select_Portion_Size_Label = finder.castView((View) finder.findRequiredView(source, R.id.scan_to_cook_microwave_portion_selected_label, "field 'select_Portion_Size_Label'"), R.id.scan_to_cook_microwave_portion_selected_label, "field 'select_Portion_Size_Label'");
    target.recipeTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.scan_to_cook_microwave_title_text, "field 'recipeTitleTextView'"), R.id.scan_to_cook_microwave_title_text, "field 'recipeTitleTextView'");
    target.recipeInstructionTextView = finder.castView((View) finder.findRequiredView(source, R.id.scan_to_cook_microwave_detail, "field 'recipeInstructionTextView'"), R.id.scan_to_cook_microwave_detail, "field 'recipeInstructionTextView'");
    // The start button is both stored in a field and wired to onStartClick.
    view = finder.findRequiredView(source, R.id.start_oven_button, "field 'startOvenButton' and method 'onStartClick'");
    target.startOvenButton = finder.castView(view, R.id.start_oven_button, "field 'startOvenButton'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClick();
      }
    });
    target.mStepRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recipe_customization_recycler_view, "field 'mStepRecyclerView'"), R.id.recipe_customization_recycler_view, "field 'mStepRecyclerView'");
    // The view behind this id is a checkbox, and castView throws if its class does not fit the
    // declared type of saveMyCreationButton.
    view = finder.findRequiredView(source, R.id.save_as_favorite_button_checkbox, "field 'saveMyCreationButton' and method 'onMycreationClick'");
    target.saveMyCreationButton = finder.castView(view, R.id.save_as_favorite_button_checkbox, "field 'saveMyCreationButton'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMycreationClick();
      }
    });
    // Preheat layout and scroll view are bound for the activity to show, hide or scroll; they get
    // no click handling here.
    target.relative_Layout_preheat = finder.castView((View) finder.findRequiredView(source, R.id.relativelayout_customization_preheat, "field 'relative_Layout_preheat'"), R.id.relativelayout_customization_preheat, "field 'relative_Layout_preheat'");
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.customization_scrollView, "field 'scrollView'"), R.id.customization_scrollView, "field 'scrollView'");
    // The delete button forwards taps to onDeleteFavoriteButtonClick.
    view = finder.findRequiredView(source, R.id.my_creation_favorite_delete_button, "field 'deleteFavoriteButton' and method 'onDeleteFavoriteButtonClick'");
    target.deleteFavoriteButton = finder.castView(view, R.id.my_creation_favorite_delete_button, "field 'deleteFavoriteButton'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteFavoriteButtonClick();
      }
    });
    target.send_Button_Microwave_message = finder.castView((View) finder.findRequiredView(source, R.id.send_button_detail_message, "field 'send_Button_Microwave_message'"), R.id.send_button_detail_message, "field 'send_Button_Microwave_message'");
    // The condition row calls selectFoodStateClick, so the handler name does not follow the field
    // name.
    view = finder.findRequiredView(source, R.id.scan_to_cook_condition_selected_view, "field 'select_Condition_View' and method 'selectFoodStateClick'");
    target.select_Condition_View = finder.castView(view, R.id.scan_to_cook_condition_selected_view, "field 'select_Condition_View'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFoodStateClick();
      }
    });
    target.select_Condition_Lable = finder.castView((View) finder.findRequiredView(source, R.id.scan_to_cook_condition_selected_label, "field 'select_Condition_Lable'"), R.id.scan_to_cook_condition_selected_label, "field 'select_Condition_Lable'");
    // The cavity row follows the same pattern as the appliance and portion rows, forwarding to
    // selectCavityClick.
    view = finder.findRequiredView(source, R.id.scan_to_cook_microwave_select_cavity_view, "field 'select_cavity_view' and method 'selectCavityClick'");
    target.select_cavity_view = finder.castView(view, R.id.scan_to_cook_microwave_select_cavity_view, "field 'select_cavity_view'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCavityClick();
      }
    });
    target.select_cavity_lable = finder.castView((View) finder.findRequiredView(source, R.id.scan_to_cook_cucustomize_cavity_selected_label, "field 'select_cavity_lable'"), R.id.scan_to_cook_cucustomize_cavity_selected_label, "field 'select_cavity_lable'");
  }

  /**
   * Only the fields are cleared; listeners set in inject stay attached to the view objects
   * themselves.
   */
  @Override
  public void reset(T target) {
    target.select_Appliance_View = null;
    target.select_Portion_View = null;
    target.select_Appliance_Lable = null;
    target.select_Portion_Size_Label = null;
    target.recipeTitleTextView = null;
    target.recipeInstructionTextView = null;
    target.startOvenButton = null;
    target.mStepRecyclerView = null;
    target.saveMyCreationButton = null;
    target.relative_Layout_preheat = null;
    target.scrollView = null;
    target.deleteFavoriteButton = null;
    target.send_Button_Microwave_message = null;
    target.select_Condition_View = null;
    target.select_Condition_Lable = null;
    target.select_cavity_view = null;
    target.select_cavity_lable = null;
  }
}
