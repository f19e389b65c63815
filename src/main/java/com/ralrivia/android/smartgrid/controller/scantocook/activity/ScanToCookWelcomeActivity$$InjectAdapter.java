/*
 * Dagger binding that builds a ScanToCookWelcomeActivity and fills its injected fields. attach
 * looks up the MercuryStore binding and the member injector of WhirlpoolActivity from the Linker,
 * and getDependencies reports both as member-injection dependencies. injectMembers sets the
 * activity's own field and then hands the object to the parent's injector, and get creates the
 * activity with its no-argument constructor before injecting it. attach has to run before get or
 * injectMembers, because both binding fields stay null until it does.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.activity;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ScanToCookWelcomeActivity$$InjectAdapter extends Binding<com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity> implements MembersInjector<com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity>, Provider<com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolActivity> supertype;

  public ScanToCookWelcomeActivity$$InjectAdapter() {
    // The first key is the provider key and the second, with the "members/" prefix, is the key for
    // member injection; false marks the binding as not a singleton.
    super("com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity", "members/com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity", false, com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity.class, getClass().getClassLoader());
    // The "members/" key asks for the parent class's field injector rather than a provider of it,
    // so the fields declared in WhirlpoolActivity are filled too.
    supertype = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity get() {
    com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity result = new com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity object) {
    // The activity's own field is set first, and then the parent's injector fills the fields that
    // WhirlpoolActivity declares.
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
