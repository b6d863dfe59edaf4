package markers;

/** Kotlin's marker of a read-only collection type, under the name that its implementers use. */
public interface CollectionMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
