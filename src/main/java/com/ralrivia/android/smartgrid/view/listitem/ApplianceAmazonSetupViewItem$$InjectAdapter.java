/*
 * A Dagger binding that fills the AmazonDetailsProviderManager field of an
 * ApplianceAmazonSetupViewItem. attach resolves the dependency by its key, getDependencies reports
 * it to the graph, and injectMembers copies the provided instance into the field.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ApplianceAmazonSetupViewItem$$InjectAdapter extends Binding<ApplianceAmazonSetupViewItem> implements MembersInjector<ApplianceAmazonSetupViewItem> {
  private Binding<AmazonDetailsProviderManager> mAmazonDetailsProviderManager;

  public ApplianceAmazonSetupViewItem$$InjectAdapter() {
    // A null provide key with a members key means this binding only injects fields into existing
    // objects and never constructs one; false marks it as not a singleton.
    super(null, "members/com.ralrivia.android.smartgrid.view.listitem.ApplianceAmazonSetupViewItem", false, ApplianceAmazonSetupViewItem.class);
  }

  @Override
  public final void attach(Linker linker) {
    mAmazonDetailsProviderManager = (Binding<AmazonDetailsProviderManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", ApplianceAmazonSetupViewItem.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectAdapterBindings) {
    injectAdapterBindings.add(mAmazonDetailsProviderManager);
  }

  @Override
  public final void injectMembers(ApplianceAmazonSetupViewItem object) {
    object.mAmazonDetailsProviderManager = mAmazonDetailsProviderManager.get();
  }

}
