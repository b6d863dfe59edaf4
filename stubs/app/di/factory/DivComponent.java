package app.di.factory;

/** Stand-in for the div SDK's component (the SDK is not in the tree): what DivInstance shares between views. */
public interface DivComponent {
}
