/*
 * Builds Gson-backed preference objects for the injection graph. The constructor stores a module,
 * a SharedPreferences provider and a Gson provider, and the index it receives decides which type
 * get() constructs from them. Every call to get() fetches fresh values from both providers,
 * null-checks them and the module, and returns a new object. The module is used for nothing beyond
 * that check.
 */
package app.di5;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import inject.Provider;
import app.preferences.ExpDefaultsPreferenceSet;
import app.preferences.ExpInfosPreferenceSet;
import app.preferences.PartnerBindingsPreference;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class GsonPreferencesFactory implements dagger.internal.Factory {


    public final Provider<SharedPreferences> SharedPreferences;
    public final PaymentViewModel module;
    /**
     * Fixed at construction. get() gives 0 and 1 their own cases and treats every other value
     * alike.
     */
    public final int index;
    public final Provider<Gson> gsonProvider;

    public GsonPreferencesFactory(PaymentViewModel module, Provider provider,Provider provider2,int index) {
        this.index=index;
        // Every branch stores the same three references, so the index matters only later, in
        // get().
        switch (index){
            case 1:
                this.module = module;
                this.SharedPreferences = provider;
                this.gsonProvider = provider2;
                break;
            case 2:
                this.module = module;
                this.SharedPreferences = provider;
                this.gsonProvider = provider2;
                break;
            default:
                this.module = module;
                this.SharedPreferences = provider;
                this.gsonProvider = provider2;
                break;
        }

    }

    @Override
    public Object get(){

        Object o=null;

        // Index 1 builds ExpInfosPreferenceSet and index 0 builds ExpDefaultsPreferenceSet. The
        // default sits between them in source but still catches only unmatched values, so 2 or -1
        // build PartnerBindingsPreference.
        switch(this.index){
            case 1:
                GsonPreferencesFactory factory=this;
                PaymentViewModel expInfoServicePreferenceModule=factory.module;
                SharedPreferences sharedPreferences = (SharedPreferences) factory.SharedPreferences.get();
                Gson gson = factory.gsonProvider.get();
                Objects.requireNonNull(expInfoServicePreferenceModule);
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                Intrinsics.checkNotNullParameter(gson, "gson");
                Object expInfosPreferenceSet = new ExpInfosPreferenceSet(sharedPreferences, gson);
                o=expInfosPreferenceSet;
                break;

            default:
                GsonPreferencesFactory partnerBindingFactory = this;
                PaymentViewModel partnerBindingsPreferenceModule=partnerBindingFactory.module;
                SharedPreferences partnerBindingSharedPreferences = (SharedPreferences) partnerBindingFactory.SharedPreferences.get();
                Gson partnerBindingGson = partnerBindingFactory.gsonProvider.get();
                Objects.requireNonNull(partnerBindingsPreferenceModule);
                Intrinsics.checkNotNullParameter(partnerBindingSharedPreferences, "sharedPreferences");
                Intrinsics.checkNotNullParameter(partnerBindingGson, "gson");
                // Each call creates a separate PartnerBindingsPreference; nothing is cached in the
                // factory. LogoutHelperFactory's AccountRemovalTask branch takes this type through
                // a Lazy.
                Object partnerBindingsPreference = new PartnerBindingsPreference(partnerBindingSharedPreferences, partnerBindingGson);
                o=partnerBindingsPreference;
                break;

            case 0:
                GsonPreferencesFactory expDefaultsFactory=this;
                PaymentViewModel expDefaultsPreferenceModule=expDefaultsFactory.module;
                SharedPreferences expDefaultSharedPreferences = (SharedPreferences) expDefaultsFactory.SharedPreferences.get();
                Gson expDefaultsGson = expDefaultsFactory.gsonProvider.get();

                // Both providers have already been called above, so a null module is detected only
                // after their values were fetched.
                Objects.requireNonNull(expDefaultsPreferenceModule);
                Intrinsics.checkNotNullParameter(expDefaultSharedPreferences, "sharedPreferences");
                Intrinsics.checkNotNullParameter(expDefaultsGson, "gson");
                Object expDefaultsPreferenceSet = new ExpDefaultsPreferenceSet(expDefaultSharedPreferences, expDefaultsGson);
                o=expDefaultsPreferenceSet;
                break;

        }

        return o;
    }


}
