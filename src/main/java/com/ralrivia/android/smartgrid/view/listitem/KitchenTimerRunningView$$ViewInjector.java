/*
 * Binds the running kitchen timer view's parent layout, label text, countdown text, info button
 * and arrow image by resource id, and nulls all five in reset.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * This is a dummy class for butter knife, to inject fields annotated by InjectView
 */
public class KitchenTimerRunningView$$ViewInjector<T extends KitchenTimerRunningView> implements ButterKnife.Injector<T>{

    @Override
    public void inject(ButterKnife.Finder f, T mView, Object o) {
        // The parent layout is kept as a plain View, so it needs no castView, while the other four
        // are cast to their field types.
        mView.mParentLayout = f.findRequiredView(o, R.id.kitchentimerLayout, "field 'mParentLayout'");
        mView.mKitchenTimerTextview = f.castView(f.findRequiredView(o, R.id.kitchen_timer_running_view_key, "field 'mKitchenTimerTextview'"), R.id.kitchen_timer_running_view_key, "field 'mKitchenTimerTextview'");
        mView.mKitchenTimerCountdownTextview = f.castView(f.findRequiredView(o, R.id.kitchen_timer_running_view_count, "field 'mKitchenTimerCountdownTextview'"), R.id.kitchen_timer_running_view_count, "field 'mKitchenTimerCountdownTextview'");
        mView.mInfoButton =    f.castView(f.findRequiredView(o, R.id.list_item_info_button, "field 'mInfoButton'"), R.id.list_item_info_button, "field 'mInfoButton'");
        mView.mNextArrowImage = f.castView(f.findRequiredView(o, R.id.list_item_appliance_imageview, "field 'mNextArrowImage'"), R.id.list_item_appliance_imageview, "field 'mNextArrowImage'");
    }

    /**
     * Mirrors inject field for field, so the view no longer holds references to its children.
     */
    @Override
    public void reset(T t) {
        t.mParentLayout = null;
        t.mKitchenTimerTextview = null;
        t.mKitchenTimerCountdownTextview = null;
        t.mInfoButton = null;
        t.mNextArrowImage = null;
    }
}
