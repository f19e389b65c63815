/*
 * Dagger binding for the favourite-cycle fragment. attach asks the linker for a MercuryStore
 * binding and for the members binding of the base fragment class, and getDependencies reports both
 * as member-injection dependencies. get builds the fragment with its no-argument constructor and
 * passes it to injectMembers, which fills mMercuryStore and then hands the object to the base
 * class binding. attach must run before get or injectMembers, because both binding fields are null
 * until it sets them.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates the fragment and injects its members.
 */
public final class DishWasherFavouriteCycleSelectionFragment$$InjectAdapter extends Binding<DishWasherFavouriteCycleSelectionFragment> implements MembersInjector<DishWasherFavouriteCycleSelectionFragment>, Provider<DishWasherFavouriteCycleSelectionFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> supertype;

  public DishWasherFavouriteCycleSelectionFragment$$InjectAdapter() {
    // The provide key is the class name and the members key adds the members/ prefix; false marks
    // the binding as not a singleton, so each get call returns a new fragment.
    super("com.ralrivia.android.smartgrid.controller.cycles.DishWasherFavouriteCycleSelectionFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.DishWasherFavouriteCycleSelectionFragment", false, DishWasherFavouriteCycleSelectionFragment.class);
  }

  @Override public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", DishWasherFavouriteCycleSelectionFragment.class, getClass().getClassLoader());
    // The last two arguments request the base class members binding without requiring injectable
    // members and mark it as a library binding.
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", DishWasherFavouriteCycleSelectionFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override public DishWasherFavouriteCycleSelectionFragment get() {
    DishWasherFavouriteCycleSelectionFragment result = new DishWasherFavouriteCycleSelectionFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DishWasherFavouriteCycleSelectionFragment object) {
    object.mMercuryStore = mMercuryStore.get();
    // The base class members are injected after this class's own field.
    supertype.injectMembers(object);
  }

}
