package overflow;

/** Stand-in for the div SDK's item index overflow (the SDK is not in the tree): clamp at the ends or ring round. */
public abstract class IndexOverflow {
    public final int position;
    public final int itemCount;

    IndexOverflow(int position, int itemCount) {
        this.position = position;
        this.itemCount = itemCount;
    }

    public static final class Clamp extends IndexOverflow {
        public Clamp(int position, int itemCount) {
            super(position, itemCount);
        }
    }

    public static final class Ring extends IndexOverflow {
        public Ring(int position, int itemCount) {
            super(position, itemCount);
        }
    }
}
