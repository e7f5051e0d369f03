// Stand-in for kotlin.jvm.internal.FunctionBase as suspend lambdas implement it (renamed: getArity is read as getType).
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface Typed extends FunctionBase {
    int getType();

    @Override
    default int getArity() {
        return getType();
    }
}
