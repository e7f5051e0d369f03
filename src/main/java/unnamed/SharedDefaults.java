/*
 * Builds two shared defaults once, at class load: a LocalKey wrapping q2 with argument 11, and a
 * new ScrollSpec.
 */
package unnamed;

public abstract class SharedDefaults {

    public static final LocalKey defaultStyle;

    public static final ScrollSpec defaultCurve;

    static {
        defaultStyle = new LocalKey(new q2((byte) 11));
        defaultCurve = new ScrollSpec();
    }
}
