// Stand-in for a renamed Compose style/shape type (StyleSpec) that callers only pass along.
package unnamed;

public interface StyleSpec {
}
