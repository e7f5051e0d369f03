// Stand-in for a renamed library interface that AppStrings implements; AppStrings overrides none of its members.
package unnamed;

public interface SurfaceContract {
}
