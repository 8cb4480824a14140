/*
 * Declares an empty final class that holds no fields or methods at all.
 */
package com.quarilin.ads.exo.drm;

public final class Sxxgvzchaz2mi8y5KT {
}
