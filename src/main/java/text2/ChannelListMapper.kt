@file:JvmName("ChannelListMapper")

package text2

import android.os.Bundle
import com.yandex.passport.api.PassportUid

/**
 * Packs the uid under the "environment" and "uid" keys that PassportUid.Factory.fromExtras reads.
 */
fun PassportUid.toBundle(): Bundle = Bundle().apply {
    putInt("environment", environment.integer)
    putLong("uid", value)
}

fun Bundle.toPassportUid(): PassportUid = PassportUid.Factory.fromExtras(this)
