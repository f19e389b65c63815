package com.ralrivia.android.smartgrid.controller.supplies;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * A class called by Butter Knife to inject Views to the annotated fields 
 */
public class SuppliesFragment$$ViewInjector<T extends SuppliesFragment> implements ButterKnife.Injector<T> {
    /**
     * Every field is required. findRequiredView fails when the id is absent from the inflated
     * layout, and castView fails on a view of another type. The quoted string names the field in
     * those errors.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
View view;

view									          = (View) finder.findRequiredView(source, R.id.fragment_supplies_listview, "field 'mListView'");
target.mListView=(ListView) finder.castView(view,R.id.fragment_supplies_listview, "field 'mListView'");

view									        = (View) finder.findRequiredView(source, R.id.NoBuySupplies, "field 'mTextViewNoBuySupp'");
target.mTextViewNoBuySupp=(TextView) finder.castView(view,R.id.NoBuySupplies, "field 'mTextViewNoBuySupp'");


view									        = (View) finder.findRequiredView(source, R.id.NoExtendedWarranty, "field 'mTextViewNoExtendedWarranty'");
target.mTextViewNoExtendedWarranty=(TextView) finder.castView(view,R.id.NoExtendedWarranty, "field 'mTextViewNoExtendedWarranty'");

view									        = (View) finder.findRequiredView(source, R.id.linear_main_ac_buySupply, "field 'mlinear_main_ac_buySupply'");
target.mlinear_main_ac_buySupply=(LinearLayout) finder.castView(view,R.id.linear_main_ac_buySupply, "field 'mlinear_main_ac_buySupply'");


view									        = (View) finder.findRequiredView(source, R.id.list_item_support_info_phone_text_view, "field 'mList_item_support_info_phone_text_view'");
target.mList_item_support_info_phone_text_view=(TextView) finder.castView(view,R.id.list_item_support_info_phone_text_view, "field 'mList_item_support_info_phone_text_view'");

view									        = (View) finder.findRequiredView(source, R.id.list_item_support_info_mail_text_view, "field 'mList_item_support_info_mail_text_view'");
target.mList_item_support_info_mail_text_view=(TextView) finder.castView(view,R.id.list_item_support_info_mail_text_view, "field 'mList_item_support_info_mail_text_view'");

}

    /**
     * Drops every bound view so the fragment holds no view references once its layout is gone.
     */
    @Override
    public void reset(T target) {

		    	// Every field set in inject must be cleared here, so keep both lists in step.
		    	target.mListView          			           = null;
		    	target.mTextViewNoBuySupp          			 = null;
		    	target.mTextViewNoExtendedWarranty           = null;
		    	target.mlinear_main_ac_buySupply          		 = null;
		      target.mList_item_support_info_phone_text_view = null;
		    	target.mList_item_support_info_mail_text_view  = null;

    }
}
