/*
 * Declares an empty package-private class with no members or behavior.
 */
package obteVex.flashConsole.screenIntBrac;

class Placeholder {}
