package guard

/**
 * Work run while a lock is held.
 */
class LockGuard private constructor() {

    interface LockedWork<T> {
        fun execute(): T
    }
}
