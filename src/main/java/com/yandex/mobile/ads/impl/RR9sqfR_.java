/*
 * Declares an empty final class that defines no fields or methods.
 */
package com.yandex.mobile.ads.impl;

public final class RR9sqfR_ {
}
