package app.android.res

interface NetworkStateProvider {

    fun getNetworkStatus(): NetworkStatus
}
