/*
 * Reads samlSsoUrl from the command arguments, opens that flow through the router, and replies
 * with ok status. When the URL is null it reports MissingArgError naming that key and does not
 * navigate.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.a.u.i.D.webbase.CommandStatusUtils;
import com.yandex.passport.device.environment.JsonUtils;

import org.json.JSONObject;

/**
 * Shows SAML SSO flow.
 */
public final class SamlSsoCommand extends BridgeCall {

  public final DomikRouter router;

  public SamlSsoCommand(JSONObject args, BridgeCall.ResultHandler resultHandler,
      DomikRouter router) {
    super(args, resultHandler);
    this.router = router;
  }

  @Override
  public void execute() {
    String samlSsoUrl = getSamlSsoUrl(getArgs());
    if (samlSsoUrl == null) {
      getResultHandler()
          .onError(new BridgeCall.ErrorType.MissingArgError("samlSsoUrl"));
      return;
    }
    // The ok status follows as soon as showSamlSso returns; nothing here waits for any outcome of
    // the opened flow.
    this.router.showSamlSso(false, samlSsoUrl);
    CommandStatusUtils.sendOkStatus(getResultHandler());
  }

  @Override
  public BridgeCall.Method getMethod() {
    return BridgeCall.Method.SamlSsoAuthMethod.INSTANCE;
  }

  /**
   * Takes the JSON as a parameter rather than reading getArgs itself, and returns null whenever
   * getStringOrNull does.
   */
  public final String getSamlSsoUrl(JSONObject json) {
    return JsonUtils.getStringOrNull(json, "samlSsoUrl");
  }
}
