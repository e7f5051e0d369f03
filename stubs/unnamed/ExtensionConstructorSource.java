// Stand-in for media3's DefaultExtractorsFactory.ExtensionLoader constructor source (renamed): loads an optional extension's constructor.
package unnamed;

import java.lang.reflect.Constructor;

public interface ExtensionConstructorSource {
    /** The extension's constructor; ClassNotFoundException when the extension is absent. */
    Constructor<?> loadConstructor() throws Exception;
}
