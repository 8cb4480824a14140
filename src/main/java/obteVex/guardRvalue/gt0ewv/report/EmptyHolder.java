/*
 * Declares a package-private class with no members of its own.
 */
package obteVex.guardRvalue.gt0ewv.report;

class EmptyHolder {
}
