/*
 * Declares a package-private class with no fields or methods.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

class EmptyMarker {
}
