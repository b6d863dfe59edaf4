/*
 * Adds two track-specific strings to the inherited error-to-message map: one for the "unknown
 * error" key and one for "account.invalid_type". Map.put replaces any messages already stored
 * under these keys.
 */
package com.yandex.passport.a.u.authtrack;

import com.yandex.passport.R;
import com.yandex.passport.ui.common.CommonErrors;

import java.util.Map;

public final class TrackErrorMessages extends CommonErrors {
    public TrackErrorMessages() {
        Map<String, Integer> messages = errorToMessage;
        messages.put("unknown error", Integer.valueOf(R.string.passport_error_qr_unknown_error));
        messages = errorToMessage;
        messages.put("account.invalid_type", Integer.valueOf(R.string.passport_error_qr_2fa_account));
    }
}
