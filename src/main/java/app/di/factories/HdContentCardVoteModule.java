/*
 * Declares a final class with no members; HdContentCardVoteViewModelFactory2 stores an instance as
 * its module.
 */
package app.di.factories;

public final class HdContentCardVoteModule {}
