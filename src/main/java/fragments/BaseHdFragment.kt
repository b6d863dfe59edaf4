package fragments

import ru.Marker
import ui.overlay.BaseFragment

/**
 * Base of the HD pages that the home screen hosts without a base of their own: the DI graph injects them.
 */
abstract class BaseHdFragment : BaseFragment(), Marker
