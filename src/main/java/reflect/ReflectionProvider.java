package reflect;

/**
 * The div module's lookup binding (SourceProvider hands it on); nothing calls a member of it.
 */
public interface ReflectionProvider {
    interface Lookup {
    }
}
