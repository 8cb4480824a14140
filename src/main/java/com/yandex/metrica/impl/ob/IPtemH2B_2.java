/*
 * Declares an empty final class that has no members or behavior.
 */
package com.yandex.metrica.impl.ob;

public final class IPtemH2B_2 {
}
