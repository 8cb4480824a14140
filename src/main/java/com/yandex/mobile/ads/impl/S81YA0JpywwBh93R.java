/*
 * Declares an empty final class with no state and no behavior.
 */
package com.yandex.mobile.ads.impl;

public final class S81YA0JpywwBh93R {
}
