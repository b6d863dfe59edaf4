/*
 * An empty final class with no members, carrying no state or behaviour of its own.
 */
package app.di.factories;

public final class MusicDeepdiveModule {}
