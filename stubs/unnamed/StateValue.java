// Stand-in for Compose runtime's MutableState interface (renamed): a value that can be read and set (ObservableState reports one; ParcelableIntState is one).
package unnamed;

public interface StateValue {
    Object getValue();

    void setValue(Object value);
}
