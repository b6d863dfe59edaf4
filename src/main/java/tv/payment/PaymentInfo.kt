package tv.payment

/** The payment error shown to the user, under the name the screens use. */
typealias PaymentInfo = PaymentInfo2
