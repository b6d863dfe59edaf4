package listeners

/**
 * Told when the first music scenario makes the SDK active and when the last one leaves it inactive.
 */
interface SdkListener {
    fun onSdkActive()

    fun onSdkInactive()
}
