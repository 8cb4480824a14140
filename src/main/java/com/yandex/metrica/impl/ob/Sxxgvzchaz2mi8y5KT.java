/*
 * Declares an empty final class with no state and no behavior.
 */
package com.yandex.metrica.impl.ob;

public final class Sxxgvzchaz2mi8y5KT {
}
