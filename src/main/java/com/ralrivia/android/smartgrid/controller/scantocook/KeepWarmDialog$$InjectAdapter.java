/*
 * Dagger members-injection binding for KeepWarmDialog. attach looks up the MercuryStore binding
 * through the linker. getDependencies reports that binding as a members-injection dependency.
 * injectMembers copies the resolved store into the dialog's field, so attach must run before
 * injectMembers.
 */
package com.ralrivia.android.smartgrid.controller.scantocook;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class KeepWarmDialog$$InjectAdapter extends Binding<KeepWarmDialog> implements MembersInjector<KeepWarmDialog> {
  private Binding<MercuryStore> mMercuryStore;

  public KeepWarmDialog$$InjectAdapter() {
    // Only the members key is given, with no provide key and no singleton flag, so this binding
    // fills fields and never constructs the dialog.
    super(null, "members/com.ralrivia.android.smartgrid.controller.scantocook.KeepWarmDialog", false, KeepWarmDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>)linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", KeepWarmDialog.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
  }

  @Override
  public void injectMembers(KeepWarmDialog object) {
    object.mMercuryStore = mMercuryStore.get();
  }

}
