package g0;

/** The base of routers: the commands they make go through the command buffer a. */
public abstract class c_2 {
    public final f_2 a = new f_2();

    /** The holder that a host sets its navigator on while it is resumed. */
    public final f_2 getNavigatorHolder() {
        return a;
    }
}
