// Stand-in for Guava's RegularImmutableList (renamed): an ImmutableList over an array; EMPTY is ImmutableList.of().
package unnamed;

public final class TrackGroupArrayInput extends ImmutableList {
    public static final TrackGroupArrayInput EMPTY = new TrackGroupArrayInput(new Object[0]);

    /** The number of elements, under the field name media3 code reads. */
    public final int length;

    public TrackGroupArrayInput(Object[] array) {
        super(array, array.length);
        this.length = array.length;
    }
}
