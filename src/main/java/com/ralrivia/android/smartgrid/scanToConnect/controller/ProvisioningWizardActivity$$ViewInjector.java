/*
 * Binds the provisioning activity's wizard view pager. inject looks up the required pager view,
 * stores it in mViewPager and attaches a page-change listener that passes only page selections on
 * to onWizardPageChange. reset clears the field again.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.view.viewpager.WhirlpoolViewPager;
import com.ralrivia.android.smartwp.R;

public class ProvisioningWizardActivity$$ViewInjector<T extends ProvisioningWizardActivity> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The description string names both the field and the method, so an error for a missing
        // view points at both bindings.
        View view = (View) finder.findRequiredView(source, R.id.activity_provisioning_view_pager, "field 'mViewPager' and method 'onWizardPageChange'");
        target.mViewPager = (WhirlpoolViewPager) finder.castView(view, R.id.activity_provisioning_view_pager, "field 'mViewPager'");
        ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Only selection is forwarded; the scroll callbacks are empty, so dragging between
            // pages triggers nothing until a page settles.
            public void onPageSelected(int position) {
                target.onWizardPageChange(position);
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void reset(T target) {
        // Only the field is cleared; the listener attached in inject stays on the pager view.
        target.mViewPager = null;
    }
}
