package payment

/**
 * The event that a parsed widget message stands for; see PaymentEventMapper.
 */
fun PaymentEventDto.toPaymentEvent(): PaymentEvent = PaymentEventMapper.toPaymentEvent(this)
