// Stand-in for org.nibor.autolink's Scanners.findUrlEnd (renamed): where a URL that starts at an index ends.
package unnamed;

public final class LinkScanner {
    private LinkScanner() {
    }

    /**
     * The index of the URL's last character, or -1: the URL runs to the first space, control
     * character, '"', '<', '>' or '`'; trailing ".,:;?!" are left out, and a closing bracket
     * or quote counts only while it balances an opening one inside the URL.
     */
    public static int findUrlEnd(CharSequence input, int beginIndex) {
        int round = 0;
        int square = 0;
        int curly = 0;
        boolean singleQuote = false;
        int last = -1;
        for (int i = beginIndex; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c <= ' ' || (c >= '\u007F' && c <= '\u00A0') || Character.isSpaceChar(c)
                    || c == '"' || c == '<' || c == '>' || c == '`') {
                break;
            }
            if (c == '?' || c == '!' || c == '.' || c == ',' || c == ':' || c == ';') {
                continue;
            }
            if (c == '/') {
                if (last == i - 1) {
                    last = i;
                }
            } else if (c == '(') {
                round++;
            } else if (c == '[') {
                square++;
            } else if (c == '{') {
                curly++;
            } else if (c == ')' || c == ']' || c == '}') {
                int open = c == ')' ? --round : c == ']' ? --square : --curly;
                if (open < 0) {
                    break;
                }
                last = i;
            } else if (c == '\'') {
                singleQuote = !singleQuote;
                if (!singleQuote) {
                    last = i;
                }
            } else {
                last = i;
            }
        }
        return last;
    }
}
