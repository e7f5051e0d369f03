// Stand-in for a renamed library value class that wraps one int (AppVariant keeps two shared instances; nothing reads them).
package unnamed;

public final class u7 {
    public final int value;

    public u7(int value) {
        this.value = value;
    }
}
