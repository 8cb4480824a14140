/*
 * Declares an empty final class with no state and no behavior.
 */
package com.yandex.mobile.ads.impl;

public final class LVOEQImae3 {
}
