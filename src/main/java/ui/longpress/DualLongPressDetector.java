package ui.longpress;

/**
 * Two independent detectors, each repeating onLongPress every 100 ms while its key is held.
 */
public final class DualLongPressDetector {
    public final LongPressDetector firstDetector;
    public final LongPressDetector secondDetector;

    public DualLongPressDetector(LongPressDetector.Listener firstListener, LongPressDetector.Listener secondListener) {
        this.firstDetector = new LongPressDetector(firstListener, 100);
        this.secondDetector = new LongPressDetector(secondListener, 100);
    }
}
