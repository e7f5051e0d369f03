// Stand-in for a renamed library type of a static field AppStrings declares (nothing reads or sets it).
package unnamed;

public final class SharedPrefsSerializer {
}
