package norbevik;

// Hears a click on the "more music" row.
public interface NorbeVikListener {
    void onClick();
}
