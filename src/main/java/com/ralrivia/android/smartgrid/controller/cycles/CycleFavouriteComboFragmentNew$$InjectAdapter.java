/*
 * Dagger binding that both builds CycleFavouriteComboFragmentNew and fills its injected members.
 * attach must run first: it asks the Linker for the MercuryStore binding and for the superclass's
 * members binding, and getDependencies reports both as members dependencies. get calls the
 * no-argument constructor and then injectMembers, which sets mMercuryStoreObject before handing
 * the same object to the superclass binding.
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
 * A Dagger adapter for {@link CycleFavouriteComboFragmentNew}.
 */
public final class CycleFavouriteComboFragmentNew$$InjectAdapter extends Binding<CycleFavouriteComboFragmentNew>
    implements MembersInjector<CycleFavouriteComboFragmentNew>, Provider<CycleFavouriteComboFragmentNew> {
  private Binding<MercuryStore> mMercuryStoreObject;
  private Binding<WhirlpoolFragment> supertype;

  public CycleFavouriteComboFragmentNew$$InjectAdapter() {
    // The first key is the provide key and the second the members key; false makes the binding a
    // non-singleton, so each get call returns a new fragment.
    super("com.ralrivia.android.smartgrid.controller.cycles.CycleFavouriteComboFragmentNew", "members/com.ralrivia.android.smartgrid.controller.cycles.CycleFavouriteComboFragmentNew", false, CycleFavouriteComboFragmentNew.class);
  }

  @Override
  public final void attach(Linker linker) {
    mMercuryStoreObject = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CycleFavouriteComboFragmentNew.class, getClass().getClassLoader());
    // The last two arguments let the superclass binding have no injected members of its own and
    // mark it as a library binding.
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CycleFavouriteComboFragmentNew.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStoreObject);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final CycleFavouriteComboFragmentNew get() {
    CycleFavouriteComboFragmentNew result = new CycleFavouriteComboFragmentNew();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(CycleFavouriteComboFragmentNew object) {
    object.mMercuryStoreObject = mMercuryStoreObject.get();
    supertype.injectMembers(object);
  }

}
