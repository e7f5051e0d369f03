// Stand-in for a renamed library singleton that AppStrings keeps in a static field (nothing reads it).
package unnamed;

public final class EmptyHolder {
}
