/*
 * Declares an empty final class carrying no fields or methods at all.
 */
package com.yandex.metrica.impl.ob;

public final class KMfehKuPH5XqeMpykhY {
}
