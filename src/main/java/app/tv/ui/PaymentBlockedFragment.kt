/*
 * Base for the screen shown when payment is blocked. It inflates a fixed layout, binds the title,
 * subtitle and button group views, then observes the view state of the view model the subclass
 * supplies, through a DispatchingObserver built around this fragment.
 */
package app.tv.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import observers.DispatchingObserver
import ru.syreno.domain.viewmodel.PaymentBlockedViewModel
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

abstract class PaymentBlockedFragment : BaseFragment() {

    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var actionsGroup: BaseButtonsGroup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_payment_blocked, container, false)

    abstract fun getPaymentBlockedViewModel(): PaymentBlockedViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.titleTextView)
        subtitleView = view.findViewById(R.id.subtitleTextView)
        // The view is found as a plain View and cast, so the layout's actionsGroup must be a
        // BaseButtonsGroup or this throws.
        actionsGroup = view.findViewById<View>(R.id.actionsGroup) as BaseButtonsGroup
        // Observing starts only after all three views are assigned and is tied to
        // viewLifecycleOwner, not to the fragment itself.
        getPaymentBlockedViewModel()
            .viewState
            .observe(viewLifecycleOwner, DispatchingObserver(this))
    }
}
