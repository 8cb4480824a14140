/*
 * Holds a fixed set of integer status values, a long block of string constants and two string
 * arrays that start empty. The integer fields are plain literals. Each string field is filled by
 * one of three StringDecoders methods, which share the key argument -58 and differ in where that
 * key sits in the argument list. The class has no behaviour of its own: other code reads these
 * fields. The first read of a string field or array runs the class initializer, which makes every
 * decoder call in declaration order.
 */
package obteVex.intChe.coInlineImmu.constants;

import app.codec.StringDecoders;

/**
 * Has no methods and no instance fields, so an instance carries no state and all use goes through
 * the static fields.
 */
public class StatusCodes {

    /**
     * Each int here is a constant variable in the Java sense, so code that references it gets the
     * value copied in when it is built. Changing a value therefore needs every referencing class
     * rebuilt, and reading one does not trigger initialization of this class.
     */
    public static final int CODE_NEG1004 = -1004;

    /**
     * All thirteen int values are distinct, so a switch over them has no duplicate labels. Their
     * order in the source carries no meaning: CODE_0 sits near the end, while CODE_NEG10001 sits
     * in the middle.
     */
    public static final int CODE_2 = 2;

    /**
     * -2000 and -10001 stand apart from the run -1000 through -1005. That run is complete: each of
     * -1000, -1001, -1002, -1003, -1004 and -1005 appears exactly once among these fields.
     */
    public static final int CODE_NEG2000 = -2000;

    /**
     * The non-negative codes form the run 0 to 4, with each value present once in CODE_0, CODE_1,
     * CODE_2, CODE_3 and CODE_4.
     */
    public static final int CODE_1 = 1;

    public static final int CODE_NEG1003 = -1003;

    public static final int CODE_3 = 3;

    /**
     * The largest value in magnitude. Because the field is final, any attempt to assign it
     * elsewhere fails to compile.
     */
    public static final int CODE_NEG10001 = -10001;

    public static final int CODE_NEG1001 = -1001;

    public static final int CODE_NEG1005 = -1005;

    public static final int CODE_NEG1000 = -1000;

    public static final int CODE_4 = 4;

    /**
     * Zero is the one code that is neither positive nor negative, so tests such as code < 0 and
     * code > 0 both exclude it.
     */
    public static final int CODE_0 = 0;

    public static final int CODE_NEG1002 = -1002;

    // Encoded strings, decoded when the class is loaded.
    public static final String VALUE_001 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    /**
     * decodeString takes the key as its middle argument, while decodeTrailing takes it last. When
     * a line is switched from one form to the other, the arguments must be reordered, because a
     * byte and a byte[] are not interchangeable and the call will not compile.
     */
    public static final String VALUE_002 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_003 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_004 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_005 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    /**
     * decodeReordered takes the key first, followed by both byte arrays. The three forms are mixed
     * without a pattern through the list, so the method name, not the position, tells which
     * argument order applies.
     */
    public static final String VALUE_006 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_007 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_008 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    /**
     * Each initializer runs once, in the order written, during class initialization. Because the
     * field is final, whatever the call returns, including null, stays for the life of the class
     * in its loader.
     */
    public static final String VALUE_009 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_010 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_011 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_012 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_013 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_014 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_015 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_016 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_017 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_018 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_019 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_020 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_021 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_022 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_023 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    /**
     * If any decoder call throws, class initialization fails with ExceptionInInitializerError.
     * Every later use of the class in that loader then fails with NoClassDefFoundError, including
     * reads of fields whose own call would have succeeded.
     */
    public static final String VALUE_024 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_025 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_026 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_027 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_028 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_029 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_030 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_031 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_032 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_033 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_034 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_035 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_036 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_037 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_038 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_039 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_040 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_041 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_042 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_043 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    /**
     * None of these String fields is a compile-time constant, because a method call initializes
     * each one. Callers therefore read them at run time, so changing a decoder call here takes
     * effect without rebuilding callers, unlike the int codes above.
     */
    public static final String VALUE_044 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_045 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_046 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_047 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_048 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_049 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_050 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_051 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_052 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_053 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_054 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_055 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_056 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_057 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_058 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_059 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_060 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_061 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_062 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_063 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    /**
     * The numeric suffixes run from 001 to 123 without gaps. A suffix carries no link to any int
     * code above.
     */
    public static final String VALUE_064 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_065 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_066 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_067 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_068 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_069 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_070 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_071 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_072 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_073 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_074 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_075 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_076 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_077 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_078 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_079 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_080 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_081 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_082 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_083 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    /**
     * To add an entry, choose one of the three decoder forms and match its argument order. Every
     * existing line passes the same key value.
     */
    public static final String VALUE_084 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_085 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_086 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_087 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_088 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_089 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_090 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_091 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_092 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_093 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_094 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_095 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_096 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_097 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_098 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_099 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_100 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_101 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_102 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_103 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    /**
     * Initialization runs from top to bottom, so an initializer that read a field declared below
     * it would see that field's default null. No initializer here refers to another field, so the
     * current order has no effect on the results.
     */
    public static final String VALUE_104 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_105 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_106 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_107 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_108 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_109 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_110 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_111 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_112 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_113 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_114 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_115 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_116 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_117 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_118 = StringDecoders.decodeReordered((byte) -58,
            new byte[]{}, new byte[]{});
    public static final String VALUE_119 = StringDecoders.decodeString(new byte[]{}, (byte) -58,
            new byte[]{});
    public static final String VALUE_120 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_121 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    public static final String VALUE_122 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);
    /**
     * Final decoded value. The decoder calls all finish before the ITEMS arrays below are
     * assigned, because static initializers run top to bottom.
     */
    public static final String VALUE_123 = StringDecoders.decodeTrailing(new byte[]{},
            new byte[]{}, (byte) -58);

    /**
     * Starts as a zero-length array, so any indexing before the field is replaced throws
     * ArrayIndexOutOfBoundsException. Being public, static and not final, it can be assigned a new
     * array by any code, and all readers then see that array.
     */
    public static String[] ITEMS_1 = {};
    /**
     * Its initializer creates a separate empty array, so ITEMS_2 and ITEMS_1 are distinct objects.
     * Replacing or filling one never affects the other.
     */
    public static String[] ITEMS_2 = {};

}
