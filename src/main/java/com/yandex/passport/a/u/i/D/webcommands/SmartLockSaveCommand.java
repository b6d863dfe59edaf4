/*
 * Checks the login and password arguments, then hands them, along with an avatar URL that may be
 * null, to the credentials requester. The requester also receives this command and a
 * VisibilityResultHandler built from it. A missing or empty login or password yields
 * BadTypesError, and no request is made.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import androidx.annotation.UiThread;

import com.yandex.passport.a.u.i.D.webbase.BridgeCall;
import com.yandex.passport.device.environment.JsonUtils;

import org.json.JSONObject;

/**
 * Saves credentials using Google Smart Lock.
 */
public final class SmartLockSaveCommand extends BridgeCall {

  public final CredentialsRequester smartLockSaver;
  public final BridgeCall.Method type;

  public SmartLockSaveCommand(JSONObject args, BridgeCall.ResultHandler resultHandler,
      CredentialsRequester smartLockSaver) {
    super(args, resultHandler);
    BridgeCall.Method method = BridgeCall.Method.SaveLoginCredentialsMethod.INSTANCE;
    this.smartLockSaver = smartLockSaver;
    this.type = method;
  }

  @Override
  @UiThread
  public void execute() {
    String login = JsonUtils.getStringOrNull(getArgs(), "login");
    String password = JsonUtils.getStringOrNull(getArgs(), "password");
    String avatarUrl = JsonUtils.getStringOrNull(getArgs(), "avatarUrl");
    boolean loginEmpty = false;
    if (login == null || login.length() == 0) {
      loginEmpty = true;
    }
    // Both strings must be non-empty; for example, login "a" with password "" is rejected.
    // avatarUrl is not checked.
    if (loginEmpty || password == null || password.length() == 0) {
      getResultHandler().onError(BridgeCall.ErrorType.BadTypesError.INSTANCE);
      return;
    }
    // execute sends nothing to the result handler on this path; any reply is left to the requester
    // and the handler passed to it.
    this.smartLockSaver.requestCredentials(login, password, avatarUrl, this,
        new VisibilityResultHandler(this));
  }

  @Override
  public BridgeCall.Method getMethod() {
    return this.type;
  }
}
