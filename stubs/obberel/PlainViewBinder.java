package obberel;

/** Stand-in for the div SDK's plain view binder (the SDK is not in the tree): binds through its base binder. */
public final class PlainViewBinder {
    public final BaseBinder baseBinder;

    public PlainViewBinder(BaseBinder baseBinder) {
        this.baseBinder = baseBinder;
    }
}
