/*
 * Declares an empty final class carrying no fields or methods at all.
 */
package com.yandex.mobile.ads.impl;

public final class EA4BY7TwBqusC2Do40 {
}
