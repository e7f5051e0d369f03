// Stand-in for the compiler's when-mapping of DataStore's PreferencesProto.Value.ValueCase (renamed): enum ordinal to the serializer's branch.
package unnamed;

public final class ValueCaseSwitch {
    /**
     * By ValueCase ordinal (BOOLEAN, FLOAT, INTEGER, LONG, STRING, STRING_SET, DOUBLE, BYTES,
     * VALUE_NOT_SET): the branch numbers of the serializer (1 boolean, 2 float, 3 double, 4 int,
     * 5 long, 6 string, 7 string set, 8 bytes, 9 not set).
     */
    public static final int[] MAPPING = {1, 2, 4, 5, 6, 7, 3, 8, 9};

    private ValueCaseSwitch() {
    }
}
