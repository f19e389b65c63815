/*
 * Builds DownloadAndGoCycleSelectionFragment objects for the dependency-injection graph and fills
 * in their fields. attach must run first. It asks the linker for a binding of the store type and
 * for the members binding of the parent fragment type, and getDependencies reports both as
 * member-injection dependencies. get creates a fragment with the no-argument constructor and
 * passes it to injectMembers. injectMembers sets the store field and then lets the parent binding
 * fill the inherited fields.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DownloadAndGoCycleSelectionFragment$$InjectAdapter extends Binding<DownloadAndGoCycleSelectionFragment> implements Provider<DownloadAndGoCycleSelectionFragment>, MembersInjector<DownloadAndGoCycleSelectionFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> supertype;

  public DownloadAndGoCycleSelectionFragment$$InjectAdapter() {
    // The first key provides instances and the second requests field injection on an existing
    // instance. The false flag marks the binding as not a singleton, so each get call makes a new
    // fragment.
    super("com.ralrivia.android.smartgrid.controller.cycles.DownloadAndGoCycleSelectionFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.DownloadAndGoCycleSelectionFragment", false, DownloadAndGoCycleSelectionFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public final void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", DownloadAndGoCycleSelectionFragment.class, getClass().getClassLoader());
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", DownloadAndGoCycleSelectionFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override public final DownloadAndGoCycleSelectionFragment get() {
    DownloadAndGoCycleSelectionFragment result = new DownloadAndGoCycleSelectionFragment();
    injectMembers(result);
    return result;
  }

  @Override public final void injectMembers(DownloadAndGoCycleSelectionFragment object) {
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }
}
