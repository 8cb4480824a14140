/*
 * Declares an empty final class with no members of any kind.
 */
package com.yandex.metrica.impl.ob;

public final class QHnaci54SQxMpk9Z_2 {
}
