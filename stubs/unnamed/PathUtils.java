// Stand-in for a renamed holder of library top-level helpers (Kotlin collections/io, lifecycle, Compose icons); members are added as callers need them.
package unnamed;

public class PathUtils {
}
