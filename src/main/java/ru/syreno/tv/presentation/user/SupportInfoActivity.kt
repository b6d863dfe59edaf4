/*
 * Support screen that observes the view model's support info live data with a DispatchingObserver
 * bound to this activity. It keeps the user id, chat URL and QR code views, then starts loading.
 * viewModel must be assigned before onCreate.
 */
package ru.syreno.tv.presentation.user

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.android.res.getDimensionPx
import observers.DispatchingObserver
import ru.syreno.domain.viewmodel.SupportInfoViewModel
import ru.syreno.tv.presentation.base.BaseActivity
import ru.syreno.zeasn.tv.R
import ru.syreno.tv.utils.createActivityHost

class SupportInfoActivity : BaseActivity() {

    lateinit var viewModel: SupportInfoViewModel

    lateinit var userIdView: TextView
    lateinit var chatUrlView: TextView
    lateinit var qrCodeView: ImageView

    /**
     * Built on first access. onCreate never touches it.
     */
    val fragmentHost by lazy { createActivityHost(android.R.id.content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)

        viewModel.supportInfoLiveData.observe(this, DispatchingObserver(this))

        userIdView = findViewById(R.id.support_user_id)
        chatUrlView = findViewById(R.id.support_chat_url)
        qrCodeView = findViewById(R.id.supportQrCode)

        // The QR code size in pixels from resources is written to both touchX and touchY before
        // the load is started.
        val qrCodeSize = getDimensionPx(R.dimen.support_qr_code_size)
        viewModel.touchX = qrCodeSize
        viewModel.touchY = qrCodeSize

        viewModel.loadAndPostState(viewModel.loadSupportInfo(), viewModel.supportInfoLiveData)
    }
}
