package taskapi

/** Play services' task completion source under the name that the compiled code uses. */
typealias TaskCompletion<T> = com.google.android.gms.tasks.TaskCompletionSource<T>
