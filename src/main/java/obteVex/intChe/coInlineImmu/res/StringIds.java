/*
 * Holds two public static int identifiers that any code can reassign; the private constructor
 * blocks instantiation.
 */
package obteVex.intChe.coInlineImmu.res;

/**
 * Строковые идентификаторы
 */
public final class StringIds {

    public static int labelId = 0x7f1201f9;
    public static int titleId = 0x7f1200c4;



    private StringIds() { 
    }

}
