// Stand-in for androidx.collection's MutableObjectList under the name TagCallCanceler gives it (a NodeList).
package unnamed;

public class Bucket extends NodeList {
}
