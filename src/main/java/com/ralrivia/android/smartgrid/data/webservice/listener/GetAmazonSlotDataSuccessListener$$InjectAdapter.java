/*
 * Dagger members injector for `GetAmazonSlotDataSuccessListener`. It requests a Context binding
 * and the `SmartErrorListener` members binding, declares both as member dependencies, and injects
 * the own field before the superclass fields.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class GetAmazonSlotDataSuccessListener$$InjectAdapter extends Binding<GetAmazonSlotDataSuccessListener> implements MembersInjector<GetAmazonSlotDataSuccessListener> {
    private Binding<Context> mContext;
    private Binding<SmartErrorListener> supertype;

    public GetAmazonSlotDataSuccessListener$$InjectAdapter() {
        // The provide key is null, so this binding injects into an existing listener and never
        // creates one.
        super((String) null, "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonSlotDataSuccessListener", false, GetAmazonSlotDataSuccessListener.class);
    }

    @Override
    public final void attach(Linker linker) {
        this.mContext = (Binding<Context>) linker.requestBinding("android.content.Context", GetAmazonSlotDataSuccessListener.class, getClass().getClassLoader());
        // The members key of `SmartErrorListener` lets the superclass fields be injected by its
        // own adapter.
        this.supertype = (Binding<SmartErrorListener>) linker.requestBinding("members/com.ralrivia.android.smartgrid.data.webservice.listener.SmartErrorListener", GetAmazonSlotDataSuccessListener.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.mContext);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public final void injectMembers(GetAmazonSlotDataSuccessListener object) {
        // The listener's `mContext` is assigned first, and the inherited members are injected
        // after it.
        object.mContext = this.mContext.get();
        this.supertype.injectMembers(object);
    }
}
