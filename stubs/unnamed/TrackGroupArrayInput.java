// Stand-in for Guava's RegularImmutableList (renamed): an ImmutableList over an array; EMPTY is ImmutableList.of().
package unnamed;

public final class TrackGroupArrayInput extends ImmutableList {
    public static final TrackGroupArrayInput EMPTY = new TrackGroupArrayInput(new Object[0]);

    public TrackGroupArrayInput(Object[] array) {
        super(array, array.length);
    }
}
