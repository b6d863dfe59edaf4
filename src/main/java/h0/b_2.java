package h0;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import g0.e_2;
import g0.l_2;

/**
 * The navigator of an activity a: a forward to an activity screen starts that activity; back pops
 * the fragment back stack of c, or finishes a when it is empty; back-to pops c down to the entry
 * named by the screen's key, or to the root when the screen is null or not on the stack.
 */
public class b_2 implements g0.h_2 {
    public final FragmentActivity a;
    public final int b;
    public final FragmentManager c;
    public final FragmentFactory d;

    public b_2(FragmentActivity activity, int containerId, FragmentManager fragmentManager, FragmentFactory fragmentFactory) {
        this.a = activity;
        this.b = containerId;
        this.c = fragmentManager;
        this.d = fragmentFactory;
    }

    @Override
    public void a(e_2[] commands) {
        c.executePendingTransactions();
        for (e_2 command : commands) {
            if (command instanceof g0.g_2) {
                e((g0.g_2) command);
            } else if (command instanceof g0.b_2) {
                backTo(((g0.b_2) command).a);
            } else if (command instanceof g0.a_2) {
                back();
            }
        }
    }

    /** Forward: an activity screen starts its activity; there is no other kind of screen to show here. */
    public void e(g0.g_2 command) {
        l_2 screen = command.a_6;
        if (screen instanceof a_2) {
            a_2 activityScreen = (a_2) screen;
            Intent intent = activityScreen.c(a);
            try {
                a.startActivity(intent, activityScreen.b());
            } catch (ActivityNotFoundException e) {
                // no activity takes the intent: the screen stays as it is
            }
        }
    }

    public void back() {
        if (c.getBackStackEntryCount() > 0) {
            c.popBackStack();
        } else {
            a.finish();
        }
    }

    public void backTo(l_2 screen) {
        if (screen != null) {
            String key = screen.d();
            for (int i = 0; i < c.getBackStackEntryCount(); i++) {
                if (key.equals(c.getBackStackEntryAt(i).getName())) {
                    c.popBackStack(key, 0);
                    return;
                }
            }
        }
        if (c.getBackStackEntryCount() > 0) {
            c.popBackStack(c.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
