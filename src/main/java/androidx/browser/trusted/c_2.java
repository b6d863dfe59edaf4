package androidx.browser.trusted;

import g0.e_2;
import g0.f_2;

/** The command buffer's posted action: hands the commands to its navigator on the main thread. */
public final class c_2 implements Runnable {
    private final f_2 buffer;
    private final e_2[] commands;

    public c_2(f_2 buffer, e_2[] commands) {
        this.buffer = buffer;
        this.commands = commands;
    }

    @Override
    public void run() {
        buffer.a(commands);
    }
}
