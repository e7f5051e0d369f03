package unnamed;

public abstract class SharedDefaults {

    public static final f80 defaultStyle;

    public static final as defaultCurve;

    static {
        // Both are created once, at class initialization, and shared by every caller.
        defaultStyle = new f80(new q2((byte) 11));
        defaultCurve = new as();
    }
}
