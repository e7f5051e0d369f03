/*
 * Holds shared constants: five style names that alias node setters, two defaults that both point
 * at NodeConstructor.INSTANCE, the same constructor and setters under their plain names, and an
 * eager SharingStarted policy.
 */
package unnamed;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();


    /**
     * defaultScheme, defaultPlayer and CONSTRUCTOR hold one and the same reference.
     */
    public static final NodeConstructor defaultScheme = NodeConstructor.INSTANCE;

    public static final NodeConstructor defaultPlayer = NodeConstructor.INSTANCE;

    /**
     * Each style is the very constant re-exported below, for example titleStyle is
     * SET_MEASURE_POLICY, so the two names are interchangeable.
     */
    public static final NodeSetter accentStyle = NodeSetter.SET_MODIFIER;

    public static final NodeSetter mutedStyle = NodeSetter.SET_LOCALS;

    public static final NodeSetter titleStyle = NodeSetter.SET_MEASURE_POLICY;

    public static final NodeSetter bodyStyle = NodeSetter.SET_HASH;

    public static final NodeSetter captionStyle = NodeSetter.APPLY_HASH;


    // ComposeUiNode.Companion under the names other callers use: the constructor and the setters.
    public static final NodeConstructor CONSTRUCTOR = NodeConstructor.INSTANCE;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetter.SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCALS = NodeSetter.SET_LOCALS;
    public static final NodeSetter SET_HASH = NodeSetter.SET_HASH;
    public static final NodeSetter SET_MODIFIER = NodeSetter.SET_MODIFIER;
    public static final NodeSetter APPLY_HASH = NodeSetter.APPLY_HASH;
    /** kotlinx.coroutines' SharingStarted.Eagerly. */
    public static final kotlinx.coroutines.flow.SharingStarted eager = kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly();
}
