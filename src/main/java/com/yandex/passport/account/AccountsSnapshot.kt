package com.yandex.passport.account

/**
 * The accounts as the device's AccountManager held them when read: their raw rows, and the
 * accounts those rows form (rows that form none are left out).
 */
class AccountsSnapshot(val rows: List<AccountRow>) {

    val masterAccounts: List<MasterAccount> = rows.mapNotNull { it.toAccountRecord() }

    fun findByUid(uid: Uid): MasterAccount? = masterAccounts.firstOrNull { it.uid == uid }

    /**
     * By the uid's value alone, as pushes name accounts, in whatever environment.
     */
    fun findByUid(uidValue: Long): MasterAccount? = masterAccounts.firstOrNull { it.uid.value == uidValue }

    fun findByName(name: String): MasterAccount? = masterAccounts.firstOrNull { it.account.name == name }

    /**
     * The stored row of the uid; a row that forms no account yet is found by its name, which is
     * the email an older storage named it by.
     */
    fun findRow(uid: Uid, email: String?): AccountRow? =
        rows.firstOrNull { it.toAccountRecord()?.uid == uid }
            ?: email?.let { name -> rows.firstOrNull { it.name == name } }
}
