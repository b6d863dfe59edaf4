package ru

/**
 * The app's DI graph, published by App.attachBaseContext for code that reaches it statically.
 */
object ServiceHolder {
    lateinit var component: DaggerTvAppComponent
}
