@file:JvmName("PassportUidBundles")

package text2

import android.os.Bundle
import app.passport.AccountRepository
import com.yandex.passport.account.Environment
import com.yandex.passport.api.PassportUid
import imageurl.toImageUrl
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import ui.selection2.ValueHolder

/**
 * Packs the uid under the "environment" and "uid" keys that PassportUid.Factory.fromExtras reads.
 */
fun PassportUid.toBundle(): Bundle = Bundle().apply {
    putInt("environment", environment.integer)
    putLong("uid", value)
}

fun Bundle.toPassportUid(): PassportUid = PassportUid.Factory.fromExtras(this)

/**
 * The helpers the code calls as ChannelListMapper's (statics for Java, members for Kotlin).
 */
object ChannelListMapper {

    @JvmStatic
    fun toBundle(uid: PassportUid): Bundle = uid.toBundle()

    @JvmStatic
    fun toPassportUid(bundle: Bundle): PassportUid = bundle.toPassportUid()

    /** A uid value is set when it is positive, as Uid requires. */
    @JvmStatic
    fun isNotEmpty(value: Long): Boolean = value > 0

    /** Staff-only flags count for a signed-in account of a team environment. */
    @JvmStatic
    fun isEligible(accounts: AccountRepository): Boolean =
        accounts.uid?.let { Environment.from(it.environment).isTeam } ?: false

    @JvmStatic
    fun <T> valueOf(holder: ValueHolder<T>): T? = holder.item

    /** The value the holder holds, or null. */
    @JvmStatic
    fun <T> map(holder: ValueHolder<T>): T? = holder.item

    /** Retrofit's converter of a response body into [type], as the error bodies are read. */
    @JvmStatic
    fun <T> responseBodyConverter(retrofit: Retrofit, type: Class<T>): Converter<ResponseBody, T> =
        retrofit.responseBodyConverter(type, arrayOfNulls(0))

    /** The address the image loader takes: a scheme-relative one gets https, a blank one is null. */
    @JvmStatic
    fun mapImageUrl(url: String): String? = url.toImageUrl()
}
