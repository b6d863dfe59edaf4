/*
 * Reports a command's outcome by passing one status field, "ok" or "cancel", to the handler's
 * onResultFields.
 */
package com.yandex.passport.a.u.i.D.webbase;

import kotlin.Pair;

/**
 * Contains helpers to send status in the result.
 */
public final class CommandStatusUtils {

  public static final void sendCancelStatus(BridgeCall.ResultHandler resultHandler) {
    resultHandler.onResultFields(new Pair("status", "cancel"));
  }

  public static final void sendOkStatus(BridgeCall.ResultHandler resultHandler) {
    resultHandler.onResultFields(new Pair("status", "ok"));
  }
}
