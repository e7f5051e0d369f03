// Stand-in for Compose animation's TwoWayConverter (renamed): converts an animated value to and from its vector.
package unnamed;

import kotlin.jvm.functions.Function1;

public class Converter {
    /** TwoWayConverter.convertToVector. */
    public final Function1 convertToVector;
    /** TwoWayConverter.convertFromVector. */
    public final Function1 convertFromVector;

    public Converter(Function1 convertToVector, Function1 convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }

    /** The animation vector for a value. */
    public Object toVector(Object value) {
        return this.convertToVector.invoke(value);
    }
}
