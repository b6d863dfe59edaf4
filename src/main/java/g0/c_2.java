package g0;

/** The base of routers: the commands they make go through the command buffer a. */
public abstract class c_2 {
    public final f_2 a = new f_2();

    /** The holder that a host sets its navigator on while it is resumed. */
    public final f_2 getNavigatorHolder() {
        return a;
    }

    /** Closes the screen in front: posts Back, as FeatureRouter posts its commands. */
    public final void exit() {
        e_2[] commands = {new a_2()};
        f_2 buffer = a;
        buffer.c.post(new androidx.browser.trusted.c_2(buffer, commands));
    }
}
