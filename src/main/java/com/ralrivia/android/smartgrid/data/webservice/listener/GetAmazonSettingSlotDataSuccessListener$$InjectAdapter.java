/*
 * Dagger members injector for `GetAmazonSettingSlotDataSuccessListener`. `attach` resolves the
 * Context binding and the `SmartErrorListener` members binding, `getDependencies` reports both,
 * and `injectMembers` uses them.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class GetAmazonSettingSlotDataSuccessListener$$InjectAdapter extends Binding<GetAmazonSettingSlotDataSuccessListener> implements MembersInjector<GetAmazonSettingSlotDataSuccessListener> {
    private Binding<Context> mContext;
    private Binding<SmartErrorListener> supertype;

    public GetAmazonSettingSlotDataSuccessListener$$InjectAdapter() {
        // A null provide key means this adapter only injects members. It does not construct the
        // listener, which is built by hand with its appliance id.
        super((String) null, "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonSettingSlotDataSuccessListener", false, GetAmazonSettingSlotDataSuccessListener.class);
    }

    @Override
    public final void attach(Linker linker) {
        this.mContext = (Binding<Context>) linker.requestBinding("android.content.Context", GetAmazonSettingSlotDataSuccessListener.class, getClass().getClassLoader());
        // The supertype binding injects the members declared on `SmartErrorListener`, so the
        // inherited fields are filled as well.
        this.supertype = (Binding<SmartErrorListener>) linker.requestBinding("members/com.ralrivia.android.smartgrid.data.webservice.listener.SmartErrorListener", GetAmazonSettingSlotDataSuccessListener.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.mContext);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public final void injectMembers(GetAmazonSettingSlotDataSuccessListener object) {
        // The own field is set first, then injection is handed to the superclass members.
        object.mContext = this.mContext.get();
        this.supertype.injectMembers(object);
    }
}
