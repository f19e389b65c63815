/*
 * Binds the send button, the empty-list text, the creations list and the create-favourite button
 * of a MyCreationsFragment by view id, and hooks both buttons to the fragment's click methods.
 * Each button is looked up once into a shared local so the same view receives both its field and a
 * debouncing click listener. reset nulls the four fields but leaves the listeners on the views.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * A class representing the View Injection for the My Creations Fragment class
 */
public class MyCreationsFragment$$ViewInjector<T extends MyCreationsFragment> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// Reused for each button so the view found for the field is the one that gets the
		// listener.
		View view;
		view = (View) finder.findRequiredView(source, R.id.my_creation_button_send, "field 'mCreationsSendButton' and method 'onClickSend'");
		target.mCreationsSendButton = (Button) finder.castView(view, R.id.my_creation_button_send, "field 'mCreationsSendButton'");
		// The debouncing listener ignores a further click until the main thread has run again, so
		// a fast double tap calls onClickSend once.
		InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// castParam checks that the clicked view is a Button; the strings name the
				// listener and target method for its error message.
				target.onClickSend((Button) finder.castParam(p0, "doClick", 0, "onClickSend", 0));
			}
		});
		// The text view and the list view only get their fields set, with no listener.
		target.mNoCreationsText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_creation_desc, "field 'mNoCreationsText'"), R.id.my_creation_desc, "field 'mNoCreationsText'");
		target.mCreationsListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_my_creation_tab_listview, "field 'mCreationsListView'"), R.id.fragment_my_creation_tab_listview, "field 'mCreationsListView'");
		view = (View) finder.findRequiredView(source, R.id.my_creation_button_create_favorite, "field 'mCreationsCreateButton' and method 'onClickCreateFavorite'");
		target.mCreationsCreateButton = (Button) finder.castView(view, R.id.my_creation_button_create_favorite, "field 'mCreationsCreateButton'");
		InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Same debounced path as the send button, ending in onClickCreateFavorite.
				target.onClickCreateFavorite((Button) finder.castParam(p0, "doClick", 0, "onClickCreateFavorite", 0));
			}
		});
	}

	@Override
	public void reset(T target) {
		// Only the fields are cleared; the click listeners stay attached to the views.
		target.mCreationsSendButton = null;
		target.mNoCreationsText = null;
		target.mCreationsListView = null;
		target.mCreationsCreateButton = null;
	}

}
