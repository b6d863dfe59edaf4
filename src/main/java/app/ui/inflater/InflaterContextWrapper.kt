/*
 * Context wrapper that hands out its own LayoutInflater. The inflater is cloned from the base
 * context's inflater and given a FactoryContextWrapper view factory. Every other system service is
 * forwarded to the base context.
 */
package app.ui.inflater

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.core.view.LayoutInflaterCompat
import viewfactory.FactoryContextWrapper

abstract class InflaterContextWrapper(baseContext: android.content.Context) : ContextWrapper(baseContext) {
    @JvmField
    var inflater: LayoutInflater? = null

    override fun getSystemService(name: String): Any? {
        if (Context.LAYOUT_INFLATER_SERVICE != name) {
            return baseContext.getSystemService(name)
        }
        // Lazily clone the base inflater once and attach the wrapper's view factory to it
        if (inflater == null) {
            synchronized(this) {
                // The check is repeated inside the lock so that two threads that both passed the
                // first check don't each build an inflater.
                if (inflater == null) {
                    // cloneInContext(this) gives inflated views this wrapper as their context.
                    val inflater = LayoutInflater.from(baseContext).cloneInContext(this) as LayoutInflater
                    LayoutInflaterCompat.setFactory2(
                        inflater,
                        FactoryContextWrapper.InflaterFactory(this as FactoryContextWrapper)
                    )
                    this.inflater = inflater
                }
            }
        }
        return inflater
    }
}
