// Stand-in for a Compose ui.layout key type (renamed; a PlacementScope ruler-like key): only named, never read here.
package unnamed;

public class MeasureRequest {
}
