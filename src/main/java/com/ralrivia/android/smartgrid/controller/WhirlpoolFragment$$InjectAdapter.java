/*
 * Dagger members-injection adapter for WhirlpoolFragment. The linker calls attach first to resolve
 * one binding per injected field, plus one for the Fragment superclass. getDependencies then
 * reports those bindings for graph validation. injectMembers copies each binding's instance into
 * the fragment's fields and finally delegates to the superclass binding. attach must run before
 * either of the other two methods, because every binding field starts out null.
 */
package com.ralrivia.android.smartgrid.controller;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.YummlyMercuryStore;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injection class to provide dependencies for {@link WhirlpoolFragment} fields.
 */
public final class WhirlpoolFragment$$InjectAdapter extends Binding<WhirlpoolFragment> implements MembersInjector<WhirlpoolFragment> {
    /**
     * Each of these fields holds the binding for the WhirlpoolFragment field of the same name, and
     * each stays null until attach fills it.
     */
    private Binding<SmartApplication> mApplication;
    private Binding<MercuryStore> mMercuryStore;
    private Binding<YummlyMercuryStore> mYummlyMercuryStore;
    private Binding<PreferenceManager> mPreferenceManager;
    private Binding<AmazonDetailsProviderManager> mAmazonDetailsProviderManager;
    private Binding<AccountManager> mAccountManager;
    private Binding<TokenManager> mTokenManager;
    private Binding<ApplianceManager> mApplianceManager;
    /**
     * Binding that injects whatever members Fragment itself declares; it is applied after this
     * class's own fields.
     */
    private Binding<Fragment> supertype;

    /**
     * A null provide key means this adapter never constructs a WhirlpoolFragment, which is
     * abstract; it only injects into an instance created elsewhere, and false marks the binding as
     * not a singleton.
     */
    public WhirlpoolFragment$$InjectAdapter() {
        super(
                null,
                "members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment",
                false,
                WhirlpoolFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(final Linker linker) {
        // Each key is the fully qualified class name of the field's type, and
        // WhirlpoolFragment.class is recorded as the class that requires the binding.
        mApplication = (Binding<SmartApplication>) linker.requestBinding("com.ralrivia.android.smartgrid.SmartApplication", WhirlpoolFragment.class, getClass().getClassLoader());
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", WhirlpoolFragment.class, getClass().getClassLoader());
        mYummlyMercuryStore = (Binding<YummlyMercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.YummlyMercuryStore", WhirlpoolFragment.class, getClass().getClassLoader());
        mPreferenceManager = (Binding<PreferenceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.preferences.PreferenceManager", WhirlpoolFragment.class, getClass().getClassLoader());
        mAmazonDetailsProviderManager = (Binding<AmazonDetailsProviderManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", WhirlpoolFragment.class, getClass().getClassLoader());
        mAccountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", WhirlpoolFragment.class, getClass().getClassLoader());
        mTokenManager = (Binding<TokenManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.token.TokenManager", WhirlpoolFragment.class, getClass().getClassLoader());
        mApplianceManager = (Binding<ApplianceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager", WhirlpoolFragment.class, getClass().getClassLoader());
        // The members/ prefix asks for a members-injection binding rather than a provider, and the
        // trailing false means Fragment need not declare any @Inject members of its own.
        supertype = (Binding<Fragment>) linker.requestBinding("members/androidx.fragment.app.Fragment", WhirlpoolFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Every binding goes into injectMembers and none into get, which matches an adapter that only
     * fills fields and never provides an instance.
     */
    @Override
    public void getDependencies(final Set<Binding<?>> get, final Set<Binding<?>> injectMembers) {
        injectMembers.add(mApplication);
        injectMembers.add(mMercuryStore);
        injectMembers.add(mYummlyMercuryStore);
        injectMembers.add(mPreferenceManager);
        injectMembers.add(mAmazonDetailsProviderManager);
        injectMembers.add(mAccountManager);
        injectMembers.add(mTokenManager);
        injectMembers.add(mApplianceManager);
        injectMembers.add(supertype);
    }

    /**
     * Fields are assigned directly, so the matching WhirlpoolFragment fields must not become
     * private, and the superclass members are injected last.
     */
    @Override
    public void injectMembers(final WhirlpoolFragment object) {
        object.mApplication = mApplication.get();
        object.mMercuryStore = mMercuryStore.get();
        object.mYummlyMercuryStore = mYummlyMercuryStore.get();
        object.mPreferenceManager = mPreferenceManager.get();
        object.mAmazonDetailsProviderManager = mAmazonDetailsProviderManager.get();
        object.mAccountManager = mAccountManager.get();
        object.mTokenManager = mTokenManager.get();
        object.mApplianceManager = mApplianceManager.get();
        supertype.injectMembers(object);
    }
}
