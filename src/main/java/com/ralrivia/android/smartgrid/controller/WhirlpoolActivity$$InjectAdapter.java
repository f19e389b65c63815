/*
 * Dagger 1 members-injection binding for WhirlpoolActivity. The linker first calls attach to
 * resolve one binding per injected dependency. getDependencies then reports those bindings so the
 * graph can link them. injectMembers copies each binding's value into the matching field of an
 * existing activity. The order matters: the binding fields stay null until attach runs, so
 * injectMembers would throw a NullPointerException before it.
 */
package com.ralrivia.android.smartgrid.controller;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class WhirlpoolActivity$$InjectAdapter extends Binding<WhirlpoolActivity> implements MembersInjector<WhirlpoolActivity> {
    private Binding<AccountManager> mAccountManager;
    private Binding<AmazonDetailsProviderManager> mAmazonDetailsProviderManager;
    private Binding<ApplianceManager> mApplianceManager;
    private Binding<SmartApplication> mApplication;
    private Binding<MercuryStore> mMercuryStore;
    private Binding<PreferenceManager> mPreferenceManager;
    private Binding<TokenManager> mTokenManager;
    /**
     * Members binding of the superclass, used to continue injection into AppCompatActivity once
     * this class's own fields are set.
     */
    private Binding<AppCompatActivity> supertype;

    public WhirlpoolActivity$$InjectAdapter() {
        // The null provide key means this binding cannot create a WhirlpoolActivity, only inject
        // one. false marks it as not a singleton, and the class is recorded as the requirer.
        super(null, "members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", false, WhirlpoolActivity.class);
    }

    public final void attach(Linker linker) {
        this.mApplianceManager = (Binding) linker.requestBinding("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager", WhirlpoolActivity.class, getClass().getClassLoader());
        this.mTokenManager = (Binding) linker.requestBinding("com.ralrivia.android.smartgrid.data.token.TokenManager", WhirlpoolActivity.class, getClass().getClassLoader());
        this.mApplication = (Binding) linker.requestBinding("com.ralrivia.android.smartgrid.SmartApplication", WhirlpoolActivity.class, getClass().getClassLoader());
        this.mMercuryStore = (Binding) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", WhirlpoolActivity.class, getClass().getClassLoader());
        this.mAccountManager = (Binding) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", WhirlpoolActivity.class, getClass().getClassLoader());
        this.mPreferenceManager = (Binding) linker.requestBinding("com.ralrivia.android.smartgrid.data.preferences.PreferenceManager", WhirlpoolActivity.class, getClass().getClassLoader());
        this.mAmazonDetailsProviderManager = (Binding) linker.requestBinding("com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", WhirlpoolActivity.class, getClass().getClassLoader());
        // The "members/" prefix requests the superclass's members injector rather than a provider.
        // The extra false and true flags mean it need not have injectable members and is treated
        // as a library binding.
        this.supertype = (Binding) linker.requestBinding("members/androidx.appcompat.app.AppCompatActivity", WhirlpoolActivity.class, getClass().getClassLoader(), false, true);
    }

    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All eight bindings go into the members-injection set and none into the get set, since
        // this adapter never provides an instance.
        injectMembersBindings.add(this.mApplianceManager);
        injectMembersBindings.add(this.mTokenManager);
        injectMembersBindings.add(this.mApplication);
        injectMembersBindings.add(this.mMercuryStore);
        injectMembersBindings.add(this.mAccountManager);
        injectMembersBindings.add(this.mPreferenceManager);
        injectMembersBindings.add(this.mAmazonDetailsProviderManager);
        injectMembersBindings.add(this.supertype);
    }

    public final void injectMembers(WhirlpoolActivity object) {
        // Fields are assigned directly, so they must stay non-private in WhirlpoolActivity, which
        // shares this package.
        object.mApplianceManager = this.mApplianceManager.get();
        object.mTokenManager = this.mTokenManager.get();
        object.mApplication = this.mApplication.get();
        object.mMercuryStore = this.mMercuryStore.get();
        object.mAccountManager = this.mAccountManager.get();
        object.mPreferenceManager = this.mPreferenceManager.get();
        object.mAmazonDetailsProviderManager = this.mAmazonDetailsProviderManager.get();
        // Superclass members are injected last, after every field of this class.
        this.supertype.injectMembers(object);
    }
}
