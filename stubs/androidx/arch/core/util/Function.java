// Stand-in for androidx.arch.core.util.Function (androidx.arch.core:core-common, not served here).
package androidx.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
