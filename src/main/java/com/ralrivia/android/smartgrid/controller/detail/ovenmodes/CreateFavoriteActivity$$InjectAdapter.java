/*
 * Dagger binding that builds and field-injects CreateFavoriteActivity. attach looks up the
 * MercuryStore binding and the WhirlpoolActivity members binding from the linker, and
 * getDependencies reports both as members-injection dependencies. get or injectMembers then sets
 * mMercuryStore and passes the object to the parent's injector. attach must run before get or
 * injectMembers, because both read the bindings it stores.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger Injection
 *
 */
public final class CreateFavoriteActivity$$InjectAdapter extends Binding<CreateFavoriteActivity> implements MembersInjector<CreateFavoriteActivity>, Provider<CreateFavoriteActivity> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolActivity> whirlpoolActivityBinding;

  public CreateFavoriteActivity$$InjectAdapter() {
    // The first key is non-null, so this binding can provide whole instances as well as inject
    // fields. The false flag leaves it unscoped, so each get builds a new activity.
    super("com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateFavoriteActivity", "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateFavoriteActivity", false, CreateFavoriteActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CreateFavoriteActivity.class, getClass().getClassLoader());
    whirlpoolActivityBinding = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", CreateFavoriteActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(whirlpoolActivityBinding);
  }

  @Override
  public CreateFavoriteActivity get() {
    CreateFavoriteActivity result = new CreateFavoriteActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CreateFavoriteActivity object) {
    object.mMercuryStore = mMercuryStore.get();
    // This runs after the activity's own field is set, so the fields inherited from
    // WhirlpoolActivity are filled by the parent's binding.
    whirlpoolActivityBinding.injectMembers(object);
  }

}
