package divtabs;

/** Stand-in for the div SDK's tab data binder (the SDK is not in the tree). */
public final class TabDataBinder {
}
