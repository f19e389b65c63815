/*
 * Dagger members injector for UpdateLoadMassSuccessListener. attach resolves one binding for
 * Context and one for the members of the SmartErrorListener supertype, and getDependencies reports
 * both so the object graph can validate them. injectMembers sets the listener's mContext and then
 * delegates to the supertype injector for inherited fields. attach must run before injectMembers,
 * because both bindings are null until it does.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<InjectsClass>} implementation which satisfies
 * dependencies by injecting field and methods.
 */
public final class UpdateLoadMassSuccessListener$$InjectAdapter extends Binding<UpdateLoadMassSuccessListener> implements MembersInjector<UpdateLoadMassSuccessListener> {

  private Binding<Context> mContext;
  private Binding<SmartErrorListener> supertype;

  public UpdateLoadMassSuccessListener$$InjectAdapter() {
    // The null provide key and the "members/" key make this a members-only binding: it can inject
    // an existing listener but cannot construct one.
    super(null, "members/com.ralrivia.android.smartgrid.data.webservice.listener.UpdateLoadMassSuccessListener", false, UpdateLoadMassSuccessListener.class);
  }

  @Override
  public final void attach(Linker linker) {
    mContext = (Binding<Context>) linker.requestBinding("android.content.Context", UpdateLoadMassSuccessListener.class, getClass().getClassLoader());
    supertype = (Binding<SmartErrorListener>) linker.requestBinding("members/com.ralrivia.android.smartgrid.data.webservice.listener.SmartErrorListener", UpdateLoadMassSuccessListener.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final void injectMembers(UpdateLoadMassSuccessListener object) {
    object.mContext = mContext.get();
    supertype.injectMembers(object);
  }

}
