/*
 * Supplies SharedPreferences-backed preference objects to the injection graph, and also the
 * SharedPreferences instance itself. The constructor stores a module and one provider together
 * with an index, and get() switches on that index to pick one of 28 outcomes. For every index
 * except 18, get() fetches a SharedPreferences from the provider, null-checks it and the module,
 * and wraps it in a new object of the chosen type. For index 18 the same provider must yield a
 * Context instead, and a fixed preferences file is opened from it. The module is never used beyond
 * its null check.
 */
package app.di5;

import android.content.Context;
import android.content.SharedPreferences;

import inject.Provider;
import app.preferences.ActiveUserSubprofileIdPreference;
import app.preferences.AspectRatioCorrectedPreference;
import app.preferences.AuthTokenPreference;
import app.preferences.AuthTokensForLogoutPreference;
import app.preferences.ContinueWatchingHintShownPreference;
import app.preferences.DeviceIdPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.DeviceTokensForLogoutPreference;
import app.preferences.YandexDnsFallbackPreference;
import app.preferences.DtDeauthorizationShownPreference;
import preferences.FreeUserNotificationsCountPreference;
import preferences.FrontConfigPreference;
import app.preferences.MusicDeepdiveAddTrackShownPreference;
import app.preferences.MusicDeepdiveHintShownPreference;
import app.preferences.MusicWelcomeShownPreference;
import app.preferences.NextAppUpdateCheckTimePreference;
import app.preferences.SelectUserProfileCountPreference;
import app.preferences.SportPageShownPreference;
import app.preferences.YandexSslTrustFactoryPreference;
import app.preferences.SubscriptionPromocodePreference;
import app.preferences.SubscriptionPromocodeShowDatePreference;
import app.preferences.UserDisabledSubprofileFocusCountPreference;
import app.preferences.UserSubprofileLoginCountPreference;
import app.preferences.UserSubprofileLogoutHintShownPreference;
import app.preferences.WatchNextFlags;
import app.preferences.WatchedContentIdPreference;
import app.preferences.WatchedContentPositionPreference;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PreferencesFactory implements dagger.internal.Factory {

    /**
     * Declared as a SharedPreferences provider, but for index 18 its value is cast to Context. The
     * caller must therefore pass a provider of the type that the chosen index expects.
     */
    public final Provider<SharedPreferences> SharedPreferences;
    /**
     * Only ever null-checked in get(); no branch calls anything on it.
     */
    public final PaymentViewModel module;

    /**
     * Values 0 to 26 select their own case in get(). Any other value, negative or 27 and above,
     * builds an YandexSslTrustFactoryPreference.
     */
    public final int index;


    /**
     * Every branch of this switch stores the same two references. Construction therefore accepts
     * any int, and the index takes effect only in get().
     */
    public PreferencesFactory(PaymentViewModel module, Provider provider2,int index) {
        this.index=index;

        switch (index){
            case 1:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 2:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 3:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 4:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 5:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 6:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 7:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 8:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 9:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 10:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 11:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 12:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 13:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 14:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 15:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 16:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 17:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 18:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 19:
                this.module = module;
                this.SharedPreferences = provider2;

                break;

            case 20:
                this.module = module;
                this.SharedPreferences = provider2;

                break;
            case 21:
                this.module = module;
                this.SharedPreferences = provider2;
                break;

            case 22:
                this.module = module;
                this.SharedPreferences = provider2;
                break;
            case 23:
                this.module = module;
                this.SharedPreferences = provider2;
                break;
            case 24:
                this.module = module;
                this.SharedPreferences = provider2;
                break;
            case 25:
                this.module = module;
                this.SharedPreferences = provider2;
                break;
            case 26:
                this.module = module;
                this.SharedPreferences = provider2;
                break;

            default:
                this.module = module;
                this.SharedPreferences = provider2;
                break;
        }

    }



    /**
     * The provider is called anew on each invocation, so each object built reflects whatever the
     * provider returns at that moment.
     */
    @Override
    public Object get() {
        // Starts as null, but every branch assigns it before breaking.
        Object o=null;
        // Cases 0 to 17 and 19 to 26 follow one order: fetch the preferences, check the module,
        // check the preferences under the name sharedPreferences, then construct. Each call
        // returns a new object.
        switch(this.index){

            case 0:
                PaymentViewModel activeUserSubprofileIdPreferenceModule = this.module;
                // A provider whose value is not a SharedPreferences fails here with
                // ClassCastException; this happens, for example, if the Context provider meant for
                // index 18 is paired with index 0.
                SharedPreferences activeUserSubprofileIdSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                // The module is checked after the provider has been called, so a null module is
                // detected only after that fetch.
                Objects.requireNonNull(activeUserSubprofileIdPreferenceModule);
                Intrinsics.checkNotNullParameter(activeUserSubprofileIdSharedPreferences, "sharedPreferences");
                o = new ActiveUserSubprofileIdPreference(activeUserSubprofileIdSharedPreferences);
                break;
            case 1:
                PaymentViewModel aspectRatioCorrectedPreferenceModule = this.module;
                // Only the local names differ from case 0. A change to the fetch-check-construct
                // order must be repeated in every other non-18 case and in the default.
                SharedPreferences sharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(aspectRatioCorrectedPreferenceModule);
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                o = new AspectRatioCorrectedPreference(sharedPreferences);
                break;
            case 2:
                PaymentViewModel authTokenPreferenceModule = this.module;
                SharedPreferences authTokenSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(authTokenPreferenceModule);
                Intrinsics.checkNotNullParameter(authTokenSharedPreferences, "sharedPreferences");
                // AuthTokenPreference (index 2) and AuthTokensForLogoutPreference (index 3) are
                // separate objects, each built over whatever SharedPreferences the provider
                // returns.
                o = new AuthTokenPreference(authTokenSharedPreferences);
                break;
            case 3:
                PaymentViewModel authTokensForLogoutPreferenceModule = this.module;
                SharedPreferences authTokensSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(authTokensForLogoutPreferenceModule);
                Intrinsics.checkNotNullParameter(authTokensSharedPreferences, "sharedPreferences");
                // This type is one of the inputs that LogoutHelperFactory's AccountRemovalTask
                // branch fetches from its providers.
                o = new AuthTokensForLogoutPreference(authTokensSharedPreferences);
                break;
            case 4:
                PaymentViewModel continueWatchingHintShownPreferenceModule = this.module;
                SharedPreferences continueWatchingSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(continueWatchingHintShownPreferenceModule);
                Intrinsics.checkNotNullParameter(continueWatchingSharedPreferences, "sharedPreferences");
                // Like every case, a null from the provider is rejected before the constructor
                // runs, and the failure names the parameter sharedPreferences.
                o = new ContinueWatchingHintShownPreference(continueWatchingSharedPreferences);
                break;
            case 5:
                PaymentViewModel deviceIdPreferenceModule = this.module;
                SharedPreferences deviceIdSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(deviceIdPreferenceModule);
                Intrinsics.checkNotNullParameter(deviceIdSharedPreferences, "sharedPreferences");
                // Each get() for index 5 returns a distinct DeviceIdPreference instance.
                o = new DeviceIdPreference(deviceIdSharedPreferences);
                break;
            case 6:
                PaymentViewModel deviceTokenPreferenceModule = this.module;
                SharedPreferences deviceTokenSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(deviceTokenPreferenceModule);
                Intrinsics.checkNotNullParameter(deviceTokenSharedPreferences, "sharedPreferences");
                // DefaultLogoutHelper, built by LogoutHelperFactory index 0, takes a
                // DeviceTokenPreference as its second argument.
                o = new DeviceTokenPreference(deviceTokenSharedPreferences);
                break;
            case 7:
                PaymentViewModel deviceTokensForLogoutPreferenceModule = this.module;
                SharedPreferences deviceSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(deviceTokensForLogoutPreferenceModule);
                Intrinsics.checkNotNullParameter(deviceSharedPreferences, "sharedPreferences");
                // Index 7 pairs with index 3: AccountRemovalTask takes both logout token
                // preferences as its first two arguments.
                o = new DeviceTokensForLogoutPreference(deviceSharedPreferences);
                break;
            case 8:
                PaymentViewModel userDisabledSubprofileFocusCountPreferenceModule = this.module;
                SharedPreferences userDisabledSubprofileFocusCountSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(userDisabledSubprofileFocusCountPreferenceModule);
                Intrinsics.checkNotNullParameter(userDisabledSubprofileFocusCountSharedPreferences, "sharedPreferences");
                // For example, a factory constructed with index 8 returns, on each get(), a new
                // UserDisabledSubprofileFocusCountPreference wrapping the provider's
                // SharedPreferences.
                o = new UserDisabledSubprofileFocusCountPreference(userDisabledSubprofileFocusCountSharedPreferences);
                break;
            case 9:
                PaymentViewModel dtDeauthorizationShownPreferenceModule = this.module;
                SharedPreferences dtDeauthorizationShownSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(dtDeauthorizationShownPreferenceModule);
                Intrinsics.checkNotNullParameter(dtDeauthorizationShownSharedPreferences, "sharedPreferences");
                o = new DtDeauthorizationShownPreference(dtDeauthorizationShownSharedPreferences);
                break;
            case 10:
                PaymentViewModel eventTokenHolderPreferenceModule = this.module;
                SharedPreferences eventTokenHolderSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(eventTokenHolderPreferenceModule);
                Intrinsics.checkNotNullParameter(eventTokenHolderSharedPreferences, "sharedPreferences");
                // Indices 10 and 11 build the two MusicDeepdive preference types, each over the
                // same provider's SharedPreferences.
                o = new MusicDeepdiveAddTrackShownPreference(eventTokenHolderSharedPreferences);
                break;
            case 11:
                PaymentViewModel expInfoServicePreferenceModule = this.module;
                SharedPreferences expInfoServiceSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(expInfoServicePreferenceModule);
                Intrinsics.checkNotNullParameter(expInfoServiceSharedPreferences, "sharedPreferences");
                o = new MusicDeepdiveHintShownPreference(expInfoServiceSharedPreferences);
                break;
            case 12:
                PaymentViewModel filmContentsCacheExpirePreferenceModule = this.module;
                SharedPreferences fileContentsCacheExpireSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(filmContentsCacheExpirePreferenceModule);
                Intrinsics.checkNotNullParameter(fileContentsCacheExpireSharedPreferences, "sharedPreferences");
                // WatchNextFlags is the type built for index 12. It is constructed the same way as
                // the Preference types, from the SharedPreferences alone.
                o = new WatchNextFlags(fileContentsCacheExpireSharedPreferences);
                break;
            case 13:
                PaymentViewModel freeUserNotificationsCountPreferenceModule = this.module;
                SharedPreferences freeUserSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(freeUserNotificationsCountPreferenceModule);
                Intrinsics.checkNotNullParameter(freeUserSharedPreferences, "sharedPreferences");
                // FreeUserNotificationsCountPreference and FrontConfigPreference (index 14) come
                // from the preferences package rather than app.preferences, but are wired the same
                // way.
                o = new FreeUserNotificationsCountPreference(freeUserSharedPreferences);
                break;
            case 14:
                PaymentViewModel frontConfigPreferenceModule = this.module;
                SharedPreferences frontConfigSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(frontConfigPreferenceModule);
                Intrinsics.checkNotNullParameter(frontConfigSharedPreferences, "sharedPreferences");
                o = new FrontConfigPreference(frontConfigSharedPreferences);
                break;
            case 15:
                PaymentViewModel musicWelcomeShownPreferenceModule = this.module;
                SharedPreferences musicWelcomeSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(musicWelcomeShownPreferenceModule);
                Intrinsics.checkNotNullParameter(musicWelcomeSharedPreferences, "sharedPreferences");
                // The module check comes before the preferences check, so if both are null the
                // module is the one reported.
                o = new MusicWelcomeShownPreference(musicWelcomeSharedPreferences);
                break;


            case 16:
                PaymentViewModel nextAppUpdateCheckTimePreferenceModule = this.module;
                SharedPreferences nextAppUpdateCheckTimeSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(nextAppUpdateCheckTimePreferenceModule);
                Intrinsics.checkNotNullParameter(nextAppUpdateCheckTimeSharedPreferences, "sharedPreferences");
                // The factory supplies only the storage to NextAppUpdateCheckTimePreference and
                // writes no initial value.
                o = new NextAppUpdateCheckTimePreference(nextAppUpdateCheckTimeSharedPreferences);
                break;
            case 17:
                PaymentViewModel preferencesModule = this.module;
                SharedPreferences selectUserProfileCountSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(preferencesModule);
                Intrinsics.checkNotNullParameter(selectUserProfileCountSharedPreferences, "sharedPreferences");
                // Index 17 is the last case before index 18, whose provider contract differs.
                o = new SelectUserProfileCountPreference(selectUserProfileCountSharedPreferences);
                break;

            case 18:
                // this index provides the SharedPreferences themselves from a Context
                PaymentViewModel preferencesModule2=this.module;
                // Here the provider's value must be a Context. A SharedPreferences provider paired
                // with index 18 makes this cast fail with ClassCastException.
                Context ottPre = (Context) this.SharedPreferences.get();
                Objects.requireNonNull(preferencesModule2);
                Intrinsics.checkNotNullParameter(ottPre, "context");
                // Mode 0 equals Context.MODE_PRIVATE, as the check message on the next line
                // records. The file name is fixed, so every call for this index returns
                // preferences backed by the same file.
                SharedPreferences ottSharedPreferences = ottPre.getSharedPreferences("ott_preferences", 0);
                // This verifies that the platform call did not return null; the message text only
                // labels the failure.
                Intrinsics.checkNotNullExpressionValue(ottSharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                o = ottSharedPreferences;
                break;

            case 19:
                PaymentViewModel sportPageShownPreferenceModule = this.module;
                SharedPreferences sportPageSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(sportPageShownPreferenceModule);
                Intrinsics.checkNotNullParameter(sportPageSharedPreferences, "sharedPreferences");
                // From index 19 on, the cases again expect a SharedPreferences provider.
                o = new SportPageShownPreference(sportPageSharedPreferences);
                break;
            case 20:
                PaymentViewModel subscriptionPromocodePreferenceModule=this.module;
                SharedPreferences subscriptionPromocodeSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(subscriptionPromocodePreferenceModule);
                Intrinsics.checkNotNullParameter(subscriptionPromocodeSharedPreferences, "sharedPreferences");
                // SubscriptionPromocodePreference (20) and SubscriptionPromocodeShowDatePreference
                // (21) are built as independent objects; nothing here ties their stored values
                // together.
                o = new SubscriptionPromocodePreference(subscriptionPromocodeSharedPreferences);
                break;
            case 21:
                PaymentViewModel subscriptionPromocodeShowDatePreferenceModule=this.module;
                SharedPreferences subscriptionPromocodeShowDateSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(subscriptionPromocodeShowDatePreferenceModule);
                Intrinsics.checkNotNullParameter(subscriptionPromocodeShowDateSharedPreferences, "sharedPreferences");
                o = new SubscriptionPromocodeShowDatePreference(subscriptionPromocodeShowDateSharedPreferences);
                break;
            case 22:
                PaymentViewModel userSubprofileLoginCountPreferenceModule=this.module;
                SharedPreferences userSubprofileLoginCountSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(userSubprofileLoginCountPreferenceModule);
                Intrinsics.checkNotNullParameter(userSubprofileLoginCountSharedPreferences, "sharedPreferences");
                // Indices 22 and 23 build the two user-subprofile preference types, each call
                // producing a fresh wrapper around the provided SharedPreferences.
                o = new UserSubprofileLoginCountPreference(userSubprofileLoginCountSharedPreferences);

                break;
            case 23:
                PaymentViewModel  userSubprofileLogoutHintShownPreferenceModule=this.module;
                SharedPreferences userSubprofileLogoutHintShownSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(userSubprofileLogoutHintShownPreferenceModule);
                Intrinsics.checkNotNullParameter(userSubprofileLogoutHintShownSharedPreferences, "sharedPreferences");
                o = new UserSubprofileLogoutHintShownPreference(userSubprofileLogoutHintShownSharedPreferences);
                break;
            case 24:
                PaymentViewModel watchedContentIdPreferenceModule = this.module;
                SharedPreferences watchedContentIdSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(watchedContentIdPreferenceModule);
                Intrinsics.checkNotNullParameter(watchedContentIdSharedPreferences, "sharedPreferences");
                // WatchedContentIdPreference (24) and WatchedContentPositionPreference (25) are
                // likewise independent objects over the provided preferences.
                o = new WatchedContentIdPreference(watchedContentIdSharedPreferences);
                break;
            case 25:
                PaymentViewModel watchedContentPositionPreferenceModule = this.module;
                SharedPreferences watchedContentPositionSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(watchedContentPositionPreferenceModule);
                Intrinsics.checkNotNullParameter(watchedContentPositionSharedPreferences, "sharedPreferences");
                o = new WatchedContentPositionPreference(watchedContentPositionSharedPreferences);
                break;
            case 26:
                PaymentViewModel dnsFallbackPreferenceModule = this.module;
                SharedPreferences dnsSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(dnsFallbackPreferenceModule);
                Intrinsics.checkNotNullParameter(dnsSharedPreferences, "sharedPreferences");
                // YandexDnsFallbackPreference here, and YandexSslTrustFactoryPreference in the
                // default, both take only the SharedPreferences.
                o = new YandexDnsFallbackPreference(dnsSharedPreferences);
                break;
            // Reached for every index without its own case. A mistyped index therefore builds an
            // YandexSslTrustFactoryPreference instead of failing.
            default:

                PaymentViewModel sslTrustFactoryPreferenceModule = this.module;
                // The default needs a SharedPreferences provider, like cases 0 to 17, not the
                // Context provider that index 18 uses.
                SharedPreferences sslSharedPreferences = (SharedPreferences) this.SharedPreferences.get();
                Objects.requireNonNull(sslTrustFactoryPreferenceModule);
                Intrinsics.checkNotNullParameter(sslSharedPreferences, "sharedPreferences");
                o = new YandexSslTrustFactoryPreference(sslSharedPreferences);
                break;
        }

        // Non-null on every path: each branch assigns either a new object or, for index 18, a
        // value already checked for null.
        return o;
    }
}
