package com.yandex.passport.ui.domik.tracks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.internal.ui.fragment.BottomSheetFragment

/**
 * The "open with" sheet: the installed mail apps that can open the letter with the sign-in link.
 * Picking one starts it and closes the sheet.
 */
class PermissionsFragment : BottomSheetFragment() {

    private lateinit var viewModel: TracksViewModel
    private lateinit var tracksFragment: TracksFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var created = false
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                created = true
                return ApplicationContextCallable<TracksViewModel>(DaggerWrapper.getPassportProcessGlobalComponent()).call() as T
            }
        }).get(TracksViewModel::class.java)
        // The view model outlives recreation and keeps its list, so it is loaded when newly created.
        if (created) {
            viewModel.refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.passport_dialog_open_with, container, false)
        tracksFragment = TracksFragment(view.findViewById(R.id.recycler)) { track ->
            startActivity(track.launchIntent)
            dismiss()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.tracks.observe(viewLifecycleOwner, TracksObserver<Any>(this))
    }

    companion object {
        @JvmStatic
        fun getTracksFragment(owner: PermissionsFragment) = owner.tracksFragment
    }
}
