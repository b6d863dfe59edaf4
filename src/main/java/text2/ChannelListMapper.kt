@file:JvmName("ChannelListMapper")

package text2

import android.os.Bundle
import com.yandex.passport.api.PassportUid
import ui.selection2.ValueHolder

/**
 * Packs the uid under the "environment" and "uid" keys that PassportUid.Factory.fromExtras reads.
 */
fun PassportUid.toBundle(): Bundle = Bundle().apply {
    putInt("environment", environment.integer)
    putLong("uid", value)
}

fun Bundle.toPassportUid(): PassportUid = PassportUid.Factory.fromExtras(this)

/** A uid value is set when it is positive, as Uid requires. */
fun isNotEmpty(value: Long): Boolean = value > 0

fun <T> valueOf(holder: ValueHolder<T>): T? = holder.item
