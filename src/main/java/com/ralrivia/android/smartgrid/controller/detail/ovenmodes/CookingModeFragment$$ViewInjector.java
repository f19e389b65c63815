/*
 * Binds the cooking-mode fragment's views to its fields by resource ID and clears them again.
 * inject looks up fourteen views under source: five selected-row views, five labels, two buttons,
 * a layout and a message text. reset nulls every field that inject assigns. inject needs the
 * layout holding these IDs to exist under source, and reset should follow when that layout is
 * discarded so the fragment stops holding its views.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Handles the injections for CookingModeFragment.
 */
public class CookingModeFragment$$ViewInjector<T extends CookingModeFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws an exception naming the field when the ID is absent under
        // source. A layout missing any of these IDs therefore stops injection at that field, with
        // earlier fields already set, rather than leaving a null. These five rows are only used as
        // plain View, so no castView check is needed.
        target.cookingModeSelectedView = (View) finder.findRequiredView(source,
                R.id.list_item_cooking_mode_selected_view, "field 'cookingModeSelectedView'");
        target.cookingTimeSelectedView = (View) finder.findRequiredView(source,
                R.id.list_item_cooking_time_selected_view, "field 'cookingTimeSelectedView'");
        target.cookingTemperatureSelectedView = (View) finder
                .findRequiredView(source, R.id.list_item_cooking_temperature_selected_view,
                        "field 'cookingTemperatureSelectedView'");
        target.delayStartSelectedView = (View) finder.findRequiredView(source,
                R.id.list_item_delay_start_selected_view, "field 'delayStartSelectedView'");
        target.endEventSelectedView = (View) finder.findRequiredView(source,
                R.id.list_item_end_event_selected_view, "field 'endEventSelectedView'");

        // castView checks the found view against the field's type and throws, again naming the
        // field, when the layout has a different widget under this ID. The description string is
        // passed to both calls, so either failure reports the same field.
        target.cookingModeSelectedLabel = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.list_item_cooking_mode_selected_label,
                        "field 'cookingModeSelectedLabel'"),
                R.id.list_item_cooking_mode_selected_label, "field 'cookingModeSelectedLabel'");
        target.cookingTimeSelectedLabel = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.list_item_cooking_time_selected_label,
                        "field 'cookingTimeSelectedLabel'"),
                R.id.list_item_cooking_time_selected_label, "field 'cookingTimeSelectedLabel'");
        target.cookingTemperatureSelectedLabel = (TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.list_item_cooking_temperature_selected_label,
                        "field 'cookingTemperatureSelectedLabel'"),
                R.id.list_item_cooking_temperature_selected_label,
                "field 'cookingTemperatureSelectedLabel'");
        target.delayStartSelectedLabel = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.list_item_delay_start_selected_label,
                        "field 'delayStartSelectedLabel'"),
                R.id.list_item_delay_start_selected_label, "field 'delayStartSelectedLabel'");
        target.endEventSelectedLabel = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.list_item_end_event_selected_label,
                        "field 'endEventSelectedLabel'"),
                R.id.list_item_end_event_selected_label, "field 'endEventSelectedLabel'");

        // The buttons are only stored as fields, and no click handling is attached here, unlike
        // the favorite-step injectors.
        target.saveAsFavoriteButton = (Button) finder.castView(
                (View) finder.findRequiredView(source, R.id.save_as_favorite_button,
                        "field 'saveAsFavoriteButton'"), R.id.save_as_favorite_button,
                "field 'saveAsFavoriteButton'");
        target.sendButton = (Button) finder.castView(
                (View) finder.findRequiredView(source, R.id.send_button, "field 'sendButton'"),
                R.id.send_button, "field 'sendButton'");
        // The cast to LinearLayout requires the layout to declare that class or a subclass under
        // this ID, otherwise castView throws.
        target.cookingTypeLayout = (LinearLayout) finder
                .castView((View) finder.findRequiredView(source, R.id.cooking_type_layout,
                                "field 'cookingTypeLayout'"), R.id.cooking_type_layout,
                        "field 'cookingTypeLayout'");
        target.sendButtonDetailMessage = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.send_button_detail_message,
                                "field 'sendButtonDetailMessage'"), R.id.send_button_detail_message,
                        "field 'sendButtonDetailMessage'");
    }

    @Override
    public void reset(T target) {
        // Clearing every field assigned in inject lets the old view hierarchy be released while
        // the fragment object lives on. After this call the fields must not be used until inject
        // runs again.
        target.cookingModeSelectedView = null;
        target.cookingTimeSelectedView = null;
        target.cookingTemperatureSelectedView = null;
        target.delayStartSelectedView = null;
        target.endEventSelectedView = null;

        target.cookingModeSelectedLabel = null;
        target.cookingTimeSelectedLabel = null;
        target.cookingTemperatureSelectedLabel = null;
        target.delayStartSelectedLabel = null;
        target.endEventSelectedLabel = null;

        target.saveAsFavoriteButton = null;
        target.sendButton = null;
        target.cookingTypeLayout = null;
        target.sendButtonDetailMessage = null;
    }
}
