/*
 * Requests a phone number hint for a bridge call. When Google Play services are unavailable it
 * reports PhoneHintNotAvailableError and stops. Otherwise it attaches a one-shot
 * PhoneNumberObserver, built with this command, to the hint event, and then invokes the supplied
 * callback. execute itself sends no result on that path.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import android.content.Context;

import com.yandex.passport.api.PassportSocial;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.ui.widget.SingleEventLiveData;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Requests phone number hints from Google Play services.
 */
public final class PhoneNumberHintCommand extends BridgeCall {

  public final Context context;
  public final Function0<Unit> executeCallback;
  public final SingleEventLiveData<String> phoneNumberHintEvent;
  public final BridgeCall.Method type;

  public PhoneNumberHintCommand(JSONObject args, BridgeCall.ResultHandler resultHandler,
      Context context, Function0<Unit> execute,
      SingleEventLiveData<String> phoneNumberHintEvent) {
    super(args, resultHandler);
    Method method = BridgeCall.Method.RequestPhoneNumberHintMethod.INSTANCE;
    this.context = context;
    this.executeCallback = execute;
    this.phoneNumberHintEvent = phoneNumberHintEvent;
    this.type = method;
  }

  @Override
  public void execute() {
    if (!PassportSocial.isGooglePlayServicesAvailable(this.context)) {
      getResultHandler().onError(BridgeCall.ErrorType.PhoneHintNotAvailableError.INSTANCE);
      return;
    }
    // The observer is attached before the callback is invoked, so it is already listening when the
    // callback's work produces a hint.
    this.phoneNumberHintEvent.observeOnce(this, new PhoneNumberObserver(this));
    this.executeCallback.invoke();
  }

  @Override
  public Method getMethod() {
    return this.type;
  }
}
