/*
 * Wraps java.util.StringJoiner construction, returning a new joiner with the given delimiter,
 * prefix and suffix on every call.
 */
package text;

import java.util.StringJoiner;

public final class JoinerFactory {

    public static StringJoiner newJoiner(CharSequence delimiter,
                                         CharSequence prefix,
                                         CharSequence suffix) {
        return new StringJoiner(delimiter, prefix, suffix);
    }
}
