/*
 * Turns a payment error into an ExtendedPaymentInfo for display. The title and subtitle are
 * resolved from string resources, and the support QR code, support URL and user id are taken from
 * the exception.
 */
package tv.payment;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.StringRes;

import app.android.res.SupportData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ru.syreno.domain.exception.PaymentErrorException;

/**
 * Мапперы ошибок Платежного сервиса в структуру для отображения пользователю.
 */
public final class PaymentInfoMapper {
    @NotNull
    public static final PaymentInfo2.ExtendedPaymentInfo fromPaymentError(
            @NotNull PaymentErrorException exception,
            @NotNull Resources resources,
            @StringRes int title,
            @StringRes int subtitle,
            boolean isFatal
    ) {
        Intrinsics.checkNotNullParameter(exception, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        // Resources.getString throws if either id does not exist, before any exception data is
        // read.
        String titleString = resources.getString(title);
        String subtitleString = resources.getString(subtitle);
        SupportData supportData = exception.getSupportData();
        // Without support data, both the QR code and the URL stay null; the user id is read
        // separately and may still be set.
        Bitmap supportQrcodeImage = supportData == null ? null : supportData.qrCodeImage;
        SupportData urlSupportData = exception.getSupportData();
        String supportUrl = urlSupportData == null ? null : urlSupportData.url;
        // The mask 24 passed below sets only bits 8 and 16, so the constructor keeps userId, the
        // QR code and the URL as given.
        Long userId = exception.getUserId();
        // 24: значения по умолчанию для additionalTitle и additionalSubtitle
        return new PaymentInfo2.ExtendedPaymentInfo(titleString,
                subtitleString, isFatal, null, null,
                userId, supportQrcodeImage, supportUrl, 24
        );
    }
}
