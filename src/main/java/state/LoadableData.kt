/*
 * Lets code say LoadableData where it means a LoadingState.
 */
package state

typealias LoadableData<T> = LoadingState<T>
