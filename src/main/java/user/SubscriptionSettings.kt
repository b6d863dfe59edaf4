package user

/**
 * The settings of subscription payments that the exec payment screen is given through a
 * ValueProvider. The screen reads none of them yet.
 */
class SubscriptionSettings
