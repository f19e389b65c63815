/*
 * Binds the fragment's eight view fields to views looked up by id in the inflated layout, and
 * clears them again. inject fetches each view from source, casts it to the field's declared type
 * and assigns it to the target. reset sets the same eight fields back to null, so any view access
 * after reset sees null.
 */
package com.ralrivia.android.smartgrid.controller.schedular;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class SchedulerCalendarFragment$$ViewInjector<T extends SchedulerCalendarFragment> implements ButterKnife.Injector<T> {
	/**
	 * Each lookup is required: ButterKnife's findRequiredView fails, naming the quoted field, when
	 * the id is missing from source, so the layout must contain all eight ids.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.calenderRecyclerView, "field 'mCalenderRecyclerView'");
		target.mCalenderRecyclerView = finder.castView(view, R.id.calenderRecyclerView, "field 'mCalenderRecyclerView'");
		view = finder.findRequiredView(source, R.id.nextArrow, "field 'mNextArrow'");
		target.mNextArrow = finder.castView(view, R.id.nextArrow, "field 'mNextArrow'");
		view = finder.findRequiredView(source, R.id.backArrow, "field 'mBackArrow'");
		target.mBackArrow = finder.castView(view, R.id.backArrow, "field 'mBackArrow'");
		view = finder.findRequiredView(source, R.id.dateLayout, "field 'mDateLayout'");
		target.mDateLayout = finder.castView(view, R.id.dateLayout, "field 'mDateLayout'");
		view = finder.findRequiredView(source, R.id.dateTitle, "field 'mDateTitle'");
		target.mDateTitle = finder.castView(view, R.id.dateTitle, "field 'mDateTitle'");
		view = finder.findRequiredView(source, R.id.textNoEvent, "field 'mTextNoEvent'");
		target.mTextNoEvent = finder.castView(view, R.id.textNoEvent, "field 'mTextNoEvent'");
		view = finder.findRequiredView(source, R.id.textCreate, "field 'mTextCreate'");
		target.mTextCreate = finder.castView(view, R.id.textCreate, "field 'mTextCreate'");
		view = finder.findRequiredView(source, R.id.create_event_button, "field 'mButtonCreateEvent'");
		target.mButtonCreateEvent = finder.castView(view, R.id.create_event_button, "field 'mButtonCreateEvent'");
	}

	/**
	 * Clears every field that inject assigns, dropping the fragment's references to the bound
	 * views.
	 */
	@Override
	public void reset(T target) {
		target.mCalenderRecyclerView = null;
		target.mNextArrow = null;
		target.mBackArrow = null;
		target.mDateLayout = null;
		target.mDateTitle = null;
		target.mTextNoEvent = null;
		target.mTextCreate = null;
		target.mButtonCreateEvent = null;
	}
}
