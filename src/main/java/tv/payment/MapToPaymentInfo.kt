@file:JvmName("MapToPaymentInfo")

package tv.payment

import android.content.res.Resources
import androidx.annotation.StringRes
import ru.syreno.domain.exception.PaymentErrorException

/**
 * The error as the user sees it: the title, and the subtitle template filled with the failure's
 * message when [needDetail] is set, with the support data and user id of the exception.
 */
fun PaymentErrorException.mapToPaymentInfo(
    resources: Resources,
    @StringRes title: Int,
    @StringRes subtitleTemplate: Int,
    needDetail: Boolean = false
): PaymentInfo {
    val subtitle = if (needDetail) {
        resources.getString(subtitleTemplate, error.message ?: error.javaClass.simpleName)
    } else {
        resources.getString(subtitleTemplate)
    }
    return PaymentInfo2.ExtendedPaymentInfo(
        resources.getString(title),
        subtitle,
        false,
        null,
        null,
        userId,
        supportData?.qrCodeImage,
        supportData?.url,
        24
    )
}
