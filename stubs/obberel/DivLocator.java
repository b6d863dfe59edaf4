package obberel;

/** Stand-in for the div SDK's locator (the SDK is not in the tree): keeps the div context it finds its parts in. */
public final class DivLocator {
    public final DivContext context;

    public DivLocator(DivContext context) {
        this.context = context;
    }
}
