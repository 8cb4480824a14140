/*
 * Pairs a cached value with its expiry in epoch milliseconds, where -1 means it never expires.
 */
package obteVex.intChe.coInlineImmu.util;

final class CacheEntry {
    long expiresAt;
    Object value;

    CacheEntry(long expiresAt, Object value) {
        this.expiresAt = expiresAt;
        this.value = value;
    }
}
