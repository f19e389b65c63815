/*
 * Wires the activity into dependency injection. attach asks the linker for the store binding and
 * for the members binding of the parent activity class, and getDependencies reports both as
 * member-injection dependencies. injectMembers sets mMercuryStore, then lets the parent binding
 * inject its own fields. get creates the activity with its no-argument constructor and injects it,
 * so attach must have run first.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UtilitySelectionActivity$$InjectAdapter extends Binding<UtilitySelectionActivity> implements MembersInjector<UtilitySelectionActivity>, Provider<UtilitySelectionActivity> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolActivity> supertype;

  public UtilitySelectionActivity$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get call builds a new
    // activity.
    super("com.ralrivia.android.smartgrid.controller.cycles.UtilitySelectionActivity", "members/com.ralrivia.android.smartgrid.controller.cycles.UtilitySelectionActivity", false, UtilitySelectionActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", UtilitySelectionActivity.class, getClass().getClassLoader());
    // The false argument lets the parent lack injectable members, and true requests it as a
    // library binding.
    supertype = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", UtilitySelectionActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override public UtilitySelectionActivity get() {
    UtilitySelectionActivity result = new UtilitySelectionActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(UtilitySelectionActivity object) {
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }
}
