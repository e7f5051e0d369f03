// Stand-in for a renamed library interface that AppVariant implements; AppVariant overrides none of its members.
package unnamed;

public interface ug {
}
