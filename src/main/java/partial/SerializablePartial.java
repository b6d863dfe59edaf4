/*
 * Abstract AbstractPartial subclass whose only member is a serialVersionUID constant.
 */
package partial;

public abstract class SerializablePartial extends AbstractPartial {

    private static final long serialVersionUID = 276453175381783L;
}
