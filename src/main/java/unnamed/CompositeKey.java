/*
 * Value object whose equality and hash cover every field: kind, nullable flag, index, value, type,
 * name and tag. getArity returns the kind, and toString is produced by LambdaRenderer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public class CompositeKey implements kotlin.jvm.internal.FunctionBase, Serializable {
    public final byte kind;
    public final boolean nullable;
    public final int index;
    public final Object value;
    public final Class type;
    public final String name;
    public final String tag;

    public CompositeKey(int kind, Object value, Class type, String name, String tag, int token) {
        super();
        this.value = value;
        this.type = type;
        this.name = name;
        this.tag = tag;
        // nullable is always false here, yet it still takes part in equals and hashCode.
        this.nullable = false;
        this.kind = (byte)kind;
        // The low bit of the token is dropped, so a token of 5 gives index 2, and tokens 4 and 5
        // give equal keys.
        this.index = token >> 1;
    }

    @Override
    public final int getArity() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof CompositeKey) {
                CompositeKey other = (CompositeKey)o;
                // value is compared null-safely, but type, name and tag are dereferenced, so they
                // must be non-null.
                if (this.nullable == other.nullable && this.kind == other.kind && this.index == other.index && Intrinsics.areEqual(this.value, other.value) && this.type.equals(other.type) && this.name.equals(other.name) && this.tag.equals(other.tag)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        int result = (value != null ? value.hashCode() : 0) * 31;
        result = HashHelper.combine((this.type.hashCode() + result) * 31, 31, this.name);
        result = HashHelper.combine(result, 31, this.tag);
        // 1231 and 1237 are the standard Boolean hash values for true and false.
        return ((result + (this.nullable ? 1231 : 1237)) * 31 + this.kind) * 31 + this.index;
    }

    @Override
    public final String toString() {
        Reflection.factory.getClass();
        return LambdaRenderer.render(this);
    }
}
