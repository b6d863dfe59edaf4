/*
 * Told when a radio request starts and when it ends, each time with that request's components.
 */
package radio3;

public interface RadioClientListener {
    void onRequestEnd(RadioClientComponents.RadioRequestComponents arg1);

    void onRequestStart(RadioClientComponents.RadioRequestComponents arg1);
}
