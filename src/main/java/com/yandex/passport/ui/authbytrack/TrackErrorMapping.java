/*
 * Adds two track-login entries to the common error table, mapping "unknown error" and
 * "account.invalid_type" to their own string resources. put replaces any entry already held for
 * the same code.
 */
package com.yandex.passport.ui.authbytrack;

import com.yandex.passport.R;
import com.yandex.passport.ui.common.CommonErrors;

import java.util.Map;

public final class TrackErrorMapping extends CommonErrors {
    public TrackErrorMapping() {
        Map map = this.errorToMessage;
        map.put("unknown error", Integer.valueOf(R.string.passport_error_qr_unknown_error));
        Map map2 = this.errorToMessage;
        map2.put("account.invalid_type", Integer.valueOf(R.string.passport_error_qr_2fa_account));
    }
}
