// Stand-in for androidx.lifecycle's CreationExtras (renamed).
package unnamed;

public abstract class CreationParams {
}
