/*
 * Binds the Loki list item's icon, title and state views into LokiListItemView by resource id, and
 * clears them in reset.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * This is a dummy class for butter knife, to inject fields annotated by InjectView
 */
public class LokiListItemView$$ViewInjector<T extends LokiListItemView> implements ButterKnife.Injector<T>{

    /**
     * Reached from ButterKnife.inject(this, view) in the item's init, and each of the three ids
     * must exist in the inflated layout.
     */
    @Override
    public void inject(ButterKnife.Finder f, T mView, Object o) {
        mView.mIconImageView = f.castView(f.findRequiredView(o, R.id.info_layout_images_appliance_icon_imageview, "field 'mIconImageView'"), R.id.info_layout_images_appliance_icon_imageview, "field 'mIconImageView'");
        mView.mTitleTextView = f.castView(f.findRequiredView(o, R.id.cavity_header_text_view, "field 'mTitleTextView'"), R.id.cavity_header_text_view, "field 'mTitleTextView'");
        mView.mStateTextView = f.castView(f.findRequiredView(o, R.id.info_layout_loki_appliance_state_text_view, "field 'mStateTextView'"), R.id.info_layout_loki_appliance_state_text_view, "field 'mStateTextView'");
    }

    /**
     * Nulls the same three fields that inject set.
     */
    @Override
    public void reset(T t) {
        t.mIconImageView = null;
        t.mTitleTextView = null;
        t.mStateTextView = null;
    }
}
