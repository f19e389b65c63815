/*
 * Binds CreateFavoriteActivity's views once its layout is inflated. inject looks up four required
 * views by id, casts each one into a target field, and wires two buttons to the target's click
 * handlers. reset clears those same fields so the target drops its view references.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * View Injection
 *
 */
public class CreateFavoriteActivity$$ViewInjector<T extends CreateFavoriteActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent from source,
    // so a layout missing any of these ids fails here at inject time.
    view = (View) finder.findRequiredView(source, R.id.my_creation_title, "field 'mCreationName'");
    target.mCreationName = (EditText) finder.castView(view, R.id.my_creation_title, "field 'mCreationName'");
    view = (View) finder.findRequiredView(source, R.id.my_creation_step_add_button, "field 'mAddStepButton' and method 'onAddStepButtonClick'");
    target.mAddStepButton = (Button) finder.castView(view, R.id.my_creation_step_add_button, "field 'mAddStepButton'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onAddStepButtonClick once. The listener is set through the instrumentation hook, not
    // directly on the view.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onAddStepButtonClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_creation_favorite_delete_button, "field 'mDeleteFavoriteButton' and method 'onDeleteFavoriteButtonClick'");
    target.mDeleteFavoriteButton = (Button) finder.castView(view, R.id.my_creation_favorite_delete_button, "field 'mDeleteFavoriteButton'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onDeleteFavoriteButtonClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_view_add_step_disable_label, "field 'mAddStepDisableLabelTextView'");
    target.mAddStepDisableLabelTextView = (TextView) finder.castView(view, R.id.text_view_add_step_disable_label, "field 'mAddStepDisableLabelTextView'");
  }

  /**
   * After reset, the four fields are null until inject runs again.
   */
  @Override public void reset(T target) {
    target.mCreationName = null;
    target.mAddStepButton = null;
    target.mDeleteFavoriteButton = null;
    target.mAddStepDisableLabelTextView = null;
  }
}
