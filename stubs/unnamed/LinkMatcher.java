// Stand-in for org.nibor.autolink's Scanner (renamed): finds a link around a trigger character.
package unnamed;

public interface LinkMatcher {
    LinkSpan match(CharSequence input, int triggerIndex, int rewindIndex);
}
