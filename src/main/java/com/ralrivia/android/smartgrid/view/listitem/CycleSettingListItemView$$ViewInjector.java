/*
 * Binds the four views of a cycle-setting list row into the target's fields and clears them again.
 * inject looks each id up under the given source, and reset nulls the same fields so the target
 * stops holding those views.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CycleSettingListItemView$$ViewInjector<T extends CycleSettingListItemView> implements ButterKnife.Injector<T>
{
    /** {@inheritDoc} */

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // divider, the heading and the title must exist in every row layout.
        target.mSectionHeadingDividerView = finder.findRequiredView(source, R.id.list_item_cycle_settings_section_divider, "field 'mSectionHeadingDividerView'");
        target.mSectionHeadingTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_cycle_settings_section_heading, "field 'mSectionHeadingTextView'"), R.id.list_item_cycle_settings_section_heading, "field 'mSectionHeadingTextView'");
        target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_cycle_settings_title, "field 'mTitleTextView'"), R.id.list_item_cycle_settings_title, "field 'mTitleTextView'");
        // Only the info button goes through findOptionalView, so a layout without this id leaves
        // mInfoButton null instead of failing.
        target.mInfoButton = finder.castView(finder.findOptionalView(source, R.id.list_item_info_button, null), R.id.list_item_info_button, "field 'mInfoButton'");
    }

    /** {@inheritDoc} */

    @Override
    public void reset(T target)
    {
        target.mSectionHeadingDividerView = null;
        target.mSectionHeadingTextView = null;
        target.mTitleTextView = null;
        target.mInfoButton = null;
    }
}
