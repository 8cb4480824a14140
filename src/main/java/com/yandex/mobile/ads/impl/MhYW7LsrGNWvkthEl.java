/*
 * Declares an empty final class with no members or behavior of its own.
 */
package com.yandex.mobile.ads.impl;

public final class MhYW7LsrGNWvkthEl {
}
