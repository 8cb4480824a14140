/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.google.common.util.concurrent;

public final class WZhAErVCjtQL3VE_2 {
}
