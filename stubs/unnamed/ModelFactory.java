// Stand-in for androidx.lifecycle's ViewModelProvider.Factory (renamed).
package unnamed;

/**
 * Unlike lifecycle's Factory, no create here has a default body.
 */
public interface ModelFactory {
    StateModel create(Class modelClass);

    StateModel create(Class modelClass, CreationParams extras);

    StateModel create(ClassRef modelClass, CreationParams extras);
}
