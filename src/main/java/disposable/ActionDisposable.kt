/*
 * Packs five kinds of cleanup into one Disposable. The constructor that is chosen records a kind
 * code from 0 to 4 together with an owner and an action. close() switches on that code and casts
 * both back to the types that constructor accepted. Kind 0 closes a Disposable owner and then
 * whatever Disposable the ref holds. Kinds 1 to 4 call remove(action) on a member of the owner
 * (kinds 1, 3 and 4) or on the list itself (kind 2).
 */
package disposable

import app.disposable.Disposable
import com.yandex.div.core.view2.errors.ErrorModel
import kotlin.jvm.internal.Ref

class ActionDisposable : Disposable {

    @JvmField
    val kind: Int
    @JvmField
    val owner: Any
    @JvmField
    val action: Any

    constructor(owner: Disposable, action: Ref.ObjectRef<Disposable?>) {
        kind = 0
        this.owner = owner
        this.action = action
    }

    constructor(owner: com.yandex.div.data.a_2, action: (Any?) -> Unit) {
        kind = 1
        this.owner = owner
        this.action = action
    }

    constructor(owner: MutableList<*>, action: (Any?) -> Unit) {
        kind = 2
        this.owner = owner
        this.action = action
    }

    constructor(owner: h9.b_2, action: (Any?) -> Unit) {
        kind = 3
        this.owner = owner
        this.action = action
    }

    constructor(owner: ErrorModel, action: (Any?) -> Unit) {
        kind = 4
        this.owner = owner
        this.action = action
    }

    @Suppress("UNCHECKED_CAST")
    override fun close() {
        when (kind) {
            0 -> {
                val owner = owner as Disposable
                val action = action as Ref.ObjectRef<Disposable?>
                owner.close()
                // The ref is read at close time, so a Disposable stored in it after construction
                // is closed too, and a null element is skipped.
                action.element?.close()
            }

            1 -> {
                val owner = owner as com.yandex.div.data.a_2
                val action = action as (Any?) -> Unit
                owner.a.remove(action)
            }

            2 -> {
                val owner = owner as MutableList<Any?>
                val action = action as (Any?) -> Unit
                owner.remove(action)
            }

            3 -> {
                val owner = owner as h9.b_2
                val action = action as (Any?) -> Unit

                owner.a.remove(action)
            }

            else -> {
                val owner = owner as ErrorModel
                val action = action as (Any?) -> Unit
                owner.b.remove(action)
            }
        }
    }
}
