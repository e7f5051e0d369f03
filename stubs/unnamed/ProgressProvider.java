// Stand-in for Compose material3's TextField labelProgress lambda (renamed): reads the animated label progress through its property reference.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProgressProvider implements Function0 {
    public final PropertyRef property;

    public ProgressProvider(PropertyRef property) {
        this.property = property;
    }

    @Override
    public Object invoke() {
        return property.get();
    }
}
