/*
 * Function taking a ScopeState and an int of change flags that emits a composition group for a
 * "Container" built from the holder's value, the codec and the serializer. It skips the group when
 * shouldExecute refuses. Otherwise it starts a group and applies the theme only while inserting.
 * It then updates the style slots, restores the key hash when needed and finally wraps the
 * serializer content. It returns UnitValue.INSTANCE on both paths.
 */
package unnamed;

public final class ContainerWriter implements TwoArgFunction {

    public final Holder holder;
    public final Schema schema;
    public final Codec codec;
    public final Serializer serializer;

    public ContainerWriter(Holder holder, Schema schema, Codec codec, Serializer serializer) {
        this.holder = holder;
        this.schema = schema;
        this.codec = codec;
        this.serializer = serializer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeState changer = (ScopeState) obj;
        int changed = ((Number) obj2).intValue();
        // E.g. changed 2 passes (0, false) and changed 3 passes (1, true); a refusal skips the
        // whole group.
        if (!changer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            changer.skipCurrentGroup();
            return UnitValue.INSTANCE;
        }
        StateKey ambientModifier = StateFactory.create(Keys.INSTANCE, "Container");
        ValueReference property0 = new ValueReference(this.holder, Holder.class, "value", "getValue()Ljava/lang/Object;", 0);
        SharedUtils.resolveAlignment(this.schema);
        Provider flexibleGravity = AppVariant.DEFAULT;
        StateKey ambient = ExportResult.provide(ambientModifier, new MutatorScope(property0, this.codec, flexibleGravity, (byte) 7));
        Selector columnMeasure = Providers.create(AppVariant.TOP_START, true);
        int keyHash = Long.hashCode(changer.compoundKey);
        CompositionLocals ambientLocals = changer.getCompositionLocals();
        StateKey hostState = ComposeHelpers.applyRememberedModifier(changer, ambient);
        ThemeScheme theme = Defaults.defaultScheme;
        changer.startGroup();
        if (changer.inserting) {
            changer.useScheme(theme);
        } else {
            changer.skipToGroupEnd();
        }
        IntHelper.update(Defaults.titleStyle, changer, columnMeasure);
        IntHelper.update(Defaults.mutedStyle, changer, ambientLocals);
        GroupCallback keySetter = Defaults.bodyStyle;
        // The hash taken from compoundKey is restored when inserting or when the stored hash
        // differs.
        if (changer.inserting || !EqualityUtils.areEqual(changer.getCurrentHash(), keyHash)) {
            ContextRestorer.restore(keyHash, changer, keyHash, keySetter);
        }
        IntHelper.update(Defaults.accentStyle, changer, hostState);
        Concat.wrap(0, this.serializer, changer, true);
        return UnitValue.INSTANCE;
    }
}
