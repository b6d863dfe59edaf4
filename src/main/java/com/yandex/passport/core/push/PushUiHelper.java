package com.yandex.passport.core.push;

import com.yandex.passport.account.push.PushMessageParser;

/**
 * The graph's name (LoginComponentFactory) for the reader of the sign-in server's pushes.
 */
public class PushUiHelper extends PushMessageParser {
}
