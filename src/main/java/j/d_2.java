package j;

/**
 * The options a resource is transcoded with; they key it in caches.
 */
public interface d_2 extends b_2 {
}
