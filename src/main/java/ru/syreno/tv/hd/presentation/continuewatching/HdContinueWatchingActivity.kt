/*
 * Hosts the continue-watching screen by handing HdContinueWatchingFragment to FragmentLauncher in
 * the activity's content container.
 */
package ru.syreno.tv.hd.presentation.continuewatching

import android.os.Bundle
import fragments.FragmentLauncher
import ru.syreno.tv.presentation.base.BaseFragmentActivity

/**
 * Активити экрана списка фильмов, которые пользователь начал, но не доконсумил.
 */
class HdContinueWatchingActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // FragmentLauncher gets an empty argument array, zero, the fragment class, a fresh
        // transaction and the content view id.
        FragmentLauncher.launch(emptyArray<Any>(), 0, HdContinueWatchingFragment::class.java, transaction, android.R.id.content)
    }
}
