/*
 * Holds only a private static class-name string and declares no behaviour.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

public class ClassNameHolder {
   private static String className = "obteVex.guardRvalue.clipOrdinaryCom.wntnzbc4i";
}
