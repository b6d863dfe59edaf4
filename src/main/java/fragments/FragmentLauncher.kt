package fragments

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import ru.syreno.tv.utils.createFragment

/**
 * Starts a screen's fragment in a container of its activity. The fragment is built from the first
 * count arguments, as createFragment puts them in its arguments; launch puts it in place of the
 * container's fragment, add puts it over that one. The transaction is committed.
 */
object FragmentLauncher {

    @JvmStatic
    fun launch(args: Array<out Any?>, count: Int, fragmentClass: Class<out Fragment>, transaction: FragmentTransaction, @IdRes containerId: Int) {
        transaction.replace(containerId, build(args, count, fragmentClass)).commit()
    }

    @JvmStatic
    fun add(args: Array<out Any?>, count: Int, fragmentClass: Class<out Fragment>, transaction: FragmentTransaction, @IdRes containerId: Int) {
        transaction.add(containerId, build(args, count, fragmentClass)).commit()
    }

    private fun build(args: Array<out Any?>, count: Int, fragmentClass: Class<out Fragment>): Fragment =
        createFragment(fragmentClass, *args.copyOfRange(0, count))
}
