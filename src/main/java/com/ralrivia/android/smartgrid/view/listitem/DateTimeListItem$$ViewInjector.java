/*
 * Binds seven views of the date-and-time row layout into DateTimeListItem's fields and clears them
 * in reset. Each lookup in inject is required, so ButterKnife fails with the quoted field
 * description if the inflated layout lacks any of these ids. castView converts each view it finds
 * to the field's declared type.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DateTimeListItem$$ViewInjector<T extends DateTimeListItem> implements ButterKnife.Injector<T>
{
    /** {@inheritDoc} */

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // Each id is passed twice, once for the lookup and once for castView, so an error for a
        // view of the wrong type names the same id and field.
        target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.appliance_name, "field 'mTitleTextView'"), R.id.appliance_name, "field 'mTitleTextView'");
        target.mTimeZoneLayout = finder.castView(finder.findRequiredView(source, R.id.time_zone_layout, "field 'mTimeZoneLayout'"), R.id.time_zone_layout, "field 'mTimeZoneLayout'");
        target.mDateMonthTimeLayout = finder.castView(finder.findRequiredView(source, R.id.date_month_time_layout, "field 'mDateMonthTimeLayout'"), R.id.date_month_time_layout, "field 'mDateMonthTimeLayout'");
        target.mCurrentTimeZone = finder.castView(finder.findRequiredView(source, R.id.current_time_zone, "field 'mCurrentTimeZone'"), R.id.current_time_zone, "field 'mCurrentTimeZone'");
        target.auto_switch = finder.castView(finder.findRequiredView(source, R.id.auto_switch, "field 'auto_switch'"), R.id.auto_switch, "field 'auto_switch'");
        target.mMonthDateTime = finder.castView(finder.findRequiredView(source, R.id.date_month, "field 'mMonthDateTime'"), R.id.date_month, "field 'mMonthDateTime'");
        target.updateDateAndTimeView = finder.castView(finder.findRequiredView(source, R.id.update_date_and_time_rl, "field 'updateDateAndTimeView'"), R.id.update_date_and_time_rl, "field 'updateDateAndTimeView'");
    }

    /** {@inheritDoc} */

    @Override
    public void reset(T target)
    {
        // Nulling every injected field lets the row drop its references to the inflated views.
        target.mTitleTextView = null;
        target.mTimeZoneLayout = null;
        target.mDateMonthTimeLayout = null;
        target.mCurrentTimeZone = null;
        target.auto_switch = null;
        target.mMonthDateTime = null;
        target.updateDateAndTimeView = null;
    }
}
