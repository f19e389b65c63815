/*
 * Provides and injects JanusDownloadAndGoFragment for a Dagger 1 object graph. attach asks the
 * Linker for the MercuryStore binding and for the members binding of the superclass, and
 * getDependencies reports both as member-injection dependencies. get builds a fragment with the
 * no-argument constructor and hands it to injectMembers, which sets mMercuryStore and then lets
 * the superclass binding fill its own fields on the same object. attach must run before get or
 * injectMembers, since both binding fields are null until then.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class JanusDownloadAndGoFragment$$InjectAdapter extends Binding<JanusDownloadAndGoFragment> implements Provider<JanusDownloadAndGoFragment>, MembersInjector<JanusDownloadAndGoFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> supertype;

  public JanusDownloadAndGoFragment$$InjectAdapter() {
    // The first key provides a fragment and the second injects members into an existing one; false
    // makes the binding non-singleton, so every get returns a new instance.
    super("com.ralrivia.android.smartgrid.controller.cycles.JanusDownloadAndGoFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.JanusDownloadAndGoFragment", false, JanusDownloadAndGoFragment.class);
  }
  @Override
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", JanusDownloadAndGoFragment.class, getClass().getClassLoader());
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", JanusDownloadAndGoFragment.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }
  @Override
  public JanusDownloadAndGoFragment get() {
    JanusDownloadAndGoFragment result = new JanusDownloadAndGoFragment();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(JanusDownloadAndGoFragment object) {
    object.mMercuryStore = mMercuryStore.get();
    // The superclass binding receives the same object, so fields declared in the base fragment are
    // filled as well.
    supertype.injectMembers(object);
  }
}
