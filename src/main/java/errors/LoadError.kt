package errors

import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.getRefreshButtonTitle
import ru.syreno.tv.utils.showBasicErrorFragment

/** Shows the error screen with the message as its title and a refresh button that runs retryAction. */
fun FragmentHost.load(message: String?, retryAction: () -> Unit) =
    showBasicErrorFragment(this, message, null, getRefreshButtonTitle(context, null), retryAction)
