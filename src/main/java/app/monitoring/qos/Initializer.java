/*
 * Single-method contract whose initialize call receives an Android Context.
 */
package app.monitoring.qos;

import android.content.Context;

public interface Initializer {

    void initialize(Context context);

}
