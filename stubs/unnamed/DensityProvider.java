// Stand-in for Compose ui.unit's Density as a draw scope's density (renamed): the Density a draw pass uses.
package unnamed;

public interface DensityProvider extends Density {
}
