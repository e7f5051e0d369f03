// Stand-in for kotlin.jvm.internal.Reflection.renderLambdaToString (renamed); hands on to kotlin-stdlib.
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String render(FunctionBase lambda) {
        return kotlin.jvm.internal.Reflection.renderLambdaToString(lambda);
    }
}
