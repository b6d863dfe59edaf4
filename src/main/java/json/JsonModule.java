package json;

/**
 * Has no members; DivModuleFactory uses an instance of it only to null-check the module.
 */
public final class JsonModule {
}
