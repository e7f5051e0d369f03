// Stand-in for a renamed Compose interface that AppVariant implements: reports the unspecified size.
package unnamed;

public interface sq {
    long getUnspecifiedSize();
}
