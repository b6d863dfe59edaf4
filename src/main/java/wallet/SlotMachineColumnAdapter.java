/*
 * Gives a slot-machine column ten plain TextViews, one for each decimal digit, and binds each view
 * to show its own position as text.
 */
package wallet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.syreno.tv.hd.presentation.base.view.slotmachine.SlotMachineColumn;

/**
 * One slot-machine column of decimal digits: position 0 shows "0" and position 9 shows "9".
 */
public final class SlotMachineColumnAdapter implements SlotMachineColumn.Adapter {
    @Override
    public int getCount() {
        // Ten positions, 0 through 9, one for each decimal digit.
        return 10;
    }

    @Override
    public View createView(ViewGroup parent) {
        return new TextView(parent.getContext());
    }

    @Override
    public void bindView(View view, int position) {
        ((TextView) view).setText(String.valueOf(position));
    }
}
