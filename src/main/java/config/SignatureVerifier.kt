package config

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * Accepts a downloaded apk only when it is signed with the same signatures as the installed app.
 */
class SignatureVerifier(private val context: Context) {

    @Suppress("DEPRECATION")
    fun verify(info: PackageInfo): Boolean {
        val downloaded = info.signatures ?: return false
        val installed = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures ?: return false
        return downloaded.isNotEmpty() && downloaded.toSet() == installed.toSet()
    }
}
