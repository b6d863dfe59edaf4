/*
 * Holds an array of converters and a 16-entry cache of type-to-converter entries, and can derive a
 * set with one converter left out.
 */
package time.converter;

public class ConverterSet {
    public ConverterEntry[] cache;
    public final Converter[] converters;

    public ConverterSet(Converter[] converters) {
        this.converters = converters;
        this.cache = new ConverterEntry[16];
    }

    /**
     * Builds a new set without the entry at index, keeping order: [A, B, C] with index 1 gives [A,
     * C]; an index at or past the length throws IndexOutOfBoundsException. The new set starts with
     * a fresh, empty cache.
     */
    public ConverterSet withoutConverter(int index, Converter[] existingConverters) {
        if (index < this.converters.length) {
            Converter[] newConverters = new Converter[(this.converters.length - 1)];
            int newIndex = 0;
            for (int oldIndex = 0; oldIndex < this.converters.length; oldIndex++) {
                if (oldIndex != index) {
                    newConverters[newIndex] = this.converters[oldIndex];
                    newIndex++;
                }
            }
            return new ConverterSet(newConverters);
        }
        throw new IndexOutOfBoundsException();
    }

    public static class ConverterEntry {
        public final Converter converter;
        public final Class<?> type;

        public ConverterEntry(Class<?> type, Converter converter) {
            this.type = type;
            this.converter = converter;
        }
    }
}
