/*
 * Static helper that returns the given Hashable's hash() value unchanged.
 */
package com.yandex.div.data;

public final class sVLrRJf2PQMKOoN5h7_2 {

    public static int lkWpEKxNah(Hashable hashable) {
        return hashable.hash();
    }
}
