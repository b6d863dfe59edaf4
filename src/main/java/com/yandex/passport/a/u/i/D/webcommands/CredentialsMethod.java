/*
 * Answers a request for login credentials asynchronously. execute subscribes the credentials
 * observer once to the common view model's UI state and posts a progress flag, and the answer is
 * sent later when that state yields a Prefill. The observer routes the Prefill back through
 * notifyCredentials to handleCredentials, which turns it into result fields.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.a.u.i.login.Prefill;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.ui.widget.ValueObserver;

import kotlin.Pair;

import org.json.JSONObject;

public final class CredentialsMethod extends BridgeCall {
    public final CommonViewModel commonViewModel;
    /**
     * Created with this instance so the observer can call back into handleCredentials.
     */
    public final ValueObserver<Prefill> credentialsObserver = new CredentialsObserver(this);
    public final BridgeCall.Method type;

    public CredentialsMethod(JSONObject args, BridgeCall.ResultHandler resultHandler, CommonViewModel commonViewModel) {
        super(args, resultHandler);
        this.commonViewModel = commonViewModel;
        this.type = BridgeCall.Method.RequestLoginCredentialsMethod.INSTANCE;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public BridgeCall.Method getMethod() {
        return this.type;
    }

    @Override // com.yandex.passport.a.u.i.D.webbase.BridgeCall
    public void execute() {
        // Nothing is sent to the result handler here; the reply comes only from handleCredentials.
        this.commonViewModel.uiStateLiveData.observeOnce(this, this.credentialsObserver);
        this.commonViewModel.progressLiveData.postValue(Boolean.TRUE);
    }

    public final void handleCredentials(Prefill credentials) {
        String login = credentials.getUsername();
        boolean loginMissing = true;
        // A null or blank login yields an empty result.
        if (login != null && !mn.j_2.o(login)) {
            loginMissing = false;
        }
        if (loginMissing) {
            getResultHandler().onResult(new JSONObject());
            return;
        }
        // With a usable login, four fields go back: login, password, isFromDialog taken from
        // isAutoLogin, and avatarUrl.
        BridgeCall.ResultHandler resultHandler = getResultHandler();
        Pair pair = new Pair("login", credentials.getUsername());
        Pair[] pairArr = new Pair[3];
        String password = credentials.getPassword();
        pairArr[0] = new Pair("password", password);
        Boolean isFromDialog = credentials.isAutoLogin();
        pairArr[1] = new Pair("isFromDialog", isFromDialog);
        pairArr[2] = new Pair("avatarUrl", credentials.getAvatarUrl());
        resultHandler.onResultFields(pair, pairArr);
    }

    /**
     * Static entry point that CredentialsObserver uses to forward a Prefill.
     */
    public static final void notifyCredentials(CredentialsMethod credentialsMethod, Prefill credentials) {
        credentialsMethod.handleCredentials(credentials);
    }
}
