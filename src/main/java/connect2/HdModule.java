package connect2;

/**
 * The home screen's module: its providers (the home view model and its factory, the navigator,
 * the view pool prefetcher) build their values themselves and only check that it is there.
 */
public final class HdModule {
}
