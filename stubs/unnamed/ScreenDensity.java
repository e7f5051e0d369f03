// Stand-in for Compose ui.unit's Density as a lazy measure result keeps it (renamed).
package unnamed;

public interface ScreenDensity extends Density {
}
