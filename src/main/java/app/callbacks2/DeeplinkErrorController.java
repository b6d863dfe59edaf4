/*
 * Turns a deep-link failure into observable UI state and then performs the action the user picks
 * on it. onResult converts the error into a DeeplinkErrorState and posts it to errorState;
 * handleErrorAction later runs either the retry callback or navigation to HOME with
 * PageType.SPORT.
 */
package app.callbacks2;

import androidx.lifecycle.MutableLiveData;

import app.android.res.NavigationHelper;
import app.android.res.Navigator;
import app.functions.Invokable0;

import kotlin.Unit;

import deeplink.DeepLinkCallback;
import deeplink.ExperimentsContainer;

import kotlin.NoWhenBranchMatchedException;

import ru.syreno.domain.deeplinking.SportEventDeepLinkError;
import ru.syreno.domain.presentation.PageType;
import ru.syreno.domain.viewmodel.DeeplinkErrorState;

public final class DeeplinkErrorController implements DeepLinkCallback {

    /**
     * Invoked anew on each MoveToSport action; a null result skips navigation.
     */
    public final Invokable0<Navigator> onDeeplinkError;
    public final Invokable0<Unit> onRetry;

    public final MutableLiveData<DeeplinkErrorState> errorState = new MutableLiveData<>();

    public DeeplinkErrorController(Invokable0<? extends Navigator> onDeeplinkError, Invokable0<Unit> onRetry) {
        this.onDeeplinkError = (Invokable0<Navigator>) onDeeplinkError;
        this.onRetry = onRetry;
    }

    @Override
    public void onResult(ExperimentsContainer container) {
        // Any other ExperimentsContainer passed in throws ClassCastException here.
        SportEventDeepLinkError error = (SportEventDeepLinkError) container;
        String title = error.title;
        String actionTitle = error.actionTitle;
        SportEventDeepLinkError.Action errorAction = error.action;
        DeeplinkErrorState.Action action;
        // Maps each domain action to the UI action of the same name; a null action throws
        // NullPointerException at the switch.
        switch (errorAction) {
            case Retry:
                action = DeeplinkErrorState.Action.Retry;
                break;
            case MoveToSport:
                action = DeeplinkErrorState.Action.MoveToSport;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        DeeplinkErrorState state = new DeeplinkErrorState(title, actionTitle, action);

        // postValue allows onResult to run off the main thread; observers get the state later on
        // the main thread.
        errorState.postValue(state);
    }

    public final void handleErrorAction(DeeplinkErrorState.Action action) {
        switch (action) {
            case Retry:
                onRetry.invoke();
                break;
            case MoveToSport:
                Navigator navigator = onDeeplinkError.invoke();
                if (navigator != null) {
                    NavigationHelper.navigate(navigator, "HOME", true, false, 0, null, null, new Object[]{PageType.SPORT});
                }
                break;
            default:
                break;
        }
    }
}
