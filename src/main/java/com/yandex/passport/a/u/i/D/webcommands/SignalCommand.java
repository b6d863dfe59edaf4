/*
 * Posts Unit on the given single-event live data and replies ok at once. The method it reports is
 * ShowDebugInfoMethod, whatever the signal's observers go on to do.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.a.u.i.D.webbase.CommandStatusUtils;
import com.yandex.passport.ui.widget.SingleEventLiveData;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * <p>
 * Posts a signal and replies with ok status.
 * </p>
 */
public final class SignalCommand extends BridgeCall {

  public final SingleEventLiveData<Unit> signal;
  public final BridgeCall.Method type;

  public SignalCommand(JSONObject args, BridgeCall.ResultHandler resultHandler,
      SingleEventLiveData<Unit> signal) {
    super(args, resultHandler);
    Method method = BridgeCall.Method.ShowDebugInfoMethod.INSTANCE;
    this.signal = signal;
    this.type = method;
  }

  @Override
  public void execute() {
    // LiveData.postValue delivers to observers later on the main thread, so the ok status can
    // reach the caller before any observer has run.
    this.signal.postValue(Unit.INSTANCE);
    CommandStatusUtils.sendOkStatus(getResultHandler());
  }

  @Override
  public BridgeCall.Method getMethod() {
    return this.type;
  }
}
