/*
 * Holds resource ids as public static ints, grouped into nested holder classes whose private
 * constructors prevent instantiation.
 */
package resources;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class AttrIds {
        public static int attrPrimary = 0x7F01001F;
        private AttrIds() {
        }

    }

    public static final class ColorIds {
        public static int colorAccent = 0x7F0401A2;
        public static int colorPrimary = 0x7F0401A0;
        private ColorIds() {
        }

    }

    public static final class LayoutIds {
        public static int idAccent = 0x7F080289;
        public static int idPrimary = 0x7F080288;
        public static int idSecondary = 0x7F08028C;
        public static int idTertiary = 0x7F08028D;
        public static int idLabel = 0x7F08028B;

        private LayoutIds() {
        }
    }



    public static final class StringIds {
        public static int stringPrimary = 0x7F120105;
        private StringIds() {
        }
    }

    public static final class StyleableIds {

        /**
         * The two entries equal ColorIds.colorPrimary and colorAccent. styleableAccent (0) and
         * styleableFlag (1) index into this array, so index 0 gives 0x7F0401A0 and index 1 gives
         * 0x7F0401A2.
         */
        public static int[] styleableList = {0x7F0401A0, 0x7F0401A2};
        public static int styleableFlag = 1;
        public static int styleableAccent = 0;

        private StyleableIds() {
        }
    }
}
