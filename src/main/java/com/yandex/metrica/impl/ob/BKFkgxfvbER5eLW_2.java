/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.yandex.metrica.impl.ob;

public final class BKFkgxfvbER5eLW_2 {
}
