/*
 * Shows device identification text: on creation it inflates the device info layout and copies six
 * android.os.Build strings into their matching text views.
 */
package ru.syreno.tv.presentation.device

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ru.syreno.zeasn.tv.R

class DeviceInfoActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_info)

        // The ?. skips a field whose view is not found in the layout instead of throwing.
        findViewById<TextView>(R.id.brandValue)?.text = Build.BRAND
        findViewById<TextView>(R.id.manufacturerValue)?.text = Build.MANUFACTURER
        findViewById<TextView>(R.id.productValue)?.text = Build.PRODUCT
        findViewById<TextView>(R.id.deviceValue)?.text = Build.DEVICE
        findViewById<TextView>(R.id.modelValue)?.text = Build.MODEL
        findViewById<TextView>(R.id.boardValue)?.text = Build.BOARD
    }
}
