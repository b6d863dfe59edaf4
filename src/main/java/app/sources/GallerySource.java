package app.sources;

import app.config.SupportContacts;
import app.error.ValueHolder;
import fk.j_2;

/**
 * Support contacts come as one value inside ValueHolder inside j_2.
 */
public interface GallerySource {
    j_2<ValueHolder<SupportContacts>> getSupportContacts();
}
