package com.yandex.passport.account

/**
 * What changed in the accounts between two backups: the accounts that appeared, the ones whose
 * stored row changed, and the uids that are gone.
 */
class AccountsDiff(
    val added: List<MasterAccount>,
    val updated: List<MasterAccount>,
    val removed: List<Uid>
) {

    fun hasChanges(): Boolean = added.isNotEmpty() || updated.isNotEmpty() || removed.isNotEmpty()

    companion object {
        /**
         * Accounts are matched by uid; one whose stored row differs from the backed up row is
         * updated.
         */
        @JvmStatic
        fun between(backup: AccountsSnapshot, current: AccountsSnapshot): AccountsDiff {
            val added = current.masterAccounts.filter { backup.findByUid(it.uid) == null }
            val updated = current.masterAccounts.filter {
                backup.findByUid(it.uid) != null && backup.findRow(it.uid, null) != current.findRow(it.uid, null)
            }
            val removed = backup.masterAccounts.map { it.uid }.filter { current.findByUid(it) == null }
            return AccountsDiff(added, updated, removed)
        }
    }
}
