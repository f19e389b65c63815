/*
 * Injects the MercuryStore into CreateCtoFavouriteView's mMercuryStore field. attach looks up the
 * store binding, getDependencies reports it, and injectMembers copies its value in. attach must
 * run first, or the binding is still null at injection.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.MembersInjector} implementation for {@link CreateCtoFavouriteView}.
 */
public final class CreateCtoFavouriteView$$InjectAdapter extends Binding<CreateCtoFavouriteView>
    implements MembersInjector<CreateCtoFavouriteView> {
  private Binding<MercuryStore> mMercuryStore;

  public CreateCtoFavouriteView$$InjectAdapter() {
    // A null provide key means this binding only fills in members of an existing view and never
    // creates one; false marks it as not a singleton.
    super(null, "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateCtoFavouriteView", false, CreateCtoFavouriteView.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CreateCtoFavouriteView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
  }

  @Override public void injectMembers(CreateCtoFavouriteView object) {
    object.mMercuryStore = mMercuryStore.get();
  }
}
