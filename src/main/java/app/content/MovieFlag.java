package app.content;

/**
 * Tells a film from a series: a screen's argument that is put and read as its flag alone.
 */
public final class MovieFlag {
    public final boolean isMovie;

    public MovieFlag(boolean isMovie) {
        this.isMovie = isMovie;
    }
}
