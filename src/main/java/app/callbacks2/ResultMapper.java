/*
 * Implements one reactive Function2 that serves six mapping callbacks, selected by a kind code.
 * Each constructor overload fixes the kind together with two captured values. apply reads first
 * and second according to kind and combines them with the incoming item. Depending on kind, it
 * packs values into a Pair or Triple, starts promocode activation or returns an error, starts
 * partner binding when needed, or builds a filmography list. The captured objects are held as
 * plain Object fields and cast back in each branch, so they must match the types the constructor
 * for that kind accepts.
 */
package app.callbacks2;

import com.yandex.passport.api.PassportUid;

import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;

import app.error.ValueHolder;
import app.functions2.CompositeMapper;
import app.functions2.DataMapper;
import app.payment.ValidateSubscriptionPromocodeResult;
import content.filmography.Filmography;
import kotlin.Unit;
import partner.CompletePartnerBinding;
import reactive.Function2;
import ru.syreno.data.exception.AuthRequiredException;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.partner.PartnerUser;
import ru.syreno.data.model.payment.ValidateSubscriptionPromocodeReason;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.viewmodel.InputSubscriptionPromocodeViewModel;
import ru.syreno.domain.viewmodel.PartnerBindingStartViewModel;
import ru.syreno.domain.viewmodel.filmography.FilmographyViewModel;
import io.reactivex.Observable;
import runtime.Checks;
import user.UserProfile2;

public final class ResultMapper implements Function2 {

    /**
     * Codes: 0 user profile, 1 subscription promocode, 2 partner binding, 3 film purchase options,
     * 4 filmography with subscription options, 5 filmography view model. Set only by the
     * constructors.
     */
    public final int kind;

    /**
     * Meaning depends on kind; the constructor that sets the kind also sets this value and the
     * next.
     */
    public final Object first;

    public final Object second;

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            case 0: {
                UserProfile2 $userProfile = (UserProfile2) first;
                List $userSubprofiles = (List) second;
                ValueHolder walletOptional = (ValueHolder) t;

                Checks.checkNotNullParameter($userProfile, "$userProfile");
                Checks.checkNotNullParameter($userSubprofiles, "$userSubprofiles");
                Checks.checkNotNullParameter(walletOptional, "it");

                // The wallet is unwrapped from its ValueHolder, so the Triple carries its value
                // rather than the holder.
                return new Triple($userProfile, $userSubprofiles, walletOptional.value);
            }

            case 1: {
                InputSubscriptionPromocodeViewModel $tmp0 = (InputSubscriptionPromocodeViewModel) first;
                String promocode = (String) second;
                ValidateSubscriptionPromocodeResult result = (ValidateSubscriptionPromocodeResult) t;

                Checks.checkNotNullParameter($tmp0, "this$0");
                Checks.checkNotNullParameter(promocode, "$promocode");
                Checks.checkNotNullParameter(result, "result");

                // Both outcomes return an Observable. A valid code starts activation through the
                // view model's interactor, with the output mapped to an activation state. An
                // invalid code emits a single error value.
                if (result.isValid()) {
                    return new ObservableMap(
                            $tmp0.getSubscriptionPromocodeActivationInteractor().invoke(promocode),
                            DataMapper.TO_PROMOCODE_ACTIVATION_STATE);
                }

                // Maps the rejection reason to the error shown for the promocode.
                ValidateSubscriptionPromocodeReason reason = result.getReason();
                Object error;
                // A null reason gets the generic error, as do a failed payment, SUCCESS and
                // UNKNOWN. A code that does not exist gets its own message.
                switch (reason == null ? ValidateSubscriptionPromocodeReason.UNKNOWN : reason) {
                    case FAILED_TO_CREATE_PAYMENT:
                    case SUCCESS:
                    case UNKNOWN:
                        error = InputSubscriptionPromocodeViewModel.ActivationResult.Unknown.INSTANCE;
                        break;
                    case NOT_EXIST:
                        error = InputSubscriptionPromocodeViewModel.ActivationResult.NotExist.INSTANCE;
                        break;
                    default:
                        // The other reasons keep the original reason object inside the error.
                        error = new InputSubscriptionPromocodeViewModel.ActivationResult.InvalidPromo(reason);
                        break;
                }
                return new ObservableJust<>(error);
            }

