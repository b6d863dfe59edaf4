/*
 * On every get(), this Dagger factory builds a new HdChildContentUnavailableDialogViewModelFactory
 * from the resolved activity, subprofile holder and subscription source.
 */
package app.di4;

import java.util.Objects;

import subscription.SubscriptionSource;
import subscription.ValueHolder;

import providers.Provider;

import ru.syreno.tv.hd.presentation.child.content.HdChildContentUnavailableDialogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HdChildContentPresenterFactory implements dagger.internal.Factory {
    public final HdChildContentModule module;
    public final Provider<HdChildContentUnavailableDialogActivity> activity;
    public final Provider<ValueHolder> activeUserSubprofileRepository;
    public final Provider<SubscriptionSource> userRepository;

    public HdChildContentPresenterFactory(HdChildContentModule module, Provider<HdChildContentUnavailableDialogActivity> activity, Provider<ValueHolder> activeUserSubprofileRepository, Provider<SubscriptionSource> userRepository) {
        this.module = module;
        this.activity = activity;
        this.activeUserSubprofileRepository = activeUserSubprofileRepository;
        this.userRepository = userRepository;
    }

    @Override
    public Object get() {
        HdChildContentModule module = this.module;
        // All three values are resolved before any check and are passed to the constructor in the
        // same order. A null module or null value throws before anything is built.
        HdChildContentUnavailableDialogActivity activity = this.activity.get();
        ValueHolder activeUserSubprofileRepository = this.activeUserSubprofileRepository.get();
        SubscriptionSource userRepository = this.userRepository.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        return new HdChildContentUnavailableDialogViewModelFactory(activity, activeUserSubprofileRepository, userRepository);
    }
}
