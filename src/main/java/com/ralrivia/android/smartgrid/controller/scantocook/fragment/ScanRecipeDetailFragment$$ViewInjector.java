/*
 * Connects the recipe detail layout's views to ScanRecipeDetailFragment fields and wires eight
 * clickable views to handlers. Every lookup is required, so the layout must contain all seventeen
 * field views plus the legal-disclaimer text view; a missing id fails injection. The four selector
 * rows, customization, send, save-as-favorite and the disclaimer text each get a debounced click
 * listener. reset clears the seventeen fields but leaves the listeners on the views.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

@SuppressWarnings("all")
public class ScanRecipeDetailFragment$$ViewInjector<T extends ScanRecipeDetailFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks up the view by id, failing with the quoted field name if it is absent.
        // It then casts the view to the field's type, so a wrong widget type fails at the cast.
        view = finder.findRequiredView(source, R.id.text_recipe_name, "field 'recipe_name_TextView'");
        target.recipe_name_TextView = finder.castView(view, R.id.text_recipe_name, "field 'recipe_name_TextView'");
        // The preheat row is bound only as a field; no click handler is attached to it here.
        view = finder.findRequiredView(source, R.id.relativelayout_customization_preheat, "field 'relativelayout_customization_preheat'");
        target.relativelayout_customization_preheat = finder.castView(view, R.id.relativelayout_customization_preheat, "field 'relativelayout_customization_preheat'");
        // The description names both the field and the handler, so an error for this id points at
        // either use.
        view = finder.findRequiredView(source, R.id.scantocook_customize_select_Appliance_view, "field 'select_Appliance_View' and method 'selectApplianceClick'");
        target.select_Appliance_View = finder.castView(view, R.id.scantocook_customize_select_Appliance_view, "field 'select_Appliance_View'");
        // The appliance row is kept as a field and also calls selectApplianceClick. The debouncing
        // listener drops a second tap that arrives before the posted re-enable runs, so one burst
        // of taps gives one call.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectApplianceClick();
            }
        });
        // Cavity selection follows the same pattern: a field plus the debounced handler
        // selectCavityOnClick.
        view = finder.findRequiredView(source, R.id.scantocook_customize_select_cavity_view, "field 'select_Cavity_View' and method 'selectCavityOnClick'");
        target.select_Cavity_View = finder.castView(view, R.id.scantocook_customize_select_cavity_view, "field 'select_Cavity_View'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectCavityOnClick();
            }
        });
        // The portion-size row is likewise a field plus the selectPortionClick handler.
        view = finder.findRequiredView(source, R.id.scantocook_customize_portion_size_selected_view, "field 'select_Portion_Size_View' and method 'selectPortionClick'");
        target.select_Portion_Size_View = finder.castView(view, R.id.scantocook_customize_portion_size_selected_view, "field 'select_Portion_Size_View'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectPortionClick();
            }
        });
        // These three labels are bound as plain fields with no listeners, unlike the rows above
        // them.
        view = finder.findRequiredView(source, R.id.scantocook_customize_select_Appliance_label, "field 'select_Appliance_Lable'");
        target.select_Appliance_Lable = finder.castView(view, R.id.scantocook_customize_select_Appliance_label, "field 'select_Appliance_Lable'");
        view = finder.findRequiredView(source, R.id.scantocook_customize_select_cavity_selected_label, "field 'select_Cavity_Label'");
        target.select_Cavity_Label = finder.castView(view, R.id.scantocook_customize_select_cavity_selected_label, "field 'select_Cavity_Label'");
        view = finder.findRequiredView(source, R.id.scantocook_customize_portion_selected_label, "field 'select_Portion_Size_Label'");
        target.select_Portion_Size_Label = finder.castView(view, R.id.scantocook_customize_portion_selected_label, "field 'select_Portion_Size_Label'");
        // The condition row is a field plus the selectConditionClick handler, and it is bound
        // before its label.
        view = finder.findRequiredView(source, R.id.scantocook_customize_condition_selected_view, "field 'select_condition_View' and method 'selectConditionClick'");
        target.select_condition_View = finder.castView(view, R.id.scantocook_customize_condition_selected_view, "field 'select_condition_View'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectConditionClick();
            }
        });
        view = finder.findRequiredView(source, R.id.scantocook_customize_condition_selected_label, "field 'select_Condition_Lable'");
        target.select_Condition_Lable = finder.castView(view, R.id.scantocook_customize_condition_selected_label, "field 'select_Condition_Lable'");
        // Like the preheat row, the post-condition view and label are fields only, and taps on
        // them reach no handler set here.
        view = finder.findRequiredView(source, R.id.scantocook_customize_postCondition_selected_view, "field 'select_post_condition_View'");
        target.select_post_condition_View = finder.castView(view, R.id.scantocook_customize_postCondition_selected_view, "field 'select_post_condition_View'");
        view = finder.findRequiredView(source, R.id.scantocook_customize_postCondition_selected_label, "field 'select_post_condition_Lable'");
        target.select_post_condition_Lable = finder.castView(view, R.id.scantocook_customize_postCondition_selected_label, "field 'select_post_condition_Lable'");
        view = finder.findRequiredView(source, R.id.txt_customization_preheat, "field 'txt_customization_preheat_Label'");
        target.txt_customization_preheat_Label = finder.castView(view, R.id.txt_customization_preheat, "field 'txt_customization_preheat_Label'");
        // This is bound only as a field; no click handler is attached to this id here.
        view = finder.findRequiredView(source, R.id.send_button_detail_message, "field 'send_Button_Microwave_Message'");
        target.send_Button_Microwave_Message = finder.castView(view, R.id.send_button_detail_message, "field 'send_Button_Microwave_Message'");
        // saveAsFavorite, customzationButton and sendButton are each stored and wired to
        // onMyCreationClick, onCustomizationButtonClick and onSendButtonClick respectively, each
        // through its own debouncing listener.
        view = finder.findRequiredView(source, R.id.save_as_favorite_button, "field 'saveAsFavorite' and method 'onMyCreationClick'");
        target.saveAsFavorite = finder.castView(view, R.id.save_as_favorite_button, "field 'saveAsFavorite'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMyCreationClick();
            }
        });
        view = finder.findRequiredView(source, R.id.button_customization, "field 'customzationButton' and method 'onCustomizationButtonClick'");
        target.customzationButton = finder.castView(view, R.id.button_customization, "field 'customzationButton'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCustomizationButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.button_costomization_send, "field 'sendButton' and method 'onSendButtonClick'");
        target.sendButton = finder.castView(view, R.id.button_costomization_send, "field 'sendButton'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSendButtonClick();
            }
        });
        // The disclaimer text view is looked up only for its click handler and kept in no field,
        // so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.legal_disclaimer_TextView, "method 'onClickLegalDisclaimer'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLegalDisclaimer();
            }
        });
    }
    @Override
    public void reset(T target) {
        // Nulls the seventeen view fields in the order inject set them. The listeners stay
        // registered on the views, so reset alone does not stop handler calls if those views are
        // still shown.
        target.recipe_name_TextView = null;
        target.relativelayout_customization_preheat = null;
        target.select_Appliance_View = null;
        target.select_Cavity_View = null;
        target.select_Portion_Size_View = null;
        target.select_Appliance_Lable = null;
        target.select_Cavity_Label = null;
        target.select_Portion_Size_Label = null;
        target.select_condition_View = null;
        target.select_Condition_Lable = null;
        target.select_post_condition_View = null;
        target.select_post_condition_Lable = null;
        target.txt_customization_preheat_Label = null;
        target.send_Button_Microwave_Message = null;
        target.saveAsFavorite = null;
        target.customzationButton = null;
        target.sendButton = null;
    }
}
