/*
 * Binds the views of CreateNewSchedulerEventFragment's layout to the fragment's fields through
 * ButterKnife. inject looks up each view by id in the source and assigns it, casting to the
 * field's type where that type is narrower than View. reset sets the same fourteen fields back to
 * null, so the fragment holds no views after they are released. inject must run after the layout
 * is inflated and before any of these fields is used.
 */
package com.ralrivia.android.smartgrid.controller.schedular;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CreateNewSchedulerEventFragment$$ViewInjector<T extends CreateNewSchedulerEventFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws if an id is absent from source, and its message names the field
     * given as the last argument. castView likewise names the field if the view has the wrong
     * type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recyclerViewEventDetails, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerViewEventDetails, "field 'mRecyclerView'");
        // mHeader, mDivider1 and mDivider2 are plain View fields, so they need no cast.
        view = (View) finder.findRequiredView(source, R.id.textHeader, "field 'mHeader'");
        target.mHeader = (View) view;
        // The textDateAndTime id is also used by the value text inside timer_row rows.
        view = (View) finder.findRequiredView(source, R.id.textDateAndTime, "field 'mTextDateTime'");
        target.mTextDateTime = (TextView) finder.castView(view, R.id.textDateAndTime, "field 'mTextDateTime'");
        view = (View) finder.findRequiredView(source, R.id.divider1, "field 'mDivider1'");
        target.mDivider1 = (View) view;
        view = (View) finder.findRequiredView(source, R.id.divider2, "field 'mDivider2'");
        target.mDivider2 = (View) view;
        view = (View) finder.findRequiredView(source, R.id.eventDetailsRelativeLayout, "field 'mEventDetailsRelativeLayout'");
        target.mEventDetailsRelativeLayout = (RelativeLayout) finder.castView(view, R.id.eventDetailsRelativeLayout, "field 'mEventDetailsRelativeLayout'");
        view = (View) finder.findRequiredView(source, R.id.setDetailsRelativeLayout, "field 'mSetDetailsRelativeLayout'");
        target.mSetDetailsRelativeLayout = (RelativeLayout) finder.castView(view, R.id.setDetailsRelativeLayout, "field 'mSetDetailsRelativeLayout'");
        view = (View) finder.findRequiredView(source, R.id.reminderLayout, "field 'mReminderLayout'");
        target.mReminderLayout = (RelativeLayout) finder.castView(view, R.id.reminderLayout, "field 'mReminderLayout'");
        view = (View) finder.findRequiredView(source, R.id.eventTab, "field 'mTabStrip'");
        target.mTabStrip = (LinearLayout) finder.castView(view, R.id.eventTab, "field 'mTabStrip'");
        view = (View) finder.findRequiredView(source, R.id.text_tab_Set, "field 'mSetTab'");
        target.mSetTab = (TextView) finder.castView(view, R.id.text_tab_Set, "field 'mSetTab'");
        view = (View) finder.findRequiredView(source, R.id.text_tab_fav, "field 'mFavTab'");
        target.mFavTab = (TextView) finder.castView(view, R.id.text_tab_fav, "field 'mFavTab'");
        view = (View) finder.findRequiredView(source, R.id.recyclerViewSet, "field 'mRecyclerViewSet'");
        target.mRecyclerViewSet = (RecyclerView) finder.castView(view, R.id.recyclerViewSet, "field 'mRecyclerViewSet'");
        view = (View) finder.findRequiredView(source, R.id.fragment_delete_event_button, "field 'mDeleteEventButton'");
        target.mDeleteEventButton = (Button) finder.castView(view, R.id.fragment_delete_event_button, "field 'mDeleteEventButton'");
        view = (View) finder.findRequiredView(source, R.id.favFragmentView, "field 'mFavView'");
        target.mFavView = (FrameLayout) finder.castView(view, R.id.favFragmentView, "field 'mFavView'");
    }

    /**
     * Clears every field that inject sets, in the same order. After this, reads of these fields
     * give null until inject runs again.
     */
    @Override public void reset(T target) {
        target.mRecyclerView = null;
        target.mHeader = null;
        target.mTextDateTime = null;
        target.mDivider1 = null;
        target.mDivider2 = null;
        target.mEventDetailsRelativeLayout = null;
        target.mSetDetailsRelativeLayout = null;
        target.mReminderLayout = null;
        target.mTabStrip = null;
        target.mSetTab = null;
        target.mFavTab = null;
        target.mRecyclerViewSet = null;
        target.mDeleteEventButton = null;
        target.mFavView = null;
    }
}
