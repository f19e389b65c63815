/*
 * Binds the fragment's view fields to views found by id under source, and attaches click handlers
 * to two buttons. reset sets the same fields back to null. Each lookup goes through
 * findRequiredView and castView, so a missing id or a view of the wrong type fails with the quoted
 * field description instead of leaving a field null. inject can only succeed once the layout
 * holding these ids exists. Calling reset afterwards drops the fragment's references to those
 * views.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * Class for view binding
 *
 */
public class AirConditionerCycleSelectionFragment$$ViewInjector<T extends AirConditionerCycleSelectionFragment> implements ButterKnife.Injector<T> {

    /**
     * finder decides how ids are looked up in source. target is final so that the anonymous click
     * handlers below can call back into it.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mListContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'"), R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
        target.mMainLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'"), R.id.main_layout, "field 'mMainLayout'");
        // The view is kept in a local because it is both cast into a field and given a listener.
        // The description names both, so an error shows which binding failed.
        View view = (View) finder.findRequiredView(source, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite' and method 'onSaveAsFavorite'");
        target.mButtonSaveAsFavorite = (Button) finder.castView(view, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite'");
        // The handler is a DebouncingOnClickListener, so a burst of quick taps leads to a single
        // onSaveAsFavorite call rather than one per tap.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onSaveAsFavorite();
            }
        });
        // This button is only bound to a field. No click handler is attached to it here.
        target.mButtonSendCycle = (Button) finder.castView((View) finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle'"), R.id.send_button, "field 'mButtonSendCycle'");
        // The local view is reused for the delete button. Its id comes from the
        // fragment_edit_appliance layout names, and it binds both mButtonDeleteCycle and
        // ondeleteFavCycle.
        view = (View) finder.findRequiredView(source, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mButtonDeleteCycle' and method 'ondeleteFavCycle'");
        target.mButtonDeleteCycle = (Button) finder.castView(view, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mButtonDeleteCycle'");
        // This handler is also debounced, so repeated quick taps do not call ondeleteFavCycle
        // several times in a row.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {

            public void doClick(View clickedView) {
                target.ondeleteFavCycle();
            }
        });
        // Lines from here through the humidity plus image bind the temperature row and then the
        // humidity row. Each row has a minus image, a target value text, a current value text and
        // a plus image. The humidity row also has a symbol text.
        target.mInfo_layout_images_temp_minus_imageview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_images_temp_minus_imageview, "field 'mInfo_layout_images_temp_minus_imageview'"), R.id.info_layout_images_temp_minus_imageview, "field 'mInfo_layout_images_temp_minus_imageview'");
        target.mInfo_layout_temperature_temp_value_text_view = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_temp_value_text_view, "field 'mInfo_layout_temperature_temp_value_text_view'"), R.id.info_layout_temperature_temp_value_text_view, "field 'mInfo_layout_temperature_temp_value_text_view'");
        target.mInfo_layout_temperature_current_temp_value_text_view = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_current_temp_value_text_view, "field 'mInfo_layout_temperature_current_temp_value_text_view'"), R.id.info_layout_temperature_current_temp_value_text_view, "field 'mInfo_layout_temperature_current_temp_value_text_view'");
        target.mInfo_layout_images_temp_plus_imageview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_images_temp_plus_imageview, "field 'mInfo_layout_images_temp_plus_imageview'"), R.id.info_layout_images_temp_plus_imageview, "field 'mInfo_layout_images_temp_plus_imageview'");
        target.mInfo_layout_images_humadity_minus_imageview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_images_humadity_minus_imageview, "field 'mInfo_layout_images_humadity_minus_imageview'"), R.id.info_layout_images_humadity_minus_imageview, "field 'mInfo_layout_images_humadity_minus_imageview'");
        target.mInfo_layout_temperature_humadity_value_text_view = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_humadity_value_text_view, "field 'mInfo_layout_temperature_humadity_value_text_view'"), R.id.info_layout_temperature_humadity_value_text_view, "field 'mInfo_layout_temperature_humadity_value_text_view'");
        target.mList_item_temperature_appliance_humadity_temp_symbol_textview = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_temperature_appliance_humadity_temp_symbol_textview, "field 'mList_item_temperature_appliance_humadity_temp_symbol_textview'"), R.id.list_item_temperature_appliance_humadity_temp_symbol_textview, "field 'mList_item_temperature_appliance_humadity_temp_symbol_textview'");
        target.mInfo_layout_temperature_current_humadity_value_text_view = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_current_humadity_value_text_view, "field 'mInfo_layout_temperature_current_humadity_value_text_view'"), R.id.info_layout_temperature_current_humadity_value_text_view, "field 'mInfo_layout_temperature_current_humadity_value_text_view'");
        target.mInfo_layout_images_humadity_plus_imageview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_images_humadity_plus_imageview, "field 'mInfo_layout_images_humadity_plus_imageview'"), R.id.info_layout_images_humadity_plus_imageview, "field 'mInfo_layout_images_humadity_plus_imageview'");
        // The top layout, the cycle-name row with its EditText, and the temperature and humidity
        // containers are bound as plain views. No listener is attached to any of them here.
        target.mInfo_layout_temperature_based_appliance_layout_top = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_layout_top, "field 'mInfo_layout_temperature_based_appliance_layout_top'"), R.id.info_layout_temperature_based_appliance_layout_top, "field 'mInfo_layout_temperature_based_appliance_layout_top'");
        target.mLinear_edittext_cycleNme = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_edittext_cycleNme, "field 'mLinear_edittext_cycleNme'"), R.id.linear_edittext_cycleNme, "field 'mLinear_edittext_cycleNme'");
        target.mFragment_edit_appliance_appliance_name_edittext = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mFragment_edit_appliance_appliance_name_edittext'"), R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mFragment_edit_appliance_appliance_name_edittext'");
        target.mInfo_layout_temperature_based_appliance_temp_container = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_temp_container, "field 'mInfo_layout_temperature_based_appliance_temp_container'"), R.id.info_layout_temperature_based_appliance_temp_container, "field 'mInfo_layout_temperature_based_appliance_temp_container'");
        target.mInfo_layout_temperature_based_appliance_humadity_container = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_based_appliance_humadity_container, "field 'mInfo_layout_temperature_based_appliance_humadity_container'"), R.id.info_layout_temperature_based_appliance_humadity_container, "field 'mInfo_layout_temperature_based_appliance_humadity_container'");
    }

    /**
     * Every field set by inject is cleared here, in the same order. The click listeners are not
     * removed, so the save and delete buttons keep their references to target.
     */
    public void reset(T target) {
        target.mListContainer = null;
        target.mMainLayout = null;
        target.mButtonSaveAsFavorite = null;
        target.mButtonSendCycle = null;
        target.mButtonDeleteCycle = null;
        target.mInfo_layout_images_temp_minus_imageview = null;
        target.mInfo_layout_temperature_temp_value_text_view = null;
        target.mInfo_layout_temperature_current_temp_value_text_view = null;
        target.mInfo_layout_images_temp_plus_imageview = null;
        target.mInfo_layout_images_humadity_minus_imageview = null;
        target.mInfo_layout_temperature_humadity_value_text_view = null;
        target.mList_item_temperature_appliance_humadity_temp_symbol_textview = null;
        target.mInfo_layout_temperature_current_humadity_value_text_view = null;
        target.mInfo_layout_images_humadity_plus_imageview = null;
        target.mInfo_layout_temperature_based_appliance_layout_top = null;
        target.mLinear_edittext_cycleNme = null;
        target.mFragment_edit_appliance_appliance_name_edittext = null;
        target.mInfo_layout_temperature_based_appliance_temp_container = null;
        target.mInfo_layout_temperature_based_appliance_humadity_container = null;
    }
}
