/*
 * A no-argument function type returning Boolean, read by calling invoke().
 */
package app.featureflags;

public interface RedesignFilmographyFlagHolder extends kotlin.jvm.functions.Function0<Boolean> {}
