/*
 * Lists the user's devices from DevicesViewModel and lets each one be unbound. The list stream
 * shows loading and error messages through a FragmentHost and fills the sorted RecyclerView; the
 * single-device stream clears that list and calls authorize after an unbind. Row titles and unbind
 * clicks reach the adapter as lambdas.
 */
package ru.syreno.tv.presentation.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.animation.DividerDecoration
import app.animation.SpacingItemDecoration
import devices.DeviceNameComparator
import app.android.res.getDrawableCompat
import ru.Marker
import devices2.DeviceModel
import ru.syreno.domain.viewmodel.DevicesViewModel
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.scaleOnFocus
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

class DevicesFragment : BaseFragment(), Marker {
    /**
     * This is not assigned here, so it must be set before onViewCreated or the first observe
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DevicesViewModel
    private lateinit var devicesDock: View
    private lateinit var devicesList: RecyclerView

    /**
     * This is created lazily on first use, which happens inside the observers after the view is
     * inflated.
     */
    val fragmentHost: FragmentHost by lazy { createChildFragmentHost(R.id.devices_container) }
    private val deviceSorter by lazy { DeviceNameComparator(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        devicesDock = view.findViewById(R.id.devices_dock)
        devicesList = view.findViewById<RecyclerView>(R.id.devices_list).apply {
            addItemDecoration(
                DividerDecoration(
                    requireContext().getDrawableCompat(
                        R.drawable.shape_device_divider
                    )!!
                )
            )
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.devices_vertical_spacing)
                )
            )
        }

        // Every list state refreshes the loading and error messages; retrying from the error
        // reloads. When content is present, the state chooses between authorizing and showing the
        // list.
        observe(viewModel.devicesLiveData) { deviceState ->
            fragmentHost.showOrClearMessageWithDefaults(deviceState?.loading)
            fragmentHost.showExtendedError(
                deviceState?.error,
                onButtonClick = { viewModel.loadDevices() }
            )
            val deviceList: List<DeviceModel>? = deviceState?.content
            if (deviceList != null) {
                if (deviceList.isEmpty()) {
                    // With no devices to show, authorize is called and the dock is left as it was.
                    viewModel.authorize()
                } else {
                    devicesDock.setVisibleOrInvisible(true)
                    // Each emission builds a new adapter over a sorted copy, so the view model's
                    // list is not reordered. Unbinding a row passes that device to unbindDevice.
                    devicesList.adapter = DeviceListAdapter(deviceList.sortedWith(deviceSorter),
                        { device ->
                            getDeviceTitle(device)
                        }, deviceClickListener = { device ->
                            viewModel.unbindDevice(device)
                        })
                    devicesList.requestFocus()
                }
            }
        }

        observe(viewModel.deviceLiveData) {
            // Every unbind state first hides the dock and drops the adapter, so the old list stays
            // hidden while loading or after an error.
            devicesDock.setVisibleOrInvisible(false)
            devicesList.adapter = null
            // Only a non-null content result goes on to authorize; loading and error states stop
            // after updating messages.
            val device: DeviceModel? = it?.content
            fragmentHost.showOrClearMessageWithDefaults(it?.loading)
            fragmentHost.showExtendedError(
                it?.error,
                onButtonClick = { viewModel.loadDevices() }
            )

            // a device was unbound
            if (device != null) {
                viewModel.authorize()
            }
        }

        // The first load starts after both observers are attached.
        viewModel.loadDevices()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_devices, container, false)
    }

    /**
     * Binds a fixed list. The holder carries the title and click lambdas it is given.
     */
    class DeviceListAdapter(
        private val devices: List<DeviceModel>,
        private val deviceTitleProvider: (DeviceModel) -> String,
        private val deviceClickListener: (DeviceModel) -> Unit
    ) : RecyclerView.Adapter<DeviceViewHolder>() {
        override fun getItemCount(): Int = devices.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
            val view = parent.inflateLayout(R.layout.layout_device)
            return DeviceViewHolder(view, deviceTitleProvider, deviceClickListener)
        }

        override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
            val device = devices[position]
            holder.deviceNameText.text = holder.getDeviceTitle(device)
            holder.unbindButton.scaleOnFocus(null)
            // The listener is reset on every bind, so a recycled holder reports the device now at
            // its position.
            holder.unbindButton.setOnClickListener {
                holder.onDeviceClicked(device)
            }
        }
    }

    class DeviceViewHolder(
        view: View,
        val getDeviceTitle: (DeviceModel) -> String,
        val onDeviceClicked: (DeviceModel) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        val deviceNameText = itemView.findViewById<TextView>(R.id.device_name_text)
        val unbindButton = itemView.findViewById<Button>(R.id.device_unbind_button)
    }

    /**
     * Joins vendor, model and a year in parentheses, treating empty or "unknown" values as
     * missing. For example, vendor "Abc", model null and year 2020 give "Abc (2020)". With no
     * vendor and no model, it returns unknown_device_title, even when a year is set.
     */
    fun getDeviceTitle(device: DeviceModel): String {
        return StringBuilder().run {
            val vendor = device.vendor?.takeUnless { it.isEmpty() || it == "unknown" }
            if (vendor != null) {
                append(vendor)
            }
            val model = device.deviceModel?.takeUnless { it.isEmpty() || it == "unknown" }
            if (model != null) {
                if (isNotEmpty()) {
                    append(" ")
                }
                append(model)
            }
            // The year is appended only after some name text and only when positive, so null or 0
            // is dropped.
            if (isNotEmpty() && device.year?.takeIf { it > 0 } != null) {
                append(" (${device.year})")
            }
            if (isEmpty()) {
                getString(R.string.unknown_device_title)
            } else {
                toString()
            }
        }
    }
}
