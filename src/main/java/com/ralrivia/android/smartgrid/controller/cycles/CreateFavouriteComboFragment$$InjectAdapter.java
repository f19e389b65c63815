/*
 * Supplies the fragment to a Dagger graph. attach resolves two bindings: the store, and the field
 * injector of WhirlpoolFragment. injectMembers fills mMercuryStore and then hands the object to
 * that superclass injector.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CreateFavouriteComboFragment$$InjectAdapter extends Binding<CreateFavouriteComboFragment> implements MembersInjector<CreateFavouriteComboFragment>, Provider<CreateFavouriteComboFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> supertype;

  public CreateFavouriteComboFragment$$InjectAdapter() {
    // Registered under both the plain key and the members/ key, and not as a singleton, so each
    // get call builds a new fragment.
    super("com.ralrivia.android.smartgrid.controller.cycles.CreateFavouriteComboFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.CreateFavouriteComboFragment", NOT_SINGLETON, CreateFavouriteComboFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CreateFavouriteComboFragment.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's field injector rather than for a provider of that
    // type.
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CreateFavouriteComboFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are listed only as members-injection dependencies, because get builds the fragment with
    // its no-argument constructor.
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CreateFavouriteComboFragment get() {
    CreateFavouriteComboFragment result = new CreateFavouriteComboFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CreateFavouriteComboFragment object) {
    // The fragment's own field is set first, then the superclass fields; attach must have run, or
    // both bindings are null.
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }
}
