/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.yandex.mobile.ads.impl;

public final class MW8przM2CroBpCb {
}
