/*
 * Describes one provisioning page by its title and layout resource ids and builds the page's
 * fragment on demand. When a ProvisioningPageCreator is given, it supplies the fragment. Otherwise
 * a generic ProvisioningPageFragment is made from the layout id and the Canada flag. The title id
 * is only exposed through getTitleId and never reaches either fragment path.
 */
package com.ralrivia.android.smartgrid.scanToConnect.model;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

public class ProvisioningPageInfo {
    @LayoutRes
    private int mLayoutId;

    @StringRes
    private int mTitleId;

    private ProvisioningPageCreator mPageCreator;

    private boolean isLocationCanada=false;

    public ProvisioningPageInfo(@StringRes int mTitleId,@LayoutRes int mLayoutId, ProvisioningPageCreator pageCreator,boolean isLocationCanada) {
        mPageCreator = pageCreator;
        this.mTitleId=mTitleId;
        this.mLayoutId=mLayoutId;
        this.isLocationCanada=isLocationCanada;
    }

    public int getTitleId() {
        return mTitleId;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    /**
     * Passes a null creator, so getFragment falls back to the generic fragment built from the
     * layout id.
     */
    public ProvisioningPageInfo(@StringRes int mTitleId,@LayoutRes int mLayoutId,boolean isLocationCanada) {
        this(mTitleId,mLayoutId, null,isLocationCanada);
    }

    /**
     * A new fragment is created on every call; nothing is cached, so two calls give two distinct
     * instances.
     */
    public ProvisioningPageFragment getFragment() {
        if (mPageCreator != null) {
            return mPageCreator.createFragment();
        } else {
            return ProvisioningPageFragment.newInstance(mLayoutId,isLocationCanada);
        }
    }
}
