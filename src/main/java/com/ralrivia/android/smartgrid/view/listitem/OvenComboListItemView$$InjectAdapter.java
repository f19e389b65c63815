/*
 * Fills the injectable fields of OvenComboListItemView through Dagger's runtime Binding model.
 * attach must run first: it asks the Linker for the MercuryStore binding and for the members
 * binding of ApplianceListItemView. getDependencies reports both as members-injection
 * dependencies. injectMembers then sets the store field and passes the same object on, so
 * inherited fields are filled as well.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger Injector for OvenComboListItemView
 */
public final class OvenComboListItemView$$InjectAdapter extends Binding<OvenComboListItemView> implements MembersInjector<OvenComboListItemView> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<ApplianceListItemView> supertype;

  public OvenComboListItemView$$InjectAdapter() {
    // The null provide key means this binding never creates a view; it only fills the fields of an
    // existing one under its members/ key.
    super(null, "members/com.ralrivia.android.smartgrid.view.listitem.OvenComboListItemView", NOT_SINGLETON, OvenComboListItemView.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>)linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", OvenComboListItemView.class, getClass().getClassLoader());
    supertype = (Binding<ApplianceListItemView>)linker.requestBinding("members/com.ralrivia.android.smartgrid.view.listitem.ApplianceListItemView", OvenComboListItemView.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(OvenComboListItemView object) {
    object.mMercuryStore = mMercuryStore.get();
    // The own field is set first, then the superclass binding fills the inherited fields of the
    // same instance.
    supertype.injectMembers(object);
  }

}
