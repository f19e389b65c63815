/*
 * Binds the four child views of a kitchen timer list item (title, time, info button and arrow
 * image) into KitchenTimerListItemView by resource id, and nulls them again in reset.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * This is a dummy class for butter knife, to inject fields annotated by InjectView
 */
public class KitchenTimerListItemView$$ViewInjector<T extends KitchenTimerListItemView> implements ButterKnife.Injector<T>{

    /**
     * Called from ButterKnife.inject(this) in the item's init after inflation. A missing id, or a
     * widget of the wrong class, makes the lookup fail.
     */
    @Override
    public void inject(ButterKnife.Finder f, T mView, Object o) {
        mView.mTextTitle = f.castView(f.findRequiredView(o, R.id.list_item_appliance_detail_kitchen_timer_header, "field 'mTextTitle'"), R.id.list_item_appliance_detail_kitchen_timer_header, "field 'mTextTitle'");
        mView.mTextTime = f.castView(f.findRequiredView(o, R.id.list_item_appliance_detail_kitchen_timer, "field 'mTextTime'"), R.id.list_item_appliance_detail_kitchen_timer, "field 'mTextTime'");
        mView.mInfoButton = f.castView(f.findRequiredView(o, R.id.list_item_info_button, "field 'mInfoButton'"), R.id.list_item_info_button, "field 'mInfoButton'");
        mView.mNextArrowImage = f.castView(f.findRequiredView(o, R.id.list_item_appliance_imageview, "field 'mNextArrowImage'"), R.id.list_item_appliance_imageview, "field 'mNextArrowImage'");
    }

    /**
     * Clears the same four fields that inject sets.
     */
    @Override
    public void reset(T t) {
        t.mTextTitle = null;
        t.mTextTime = null;
        t.mInfoButton = null;
        t.mNextArrowImage = null;
    }
}