            case 2: {
                PartnerBindingStartViewModel $tmp0 = (PartnerBindingStartViewModel) first;
                PartnerUser value = (PartnerUser) second;
                Triple dstr$token$userProfile$userProfileError = (Triple) t;

                Checks.checkNotNullParameter($tmp0, "this$0");
                Checks.checkNotNullParameter(dstr$token$userProfile$userProfileError, "$dstr$token$userProfile$userProfileError");

                // A null token skips the whole binding step, and the chain continues with a Unit
                // observable.
                String token = (String) dstr$token$userProfile$userProfileError.getFirst();

                Observable binding = null;

                if (token != null) {
                    PassportUid passportUid = $tmp0.getPassportHelper().getUid();

                    Object contains = null;
                    boolean bound;
                    // Without a passport uid the user counts as not bound, so a known partner user
                    // will still be sent to the bind interactor.
                    if (passportUid == null) {
                        bound = false;
                    } else {
                        long uid = passportUid.getValue();
                        if (value != null) {
                            // Stored bindings are matched on the uid as a decimal string plus the
                            // partner msisdn. For uid 42, the set must hold a
                            // CompletePartnerBinding built from "42" and that msisdn.
                            Set bindings = (Set) $tmp0.getPartnerBindingStatusPreference().getItem();
                            if (bindings != null) {
                                contains = bindings.contains(
                                        new CompletePartnerBinding(
                                                String.valueOf(uid),
                                                value.getMsisdn()));
                            }
                        }
                        // Only an explicit TRUE from contains marks the pair as bound. A missing
                        // partner user or a missing preference set leaves contains null and bound
                        // false.
                        bound = Checks.areEqual(contains, Boolean.TRUE);
                    }

                    // No binding request is made when the pair is already bound or there is no
                    // partner user to bind; in either case a Unit observable stands in.
                    binding = bound || value == null ? ObservableUtilsKt.toObservable(Unit.INSTANCE) :
                            (Observable) $tmp0.getBindPartnerInteractor().invoke(value.getMsisdn());
                }

                // Whichever binding path was taken, its emission is mapped by a CompositeMapper.
                // That mapper also holds the token, the profile and the AuthRequiredException
                // taken from the incoming Triple.
                return new ObservableMap(
                        binding != null ? binding : ObservableUtilsKt.toObservable(Unit.INSTANCE),

                        new CompositeMapper(
                                token,
                                (UserProfile2) dstr$token$userProfile$userProfileError.getSecond(),
                                (AuthRequiredException) dstr$token$userProfile$userProfileError.getThird()));
            }

            case 3: {
                FilmPurchaseOption option = (FilmPurchaseOption) first;
                FilmPurchaseOption otherOption = (FilmPurchaseOption) second;
                Map<String, String> discountIcons = (Map<String, String>) t;

                // Only the incoming map is null-checked; the two captured options go into the
                // Triple as they are.
                Checks.checkNotNullParameter(discountIcons, "discountIcons");

                return new Triple(
                        option,
                        otherOption,
                        discountIcons);
            }

            case 4: {
                Filmography $filmography = (Filmography) first;
                List $subscriptionOptions = (List) second;
                Pair value = (Pair) t;

                Checks.checkNotNullParameter($filmography, "$filmography");
                Checks.checkNotNullParameter($subscriptionOptions, "$subscriptionOptions");
                Checks.checkNotNullParameter(value, "it");

                // The result is built from the captured values alone; the incoming Pair is only
                // null-checked.
                return new Pair(
                        $filmography,
                        $subscriptionOptions);
            }

            // Reached for kind 5, the only code above 4 that a constructor sets.
            default: {
                FilmographyViewModel $filmography = (FilmographyViewModel) first;
                Filmography filmography = (Filmography) second;
                Pair value = (Pair) t;

                Checks.checkNotNullParameter($filmography, "this$0");
                Checks.checkNotNullParameter(filmography, "$filmography");
                Checks.checkNotNullParameter(value, "it");

                // The list comes from the view model's own builder applied to the captured
                // filmography, not from the incoming pair.
                return $filmography.buildFilmographyList(filmography);
            }
        }
    }

    public ResultMapper(UserProfile2 userProfile, List userSubprofiles) {
        this.kind = 0;
        this.first = userProfile;
        this.second = userSubprofiles;
    }

    public ResultMapper(FilmographyViewModel viewModel, Filmography filmography) {
        this.kind = 5;
        this.first = viewModel;
        this.second = filmography;
    }

    public ResultMapper(Filmography filmography, List subscriptionOptions) {
        this.kind = 4;
        this.first = filmography;
        this.second = subscriptionOptions;
    }

    public ResultMapper(FilmPurchaseOption upgradeOption, FilmPurchaseOption webViewOrder) {
        this.kind = 3;
        this.first = upgradeOption;
        this.second = webViewOrder;
    }

    public ResultMapper(InputSubscriptionPromocodeViewModel inputSubscriptionPromocodeViewModel, String promocode) {
        this.kind = 1;
        this.first = inputSubscriptionPromocodeViewModel;
        this.second = promocode;
    }

    public ResultMapper(PartnerBindingStartViewModel viewModel, PartnerUser partnerUser) {
        this.kind = 2;
        this.first = viewModel;
        this.second = partnerUser;
    }
}
