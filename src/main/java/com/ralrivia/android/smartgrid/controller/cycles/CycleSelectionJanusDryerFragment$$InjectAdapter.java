/*
 * Creates CycleSelectionJanusDryerFragment objects for the Dagger object graph and fills in their
 * injected fields. attach looks up the bindings for the store, the credentials manager and the
 * parent WhirlpoolFragment. get and injectMembers only work after that, since the three binding
 * fields stay null until attach has run. injectMembers assigns this class's two fields first and
 * then hands the same object to the parent binding.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CycleSelectionJanusDryerFragment$$InjectAdapter extends Binding<CycleSelectionJanusDryerFragment> implements MembersInjector<CycleSelectionJanusDryerFragment>, Provider<CycleSelectionJanusDryerFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<CredentialsManager> mCredentialsManager;
  private Binding<WhirlpoolFragment> supertype;

  public CycleSelectionJanusDryerFragment$$InjectAdapter() {
    // The first key is the provision key and the "members/" key is the one used for field
    // injection; false marks the binding as not a singleton, so each get returns a new fragment.
    super("com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusDryerFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusDryerFragment", false, CycleSelectionJanusDryerFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CycleSelectionJanusDryerFragment.class, getClass().getClassLoader());
    mCredentialsManager = (Binding<CredentialsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.credentials.CredentialsManager", CycleSelectionJanusDryerFragment.class, getClass().getClassLoader());
    // The parent is requested by its members key, so only field injection on the existing object
    // is asked of it, never construction.
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CycleSelectionJanusDryerFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because the fragment is built with its no-argument
    // constructor; all three bindings are needed only for field injection.
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(mCredentialsManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CycleSelectionJanusDryerFragment get() {
    CycleSelectionJanusDryerFragment result = new CycleSelectionJanusDryerFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CycleSelectionJanusDryerFragment object) {
    object.mMercuryStore = mMercuryStore.get();
    object.mCredentialsManager = mCredentialsManager.get();
    // Parent fields are injected after this class's own, on the same instance.
    supertype.injectMembers(object);
  }

}
