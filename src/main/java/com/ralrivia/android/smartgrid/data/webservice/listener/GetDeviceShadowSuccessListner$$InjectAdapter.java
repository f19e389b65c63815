/*
 * Dagger members-injection binding for GetDeviceShadowSuccessListner. attach asks the linker for a
 * Context binding and for the members binding of SmartSuccessListener. getDependencies reports
 * both bindings as members-injection dependencies. injectMembers fills mContext and then delegates
 * to the superclass binding, so attach must run before any injection; until then both fields are
 * null.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class GetDeviceShadowSuccessListner$$InjectAdapter extends Binding<GetDeviceShadowSuccessListner> implements MembersInjector<GetDeviceShadowSuccessListner> {
  private Binding<Context> mContext;
  private Binding<SmartSuccessListener> supertype;

  public GetDeviceShadowSuccessListner$$InjectAdapter() {
    super(null, "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetDeviceShadowSuccessListner", false, GetDeviceShadowSuccessListner.class);
  }

  @Override
  public final void attach(Linker linker) {
    mContext = (Binding<Context>) linker.requestBinding("android.content.Context", GetDeviceShadowSuccessListner.class, getClass().getClassLoader());
    supertype = (Binding<SmartSuccessListener>) linker.requestBinding("members/com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener", GetDeviceShadowSuccessListner.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final void injectMembers(GetDeviceShadowSuccessListner object) {
    object.mContext = mContext.get();
    // Runs after the subclass field is set, so the fields declared in SmartSuccessListener are
    // filled from the superclass binding rather than here.
    supertype.injectMembers(object);
  }

}
