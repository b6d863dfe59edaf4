package app.loaders;

import app.reporting.ErrorReporter;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import preferences.Preference;
import promotions.model.Promotion;
import purchase.PromotionsLoader;
import ru.syreno.data.model.promotions.Action;
import ru.syreno.data.model.promotions.Button;
import ru.syreno.data.model.promotions.Config;
import ru.syreno.data.model.promotions.PageId;
import ru.syreno.data.model.promotions.ViewParams;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.communication.Communication;
import ru.syreno.domain.interactor.InvalidPromotionException;

/**
 * Gives the first available promotion that can be shown as a communication, or nothing.
 */
public final class GetCommunicationInteractor implements kotlin.jvm.functions.Function0<Observable<Communication>> {
    public final PromotionsLoader promotionsLoader;
    public final Function0<Boolean> npsEnabled;
    public final ErrorReporter errorReporter;
    public final Preference<String> primaryItemHolder;
    public final Preference<String> secondaryItemHolder;
    /** The subscription options offered to the user: a promo id (null: the stored one) and a promo code. */
    public final kotlin.jvm.functions.Function2<String, String, Observable<List<? extends SubscriptionOption>>> userDataLoader;
    /** The promo code that the options are loaded with, or null. */
    public final javax.inject.Provider<String> profileProvider;

    public GetCommunicationInteractor(PromotionsLoader promotionsLoader, Function0<Boolean> npsEnabled, ErrorReporter errorReporter,
                                      Preference<String> primaryItemHolder, Preference<String> secondaryItemHolder) {
        this(promotionsLoader, npsEnabled, errorReporter, primaryItemHolder, secondaryItemHolder, null, null);
    }

    public GetCommunicationInteractor(PromotionsLoader promotionsLoader, Function0<Boolean> npsEnabled, ErrorReporter errorReporter,
                                      Preference<String> primaryItemHolder, Preference<String> secondaryItemHolder,
                                      kotlin.jvm.functions.Function2<String, String, Observable<List<? extends SubscriptionOption>>> userDataLoader,
                                      javax.inject.Provider<String> profileProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promotionsLoader, "promotionsLoader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npsEnabled, "npsEnabled");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        this.promotionsLoader = promotionsLoader;
        this.npsEnabled = npsEnabled;
        this.errorReporter = errorReporter;
        this.primaryItemHolder = primaryItemHolder;
        this.secondaryItemHolder = secondaryItemHolder;
        this.userDataLoader = userDataLoader;
        this.profileProvider = profileProvider;
    }

    @Override
    public Observable<Communication> invoke() {
        return promotionsLoader.invoke().flatMap(promotions -> {
            // Every promotion is checked, so each invalid one is reported; only the first
            // communication is used, in the input order.
            List<Communication> communications = new ArrayList<>();
            for (Promotion promotion : promotions) {
                Communication communication = toCommunication(promotion);
                if (communication != null) {
                    communications.add(communication);
                }
            }
            return communications.isEmpty() ? Observable.<Communication>empty() : Observable.just(communications.get(0));
        });
    }

    private Communication toCommunication(Promotion promotion) {
        String id = promotion.getId();
        Config config = promotion.getConfig();
        if (id == null || config == null) {
            return null;
        }
        boolean isNotification = isNotification(config);
        // A promotion is NPS only while the flag is on, its type is "NPS" and its view params
        // carry both a title and a text. Qualifying both ways makes it a NOTIFICATION.
        ViewParams params = config.getViewParams();
        boolean isNps = npsEnabled.invoke() && "NPS".equals(promotion.getType())
                && params != null && params.getTitle() != null && params.getText() != null;
        if (!isNotification && !isNps) {
            errorReporter.reportError(new InvalidPromotionException(promotion), null);
            return null;
        }
        // Without either token nobody is signed in, so a promotion with a logout button is not
        // shown. A null button list skips the check.
        List<Button> buttons = config.getButtons();
        if (buttons != null && isEmpty(primaryItemHolder) && isEmpty(secondaryItemHolder)) {
            for (Button button : buttons) {
                Action action = button.getAction();
                if (action instanceof Action.Page && ((Action.Page) action).getPageId() == PageId.LOGOUT) {
                    return null;
                }
            }
        }
        return new Communication(id, isNotification ? Communication.CommunicationType.NOTIFICATION : Communication.CommunicationType.NPS, config);
    }

    private static boolean isEmpty(Preference<String> holder) {
        return holder.getItem() == null;
    }

    /** A notification needs view params to show and at least one button to act on. */
    public static boolean isNotification(Config config) {
        return config.getViewParams() != null && config.getButtons() != null && !config.getButtons().isEmpty();
    }

    /** A config that names a subscription offer takes the texts it lacks from the user's option for it. */
    public boolean requiresUserData(Config config) {
        return userDataLoader != null && config.getViewParams() != null && config.getViewParams().getSubscription() != null;
    }

    /**
     * The config with the offer texts that it leaves out taken from the option of its subscription in
     * options (by subscription); the config's own texts stay.
     */
    public Config buildConfig(Config config, Map<String, SubscriptionOption> options) {
        ViewParams params = config.getViewParams();
        SubscriptionOption option = params == null || params.getSubscription() == null ? null : options.get(params.getSubscription());
        if (option == null) {
            return config;
        }
        ViewParams filled = params.copy(params.getType(), params.getBackgroundColor(), params.getBackgroundImage(),
                params.getForegroundImage(), params.getPreTitle(), params.getTitle(),
                orElse(params.getDescription(), option.getDescription()), orElse(params.getOfferText(), option.getOfferText()),
                orElse(params.getOfferSubtext(), option.getOfferSubtext()), params.getSubscription(), params.getText(),
                params.getSubText(), orElse(params.getButtonText(), option.getButtonText()));
        return config.copy(filled, config.getButtons());
    }

    private static String orElse(String value, String fallback) {
        return value != null ? value : fallback;
    }
}
