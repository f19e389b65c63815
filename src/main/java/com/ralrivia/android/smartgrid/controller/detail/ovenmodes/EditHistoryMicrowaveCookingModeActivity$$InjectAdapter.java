/*
 * Injects dependencies into EditHistoryMicrowaveCookingModeActivity for Dagger. attach asks the
 * linker for the MercuryStore binding and for the members binding of WhirlpoolActivity, and
 * getDependencies reports both as member-injection dependencies. injectMembers sets mMercuryStore
 * and then passes the same object to the supertype binding so that inherited fields are filled
 * too. get builds a new activity with its no-argument constructor and runs injectMembers on it.
 * attach must run before get or injectMembers, because both binding fields stay null until it
 * does.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EditHistoryMicrowaveCookingModeActivity$$InjectAdapter extends Binding<EditHistoryMicrowaveCookingModeActivity >
    implements MembersInjector<EditHistoryMicrowaveCookingModeActivity >, Provider<EditHistoryMicrowaveCookingModeActivity > {
  private Binding<MercuryStore> mercuryStore;
  private Binding<WhirlpoolActivity> supertype;

  public EditHistoryMicrowaveCookingModeActivity$$InjectAdapter() {
    // The first key names the provided type and the second is the members-injection key; false
    // marks the binding as not a singleton.
    super("com.ralrivia.android.smartgrid.controller.detail.ovenmodes.EditHistoryMicrowaveCookingModeActivity", "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.EditHistoryMicrowaveCookingModeActivity", false, EditHistoryMicrowaveCookingModeActivity .class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", EditHistoryMicrowaveCookingModeActivity.class, getClass().getClassLoader());
    // The trailing false lets a supertype with no injectable fields of its own still link, and
    // true marks the request as a library binding.
    supertype = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", EditHistoryMicrowaveCookingModeActivity .class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override public EditHistoryMicrowaveCookingModeActivity  get() {
    EditHistoryMicrowaveCookingModeActivity  result = new EditHistoryMicrowaveCookingModeActivity ();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(EditHistoryMicrowaveCookingModeActivity  object) {
    object.mMercuryStore = mercuryStore.get();
    supertype.injectMembers(object);
  }

}
