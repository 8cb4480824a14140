// Stand-in for DivKit's com.yandex.div.core.DivVisibilityChangeListener (called members only: the STUB listener).
package com.yandex.div.core;

public interface DivVisibilityChangeListener {
    DivVisibilityChangeListener STUB = new DivVisibilityChangeListener() {};
}
