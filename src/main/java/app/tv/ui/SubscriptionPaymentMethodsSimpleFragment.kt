/*
 * Concrete form of the subscription payment methods screen, adding nothing.
 */
package app.tv.ui

class SubscriptionPaymentMethodsSimpleFragment : SubscriptionPaymentMethodsFragment()
