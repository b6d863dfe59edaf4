package app.music.content;

/**
 * Both callbacks are no-ops.
 */
public final class ImageListener implements uc.a_2 {

    @Override
    public void a(uc.b_2 target) {
    }

    @Override
    public void b(uc.b_2 target, String url) {
    }
}
