/*
 * Wires EditHistoryLaundryActivity into Dagger's object graph. attach asks the Linker for the
 * MercuryStore binding and for the members-only binding of the base activity, and getDependencies
 * reports both so the graph can check them. injectMembers sets mMercuryStore and then lets the
 * base type fill its own fields. get builds a new activity and runs the same injection, so attach
 * must have run before get or injectMembers.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EditHistoryLaundryActivity$$InjectAdapter extends Binding<EditHistoryLaundryActivity> implements MembersInjector<EditHistoryLaundryActivity>, Provider<EditHistoryLaundryActivity> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolActivity> supertype;

  public EditHistoryLaundryActivity$$InjectAdapter() {
    // The first key provides the activity and the second injects its members; false marks the
    // binding as not a singleton.
    super("com.ralrivia.android.smartgrid.controller.detail.EditHistoryLaundryActivity", "members/com.ralrivia.android.smartgrid.controller.detail.EditHistoryLaundryActivity", false, EditHistoryLaundryActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", EditHistoryLaundryActivity.class, getClass().getClassLoader());
    // A members-only request for the base activity, so its fields can be injected into this
    // subclass instance.
    supertype = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", EditHistoryLaundryActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditHistoryLaundryActivity get() {
    EditHistoryLaundryActivity result = new EditHistoryLaundryActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditHistoryLaundryActivity object) {
    object.mMercuryStore = mMercuryStore.get();
    // The base activity's fields are filled after this class's own field.
    supertype.injectMembers(object);
  }

}
