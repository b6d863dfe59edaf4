/*
 * Models the message shown to the user after a payment outcome: a title, a subtitle and a fatal
 * flag, plus an optional QR code image, chat URL and user id. SimplePaymentInfo carries only the
 * three required values and inherits a null QR code, chat URL and user id. ExtendedPaymentInfo
 * stores and returns all of them, along with two additional texts. Both types compare and hash
 * over every stored field, and their mask constructors replace selected arguments with defaults
 * bit by bit.
 */
package tv.payment;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class PaymentInfo2 {

    /**
     * The marker argument is ignored, and every subclass constructor passes null.
     */
    public PaymentInfo2(DefaultConstructorMarker marker) {
    }

    /** Заголовок */
    public abstract String getTitle();

    /** Подзаголовок */
    public abstract String getSubtitle();

    /** Признак фатальной ошибки */
    public abstract boolean isFatal();

    /** Изображение QR-кода */
    public Bitmap getQrCode() {
        // Null unless a subclass overrides it; of the types here, only ExtendedPaymentInfo does.
        return null;
    }

    /** Ссылка на чат */
    public String getChatUrl() {
        return null;
    }

    /** ID пользователя */
    public Long getUserId() {
        return null;
    }

    public static final class SimplePaymentInfo extends PaymentInfo2 {
        public final String title;
        public final String subtitle;
        public final boolean isFatal;

        public SimplePaymentInfo(String title, String subtitle, boolean isFatal) {
            super(null);
            this.title = title;
            this.subtitle = subtitle;
            this.isFatal = isFatal;
        }

        // Установленный бит 4 в defaultsMask заменяет isFatal значением по умолчанию (false)
        public SimplePaymentInfo(String title, String subtitle, boolean isFatal, int defaultsMask) {
            super(null);
            // Only bit 4 is tested. Mask 4 or 5 with isFatal true stores false, while mask 0 or 8
            // keeps true.
            boolean fatal = (defaultsMask & 4) != 0 ? false : isFatal;
            this.title = title;
            this.subtitle = subtitle;
            this.isFatal = fatal;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getSubtitle() {
            return subtitle;
        }

        @Override
        public boolean isFatal() {
            return isFatal;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // A SimplePaymentInfo never equals an ExtendedPaymentInfo, even with the same title,
            // subtitle and fatal flag, because the extended type is not a SimplePaymentInfo.
            if (!(object instanceof SimplePaymentInfo)) return false;
            SimplePaymentInfo that = (SimplePaymentInfo) object;
            // Intrinsics.areEqual treats two nulls as equal and compares other values with equals.
            if (!Intrinsics.areEqual(title, that.title)) return false;
            if (!Intrinsics.areEqual(subtitle, that.subtitle)) return false;
            if (isFatal != that.isFatal) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Null fields count as 0, and each step multiplies by 31. With a null title, a null
            // subtitle and isFatal true, the result is 1.
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
            result = 31 * result + (isFatal ? 1 : 0);
            return result;
        }

        @Override
        @NotNull
        public String toString() {
            return "Simple(title=" + title + ", subtitle=" + subtitle + ", isFatal=" + isFatal + ")";
        }
    }

    public static final class ExtendedPaymentInfo extends PaymentInfo2 {
        public final String title;
        public final String subtitle;
        public final boolean isFatal;
        /**
         * The additional texts have no mask bit and no getter in PaymentInfo2; they are reached
         * only through these fields, equals, hashCode and toString.
         */
        public final String additionalTitle;
        public final String additionalSubtitle;
        public final Long userId;
        public final Bitmap qrCode;
        public final String chatUrl;

        // Биты defaultsMask (4, 0x20, 0x40, 0x80) заменяют isFatal, userId, qrCode и chatUrl значениями по умолчанию
        public ExtendedPaymentInfo(
                String title,
                String subtitle,
                boolean isFatal,
                String additionalTitle,
                String additionalSubtitle,
                Long userId,
                Bitmap qrCode,
                String chatUrl,
                int defaultsMask
        ) {
            super(null);
            // Each masked value falls back to false or null. For example, mask 0x60 keeps isFatal
            // and chatUrl but stores a null userId and qrCode. Bits 8 and 16 are not tested here.
            boolean fatal = (defaultsMask & 4) != 0 ? false : isFatal;
            Long user = (defaultsMask & 0x20) != 0 ? null : userId;
            Bitmap code = (defaultsMask & 0x40) != 0 ? null : qrCode;
            String url = (defaultsMask & 0x80) != 0 ? null : chatUrl;
            this.title = title;
            this.subtitle = subtitle;
            this.isFatal = fatal;
            this.additionalTitle = additionalTitle;
            this.additionalSubtitle = additionalSubtitle;
            this.userId = user;
            this.qrCode = code;
            this.chatUrl = url;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getSubtitle() {
            return subtitle;
        }

        @Override
        public boolean isFatal() {
            return isFatal;
        }

        @Override
        public Long getUserId() {
            return userId;
        }

        @Override
        public Bitmap getQrCode() {
            return qrCode;
        }

        @Override
        public String getChatUrl() {
            return chatUrl;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof ExtendedPaymentInfo)) return false;
            ExtendedPaymentInfo that = (ExtendedPaymentInfo) object;
            if (!Intrinsics.areEqual(title, that.title)) return false;
            if (!Intrinsics.areEqual(subtitle, that.subtitle)) return false;
            if (isFatal != that.isFatal) return false;
            if (!Intrinsics.areEqual(additionalTitle, that.additionalTitle)) return false;
            if (!Intrinsics.areEqual(additionalSubtitle, that.additionalSubtitle)) return false;
            if (!Intrinsics.areEqual(userId, that.userId)) return false;
            if (!Intrinsics.areEqual(qrCode, that.qrCode)) return false;
            if (!Intrinsics.areEqual(chatUrl, that.chatUrl)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The same 31-based fold as SimplePaymentInfo, run over all eight fields in
            // declaration order, so reordering fields changes the hash values but not equality.
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
            result = 31 * result + (isFatal ? 1 : 0);
            result = 31 * result + (additionalTitle != null ? additionalTitle.hashCode() : 0);
            result = 31 * result + (additionalSubtitle != null ? additionalSubtitle.hashCode() : 0);
            result = 31 * result + (userId != null ? userId.hashCode() : 0);
            result = 31 * result + (qrCode != null ? qrCode.hashCode() : 0);
            result = 31 * result + (chatUrl != null ? chatUrl.hashCode() : 0);
            return result;
        }

        @Override
        @NotNull
        public String toString() {
            // The QR code is printed through Bitmap's toString, not its pixels.
            return "Extended(title=" + title + ", subtitle=" + subtitle + ", isFatal=" + isFatal +
                    ", additionalTitle=" + additionalTitle + ", additionalSubtitle=" + additionalSubtitle +
                    ", userId=" + userId + ", qrCode=" + qrCode + ", chatUrl=" + chatUrl + ")";
        }
    }
}
