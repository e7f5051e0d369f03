// Stand-in for androidx.lifecycle's ViewModel (renamed).
package unnamed;

public abstract class StateModel {
}
