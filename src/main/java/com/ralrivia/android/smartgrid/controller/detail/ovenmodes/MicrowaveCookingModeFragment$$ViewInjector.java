/*
 * Binds sixteen views of a MicrowaveCookingModeFragment from its layout into the fragment's
 * fields: six row views, the matching six row labels, two buttons, a detail message and the
 * cooking type layout. This injector sets no click listeners. reset clears the same sixteen
 * fields, so a field added to inject needs a matching null assignment in reset.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * ButterKnife view injector for {@link MicrowaveCookingModeFragment}.
 */
public class MicrowaveCookingModeFragment$$ViewInjector<T extends MicrowaveCookingModeFragment> implements
		ButterKnife.Injector<T> {

	/**
	 * main inject associated to given target and source.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// The six row views stay as plain View, so findRequiredView alone suffices and no castView
		// is needed.
		target.cookingModeSelectedView = (View) finder.findRequiredView(source,
				R.id.list_item_cooking_mode_selected_view, "field 'cookingModeSelectedView'");
		target.cookingTimeSelectedView = (View) finder.findRequiredView(source,
				R.id.list_item_cooking_time_selected_view, "field 'cookingTimeSelectedView'");
		target.cookingTemperatureSelectedView = (View) finder.findRequiredView(source,
				R.id.list_item_cooking_temperature_selected_view, "field 'cookingTemperatureSelectedView'");
		target.delayStartSelectedView = (View) finder.findRequiredView(source,
				R.id.list_item_delay_start_selected_view, "field 'delayStartSelectedView'");
		target.cookingPowerLevelSelectedView = (View) finder.findRequiredView(source,
				R.id.list_item_power_level_selected_view, "field 'cookingPowerLevelSelectedView'");
		target.cookingPortionSelectedView = (View) finder.findRequiredView(source,
				R.id.list_item_portion_selected_view, "field 'cookingPortionSelectedView'");
		// Labels need castView because the field type is TextView; the repeated id and description
		// let ButterKnife report which field failed when the found view is not of that type.
		target.cookingModeSelectedLabel = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.list_item_cooking_mode_selected_label, "field 'cookingModeSelectedLabel'"),
				R.id.list_item_cooking_mode_selected_label, "field 'cookingModeSelectedLabel'");
		target.cookingTimeSelectedLabel = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.list_item_cooking_time_selected_label, "field 'cookingTimeSelectedLabel'"),
				R.id.list_item_cooking_time_selected_label, "field 'cookingTimeSelectedLabel'");
		target.cookingTemperatureSelectedLabel = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.list_item_cooking_temperature_selected_label, "field 'cookingTemperatureSelectedLabel'"),
				R.id.list_item_cooking_temperature_selected_label, "field 'cookingTemperatureSelectedLabel'");
		target.delayStartSelectedLabel = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.list_item_delay_start_selected_label, "field 'delayStartSelectedLabel'"),
				R.id.list_item_delay_start_selected_label, "field 'delayStartSelectedLabel'");
		// The field is spelled cookingPoweLevelSelectedLabel on the fragment, unlike the power
		// level id and row view names, so renaming one side alone breaks compilation.
		target.cookingPoweLevelSelectedLabel = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.list_item_power_level_selected_label, "field 'cookingPoweLevelSelectedLabel'"),
				R.id.list_item_power_level_selected_label, "field 'cookingPoweLevelSelectedLabel'");
		target.cookingPortionSelectedLabel = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.list_item_portion_selected_label, "field 'cookingPortionSelectedLabel'"),
				R.id.list_item_portion_selected_label, "field 'cookingPortionSelectedLabel'");
		// Both buttons and the detail message are looked up and cast in one nested expression,
		// since no listener needs the raw view kept in a local.
		target.saveAsFavoriteButton = (Button) finder.castView((View) finder.findRequiredView(source,
				R.id.save_as_favorite_button, "field 'saveAsFavoriteButton'"), R.id.save_as_favorite_button,
				"field 'saveAsFavoriteButton'");
		target.sendButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.send_button,
				"field 'sendButton'"), R.id.send_button, "field 'sendButton'");
		target.sendButton_detail_message = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.send_button_detail_message, "field 'sendButton_detail_message'"),
				R.id.send_button_detail_message, "field 'sendButton_detail_message'");
		// Cast to LinearLayout, so a layout change that swaps cooking_type_layout for another
		// ViewGroup type fails at injection time rather than later.
		target.cookingTypeLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.cooking_type_layout, "field 'cookingTypeLayout'"), R.id.cooking_type_layout,
				"field 'cookingTypeLayout'");
	}

	/**
	 * main reset for target object.
	 */
	@Override
	public void reset(T target) {
		// Each field set in inject is nulled here so the fragment holds no views from a layout it
		// has been unbound from.
		target.cookingModeSelectedView = null;
		target.cookingTimeSelectedView = null;
		target.cookingTemperatureSelectedView = null;
		target.delayStartSelectedView = null;
		target.cookingPowerLevelSelectedView = null;
		target.cookingPortionSelectedView = null;
		target.cookingModeSelectedLabel = null;
		target.cookingTimeSelectedLabel = null;
		target.cookingTemperatureSelectedLabel = null;
		target.delayStartSelectedLabel = null;
		target.cookingPoweLevelSelectedLabel = null;
		target.cookingPortionSelectedLabel = null;
		target.saveAsFavoriteButton = null;
		target.sendButton = null;
		target.sendButton_detail_message = null;
		target.cookingTypeLayout = null;
	}

}
