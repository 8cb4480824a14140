/*
 * Declares an empty final class that defines no fields or methods.
 */
package com.yandex.metrica.impl.ob;

public final class Rgwnwm_2 {
}
