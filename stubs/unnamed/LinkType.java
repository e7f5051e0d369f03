// Stand-in for org.nibor.autolink's LinkType (renamed).
package unnamed;

public enum LinkType {
    URL,
    EMAIL,
    WWW
}
