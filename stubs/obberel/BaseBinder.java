package obberel;

/** Stand-in for the div SDK's base view binder (the SDK is not in the tree): the binders built over it only hold it. */
public class BaseBinder {
}
