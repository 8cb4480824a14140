// Stand-in for DivKit's com.yandex.div.data.Hashable (called members only).
package com.yandex.div.data;

public interface Hashable {
    int hash();
}
