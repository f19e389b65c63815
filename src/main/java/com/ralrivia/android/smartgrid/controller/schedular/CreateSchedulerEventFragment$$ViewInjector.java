package com.ralrivia.android.smartgrid.controller.schedular;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * ButterKnife injector for the four views. findRequiredView throws if the layout lacks any of
 * these ids, and the error message names the field.
 */
@SuppressWarnings("all")
public class CreateSchedulerEventFragment$$ViewInjector<T extends CreateSchedulerEventFragment> implements ButterKnife.Injector<T> {
    /**
     * Find views for the target fragment.
     *
     * @param finder The thing that actually knows how to do the finding.
     * @param target The subject of the finding.
     * @param source The {@link View} to perform the finding upon.
     */

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.create_event_button, "field 'mButtonCreateEvent'");
        target.mButtonCreateEvent = finder.castView(view, R.id.create_event_button, "field 'mButtonCreateEvent'");
        view = finder.findRequiredView(source, R.id.textNoEvent, "field 'textNoEvent'");
        target.textNoEvent = finder.castView(view, R.id.textNoEvent, "field 'textNoEvent'");
        view = finder.findRequiredView(source, R.id.textCreate, "field 'textCreate'");
        target.textCreate = finder.castView(view, R.id.textCreate, "field 'textCreate'");
    }

    /**
     * Clears the view references so the fragment holds none after its view is torn down.
     */
    @Override public void reset(T target) {
        target.mRecyclerView = null;
        target.mButtonCreateEvent = null;
        target.textNoEvent = null;
        target.textCreate = null;
    }
}
