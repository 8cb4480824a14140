/*
 * Declares an empty final class with no members or behavior of its own.
 */
package com.google.firebase.heartbeatinfo;

public final class QHnaci54SQxMpk9Z_2 {
}
