/*
 * Wires the load-preference dialog fragment into a Dagger 1 object graph. attach asks the linker
 * for the two store bindings and for DialogFragment's members binding. getDependencies reports all
 * three as field-injection dependencies. injectMembers copies the resolved values into the
 * fragment's fields, and get builds a fragment with the no-argument constructor and then injects
 * it. attach must run before get or injectMembers, because both read the bindings it fills in.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import androidx.fragment.app.DialogFragment;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link Binding Dependency injection binding} for
 * {@link AutoReplenishmentLoadPreferenceDialogFragment}.
 */
// @formatter:off
public final class AutoReplenishmentLoadPreferenceDialogFragment$$InjectAdapter extends Binding<AutoReplenishmentLoadPreferenceDialogFragment>
        implements MembersInjector<AutoReplenishmentLoadPreferenceDialogFragment>, Provider<AutoReplenishmentLoadPreferenceDialogFragment> {
    private Binding<AmazonDetailsProviderManager> mAmazonDetailsProviderManager;
  private Binding<MercuryStore> mMercuryStore;
  private Binding<DialogFragment> supertype;

  public AutoReplenishmentLoadPreferenceDialogFragment$$InjectAdapter() {
    // The plain class name is the provide key and the members/ key is the injection key; false
    // marks the binding as not a singleton, so each get call builds a new fragment.
    super("com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentLoadPreferenceDialogFragment", "members/com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentLoadPreferenceDialogFragment", false, AutoReplenishmentLoadPreferenceDialogFragment.class);
  }


  @Override
  public final void attach(Linker linker) {
      mAmazonDetailsProviderManager = (Binding<AmazonDetailsProviderManager>) linker.requestBinding(
              "com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", AutoReplenishmentLoadPreferenceDialogFragment.class, getClass().getClassLoader());
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", AutoReplenishmentLoadPreferenceDialogFragment.class, getClass().getClassLoader());
    supertype = (Binding<DialogFragment>) linker.requestBinding("members/androidx.fragment.app.DialogFragment", AutoReplenishmentLoadPreferenceDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Nothing goes into the get set because the constructor takes no arguments, so every
      // dependency belongs to field injection.
      injectMembersBindings.add(mAmazonDetailsProviderManager);
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final AutoReplenishmentLoadPreferenceDialogFragment get() {
      AutoReplenishmentLoadPreferenceDialogFragment result = new AutoReplenishmentLoadPreferenceDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(AutoReplenishmentLoadPreferenceDialogFragment object) {
      object.mAmazonDetailsProviderManager = mAmazonDetailsProviderManager.get();
    object.mMercuryStore = mMercuryStore.get();
    // The subclass fields are assigned first; the DialogFragment members binding then applies
    // whatever injections its own class declares.
    supertype.injectMembers(object);
  }
}
