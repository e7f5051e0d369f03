// Stand-in for a renamed library controller switched on and off by setActive.
package unnamed;

public abstract class ScanController {
    public abstract void setActive(boolean active);
}
