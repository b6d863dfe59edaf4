package app.modules;

/**
 * Module of the bindings that several screens share (ModuleFactory); it holds no state.
 */
public final class SharedModule {
}
