/*
 * Bundles the outcome of a login, namely a master token, user info, a client token and optional
 * extra AuthArguments. All of these are final and exposed through getters.
 */
package com.yandex.passport.internal.network.model;

import com.yandex.passport.account.ClientToken;
import com.yandex.passport.account.MasterToken;
import com.yandex.passport.account.UserInfo;

public final class LoginResult {
  public final MasterToken masterToken;
  public final UserInfo userInfo;
  public final ClientToken clientToken;
  public final AuthArguments extraData;


  public final ClientToken getClientToken() {
      return this.clientToken;
  }

  public final MasterToken getMasterToken() {
      return this.masterToken;
  }

  public final AuthArguments getExtraData() {
      return this.extraData;
  }

  public final UserInfo getUserInfo() {
      return this.userInfo;
  }

  public LoginResult(MasterToken masterToken, UserInfo userInfo, ClientToken clientToken) {
    // The three-argument form leaves extraData null, so getExtraData returns null for results
    // built this way.
    this(masterToken, userInfo, clientToken, null);
  }

   public LoginResult(MasterToken masterToken, UserInfo userInfo, ClientToken clientToken, AuthArguments data) {
    this.masterToken = masterToken;
    this.userInfo = userInfo;
    this.clientToken = clientToken;
    this.extraData = data;
  }
}
