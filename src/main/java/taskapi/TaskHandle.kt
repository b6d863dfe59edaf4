package taskapi

/** Play services' task under the name that the compiled code uses. */
typealias TaskHandle<T> = com.google.android.gms.tasks.Task<T>
