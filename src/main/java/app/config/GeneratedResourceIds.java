/*
 * Holds int identifier values as static fields of nested holder classes, one class per group,
 * reached by name, e.g. GeneratedResourceIds.Colors.res_7f060040, and never through an instance. No method
 * reads, combines or checks the values, and the groups share no state. Each nested class sets its
 * own fields from literals when it is first initialized, so no call order is needed. Each field
 * name ends in its own value written in hexadecimal. The second hex byte of a value picks the
 * group: 0x06 for Colors, 0x08, 0x0a, 0x0b, 0x0d, 0x11 and 0x12 for the others in order.
 */
package app.config;

// Generated resource identifiers, grouped by resource type.
public final class GeneratedResourceIds {
    /**
     * The constructor is private and empty, and the class is final, so no code outside can create
     * or extend a GeneratedResourceIds, and nothing inside does either. The outer class therefore holds no
     * instance state and acts only as a namespace. Loading it does not initialize any nested
     * class: each of those initializes separately the first time one of its own fields is read.
     */
    private GeneratedResourceIds() {}

    /**
     * Every Colors value lies in the 0x7f06xxxx band, from 2131099648 (0x7f060000) to 2131165183
     * (0x7f06ffff). The fields shown run from res_7f060019 = 2131099673 up to res_7f0601f4 =
     * 2131100148, but that span has holes. For example, 0x7f06001b and 0x7f06001c, which would be
     * 2131099675 and 2131099676, have no field, so a loop over every number in the range must not
     * assume each one is named here.
     */
    public static final class Colors {
        /**
         * The suffix after res_ is the field's value in hexadecimal: 0x7f060040 = 0x7f060000 +
         * 0x40 = 2131099648 + 64 = 2131099712. If a value is edited, rename the field to match,
         * and move every reference with it, because other classes find the field by name, not by
         * number. If the two drift apart, the name stops telling a reader the number, and two
         * fields could end up sharing a value.
         */
        public static int res_7f060040 = 2131099712;
        /**
         * These fields are static but not final, so they are not compile-time constants. A
         * reference from another class reads the field at run time instead of having 2131100038
         * copied in, and that first read runs the initialization of Colors. None of them can serve
         * as a case label in a switch or as an annotation value. Any code that can see a field may
         * also assign it. Because the fields are not volatile, a write from one thread is not sure
         * to be seen by another without outside synchronization.
         */
        public static int res_7f060186 = 2131100038;
        /**
         * Declaration order is not numeric order: this entry (0x17f, 2131100031) sits between
         * 0x186 and 0x156. Each initializer is a literal that reads no other field, so the order
         * of the lines has no effect on any value. A new entry can go anywhere in the class
         * without changing the others.
         */
        public static int res_7f06017f = 2131100031;
        public static int res_7f060156 = 2131099990;
        public static int res_7f0601c9 = 2131100105;
        public static int res_7f0600d5 = 2131099861;
        public static int res_7f06005a = 2131099738;
        public static int res_7f06015b = 2131099995;
        /**
         * 0x0bb and 0x0bc are neighbours, 2131099835 and 2131099836, differing by exactly one. Two
         * fields in the same class always differ in name, and while names spell their values, they
         * also differ in value, so no two Colors entries here share a number.
         */
        public static int res_7f0600bb = 2131099835;
        public static int res_7f0600bc = 2131099836;
        /**
         * 0x1a2 = 418, so the value is 2131099648 + 418 = 2131100066. To check any Colors entry by
         * hand, subtract 2131099648 from the decimal value and compare the result with the last
         * four hex digits of the name.
         */
        public static int res_7f0601a2 = 2131100066;
        public static int res_7f060197 = 2131100055;
        public static int res_7f0601cd = 2131100109;
        public static int res_7f0601a6 = 2131100070;
        public static int res_7f0601b3 = 2131100083;
        public static int res_7f060065 = 2131099749;
        public static int res_7f06016e = 2131100014;
        public static int res_7f060164 = 2131100004;
        public static int res_7f06007d = 2131099773;
        public static int res_7f0601af = 2131100079;
        public static int res_7f0600c0 = 2131099840;
        public static int res_7f060184 = 2131100036;
        public static int res_7f0601ae = 2131100078;
        public static int res_7f06003b = 2131099707;
        public static int res_7f060196 = 2131100054;
        public static int res_7f060165 = 2131100005;
        public static int res_7f0601bc = 2131100092;
        public static int res_7f06015d = 2131099997;
        public static int res_7f0600c8 = 2131099848;
        public static int res_7f06007e = 2131099774;
        public static int res_7f0600d4 = 2131099860;
        /**
         * 0x0e3 = 227, and 2131099648 + 227 = 2131099875. The same check works for every group
         * once its own base is used. For Colors the base is 2131099648, the value whose low two
         * bytes are zero.
         */
        public static int res_7f0600e3 = 2131099875;
        public static int res_7f0601cb = 2131100107;
        public static int res_7f0600d7 = 2131099863;
        public static int res_7f060064 = 2131099748;
        public static int res_7f0601df = 2131100127;
        public static int res_7f06008b = 2131099787;
        public static int res_7f0600c6 = 2131099846;
        public static int res_7f060191 = 2131100049;
        public static int res_7f060066 = 2131099750;
        public static int res_7f060163 = 2131100003;
        public static int res_7f06015e = 2131099998;
        public static int res_7f06008f = 2131099791;
        public static int res_7f060099 = 2131099801;
        public static int res_7f0600e7 = 2131099879;
        public static int res_7f0600c7 = 2131099847;
        public static int res_7f060181 = 2131100033;
        public static int res_7f06004f = 2131099727;
        public static int res_7f0601e1 = 2131100129;
        public static int res_7f060025 = 2131099685;
        public static int res_7f06008c = 2131099788;
        public static int res_7f060167 = 2131100007;
        public static int res_7f0601aa = 2131100074;
        public static int res_7f0600ce = 2131099854;
        public static int res_7f0600db = 2131099867;
        public static int res_7f060081 = 2131099777;
        public static int res_7f0600ea = 2131099882;
        public static int res_7f060185 = 2131100037;
        public static int res_7f0601ab = 2131100075;
        public static int res_7f060091 = 2131099793;
        public static int res_7f06001a = 2131099674;
        public static int res_7f06017e = 2131100030;
        public static int res_7f060063 = 2131099747;
        public static int res_7f0601a3 = 2131100067;
        public static int res_7f0600ad = 2131099821;
        public static int res_7f06003d = 2131099709;
        public static int res_7f06016f = 2131100015;
        public static int res_7f06003c = 2131099708;
        public static int res_7f0601a1 = 2131100065;
        public static int res_7f0600da = 2131099866;
        public static int res_7f0601a8 = 2131100072;
        public static int res_7f0600cc = 2131099852;
        public static int res_7f060045 = 2131099717;
        public static int res_7f0600bd = 2131099837;
        public static int res_7f0601a5 = 2131100069;
        public static int res_7f0600a6 = 2131099814;
        public static int res_7f060047 = 2131099719;
        public static int res_7f06004a = 2131099722;
        public static int res_7f06005d = 2131099741;
        public static int res_7f0601c5 = 2131100101;
        public static int res_7f06009a = 2131099802;
        public static int res_7f06018c = 2131100044;
        public static int res_7f060092 = 2131099794;
        public static int res_7f0601b7 = 2131100087;
        public static int res_7f06019d = 2131100061;
        public static int res_7f06017c = 2131100028;
        public static int res_7f0601ca = 2131100106;
        public static int res_7f0601f3 = 2131100147;
        public static int res_7f0600de = 2131099870;
        public static int res_7f060049 = 2131099721;
        public static int res_7f060182 = 2131100034;
        public static int res_7f0600a7 = 2131099815;
        public static int res_7f060070 = 2131099760;
        public static int res_7f06004c = 2131099724;
        public static int res_7f0601bb = 2131100091;
        public static int res_7f0600dc = 2131099868;
        public static int res_7f0601a7 = 2131100071;
        public static int res_7f06018b = 2131100043;
        public static int res_7f060192 = 2131100050;
        public static int res_7f060080 = 2131099776;
        public static int res_7f0600d3 = 2131099859;
        public static int res_7f0600c4 = 2131099844;
        public static int res_7f060173 = 2131100019;
        public static int res_7f060090 = 2131099792;
        /**
         * 0x134 = 308 gives 2131100956 minus 1000, that is 2131099956, matching the initializer.
         * Entries from 0x134 to 0x137 are spread over several lines of the class (this one, 0x136,
         * 0x135 and 0x137 further down), so finding one number's neighbours means searching the
         * whole class, not reading adjacent lines.
         */
        public static int res_7f060134 = 2131099956;
        public static int res_7f0601b5 = 2131100085;
        public static int res_7f0600df = 2131099871;
        public static int res_7f060094 = 2131099796;
        public static int res_7f0600cf = 2131099855;
        public static int res_7f060193 = 2131100051;
        public static int res_7f060136 = 2131099958;
        public static int res_7f060135 = 2131099957;
        public static int res_7f0600e2 = 2131099874;
        public static int res_7f0600ba = 2131099834;
        public static int res_7f0601b4 = 2131100084;
        public static int res_7f060069 = 2131099753;
        public static int res_7f0601a0 = 2131100064;
        public static int res_7f0600e1 = 2131099873;
        public static int res_7f0600e6 = 2131099878;
        public static int res_7f0600a8 = 2131099816;
        public static int res_7f0600c1 = 2131099841;
        public static int res_7f060062 = 2131099746;
        public static int res_7f06019f = 2131100063;
        public static int res_7f0601b8 = 2131100088;
        public static int res_7f06001d = 2131099677;
        public static int res_7f06019e = 2131100062;
        public static int res_7f0600b6 = 2131099830;
        public static int res_7f0600d9 = 2131099865;
        public static int res_7f0601e4 = 2131100132;
        public static int res_7f0601ba = 2131100090;
        public static int res_7f060187 = 2131100039;
        public static int res_7f0600e9 = 2131099881;
        public static int res_7f06004e = 2131099726;
        public static int res_7f0601f2 = 2131100146;
        public static int res_7f0600e4 = 2131099876;
        public static int res_7f0601a4 = 2131100068;
        public static int res_7f0600be = 2131099838;
        public static int res_7f0600b8 = 2131099832;
        public static int res_7f060190 = 2131100048;
        public static int res_7f06007c = 2131099772;
        public static int res_7f060021 = 2131099681;
        /**
         * Largest value in Colors: 0x1f4 = 500, so 2131099648 + 500 = 2131100148. 0x1f2 and 0x1f3
         * are also declared, but nothing in Colors is higher. A test such as v <= 2131100148
         * therefore holds for every field in this class.
         */
        public static int res_7f0601f4 = 2131100148;
        public static int res_7f0600bf = 2131099839;
        public static int res_7f0600cd = 2131099853;
        public static int res_7f0601b9 = 2131100089;
        public static int res_7f0601a9 = 2131100073;
        public static int res_7f0601de = 2131100126;
        public static int res_7f0600d6 = 2131099862;
        public static int res_7f0601b6 = 2131100086;
        public static int res_7f06008d = 2131099789;
        public static int res_7f060198 = 2131100056;
        public static int res_7f060022 = 2131099682;
        public static int res_7f06018a = 2131100042;
        public static int res_7f06004d = 2131099725;
        public static int res_7f060183 = 2131100035;
        public static int res_7f0601e0 = 2131100128;
        public static int res_7f06018d = 2131100045;
        /**
         * Smallest value in Colors: 0x019 = 25, so 2131099648 + 25 = 2131099673. Together with the
         * largest entry, 2131100148, this bounds the group. (v >>> 16) & 0xff is 0x06 for every
         * number in between, which sets Colors apart from the other groups.
         */
        public static int res_7f060019 = 2131099673;
        public static int res_7f060194 = 2131100052;
        public static int res_7f060162 = 2131100002;
        public static int res_7f060180 = 2131100032;
        public static int res_7f06006f = 2131099759;
        public static int res_7f06008a = 2131099786;
        public static int res_7f0601ad = 2131100077;
        public static int res_7f06003f = 2131099711;
        public static int res_7f0600aa = 2131099818;
        public static int res_7f0601b2 = 2131100082;
        public static int res_7f060093 = 2131099795;
        public static int res_7f0600cb = 2131099851;
        public static int res_7f06001f = 2131099679;
        public static int res_7f0601dd = 2131100125;
        public static int res_7f060171 = 2131100017;
        public static int res_7f06003e = 2131099710;
        public static int res_7f060137 = 2131099959;
        public static int res_7f060067 = 2131099751;
        public static int res_7f0600eb = 2131099883;
        public static int res_7f0600d0 = 2131099856;
        public static int res_7f06015c = 2131099996;
        public static int res_7f060170 = 2131100016;
        public static int res_7f060061 = 2131099745;
        public static int res_7f060020 = 2131099680;
        public static int res_7f0600ca = 2131099850;
        public static int res_7f0601c6 = 2131100102;
        public static int res_7f060155 = 2131099989;
        public static int res_7f0600a9 = 2131099817;
        public static int res_7f060166 = 2131100006;
        public static int res_7f06001e = 2131099678;
        public static int res_7f060060 = 2131099744;
        public static int res_7f0600e5 = 2131099877;
        public static int res_7f0600d8 = 2131099864;
        public static int res_7f060195 = 2131100053;
        public static int res_7f060189 = 2131100041;
        public static int res_7f060046 = 2131099718;
        public static int res_7f0600c5 = 2131099845;
        public static int res_7f0601b0 = 2131100080;
        public static int res_7f06017d = 2131100029;
        public static int res_7f060157 = 2131099991;
        public static int res_7f060068 = 2131099752;
        public static int res_7f0600e0 = 2131099872;
        public static int res_7f06007f = 2131099775;
        public static int res_7f0601ac = 2131100076;
        public static int res_7f060161 = 2131100001;
        public static int res_7f0600b9 = 2131099833;
        public static int res_7f0601cc = 2131100108;
        public static int res_7f06008e = 2131099790;
        public static int res_7f0600b7 = 2131099831;
        public static int res_7f0600dd = 2131099869;
        /**
         * Last field of Colors. 0x160 = 352 and 2131099648 + 352 = 2131100000. New entries can be
         * appended after it with no effect on the existing values, since nothing in the class
         * computes one field from another or from position.
         */
        public static int res_7f060160 = 2131100000;

        /**
         * A private constructor, so Colors is never instantiated. Its fields are read only as
         * GeneratedResourceIds.Colors.res_…, and all the state lives in the class's static fields, set once
         * when the class initializes and changed only by an explicit assignment.
         */
        private Colors() {}
    }

    /**
     * ResourceSetA has the 0x7f08xxxx band, with base 2131230720. Its nine entries are eight
     * consecutive numbers, 0x90 to 0x97 (2131230864 to 2131230871), plus one outlier at 0x129. No
     * group here uses second byte 0x07, so no value in any class falls between 2131165183 and
     * 2131230720.
     */
    public static final class ResourceSetA {
        /**
         * 0x129 = 297, so the value is 2131230720 + 297 = 2131231017. It is the only ResourceSetA
         * entry outside the 0x90 to 0x97 run, and 146 numbers above that run's top (297 − 151).
         * Code that treats this group as one consecutive block would miss it.
         */
        public static int res_7f080129 = 2131231017;
        public static int res_7f080097 = 2131230871;
        public static int res_7f080091 = 2131230865;
        public static int res_7f080095 = 2131230869;
        public static int res_7f080096 = 2131230870;
        /**
         * Lowest entry of the run: 0x90 = 144, so 2131230720 + 144 = 2131230864. Within the run, v
         * − 2131230864 gives an offset from 0 to 7 with no holes, since all eight numbers from
         * 0x90 to 0x97 are declared.
         */
        public static int res_7f080090 = 2131230864;
        public static int res_7f080093 = 2131230867;
        public static int res_7f080094 = 2131230868;
        /**
         * 0x92 is the third number of the run (2131230866), though it is the last line of the
         * class. The lines appear in the order 97, 91, 95, 96, 90, 93, 94, 92, so a sorted listing
         * must be built by comparing values, not by reading the lines top to bottom.
         */
        public static int res_7f080092 = 2131230866;

        /**
         * The private constructor keeps ResourceSetA uninstantiable. Its nine fields initialize
         * together the first time any one of them is read from outside the class.
         */
        private ResourceSetA() {}
    }

    /**
     * Ids covers the 0x7f0a band, with base 2131361792. Its 215 fields run from res_7f0a000a =
     * 2131361802 to res_7f0a0412 = 2131362834, a span of 1033 numbers, so most numbers in that
     * span have no field. Because 0x0a is greater than 0x06 and 0x08, every Ids value is larger
     * than every Colors or ResourceSetA value.
     */
    public static final class Ids {
        /**
         * 0x08d = 141, so 2131361792 + 141 = 2131361933. The group of any value can be recovered
         * with (v >>> 16) & 0xff. For 2131361933 that is 0x7f0a & 0xff = 0x0a, the byte shared by
         * every Ids entry.
         */
        public static int res_7f0a008d = 2131361933;
        public static int res_7f0a0307 = 2131362567;
        public static int res_7f0a02f5 = 2131362549;
        public static int res_7f0a01e0 = 2131362272;
        public static int res_7f0a0390 = 2131362704;
        public static int res_7f0a0192 = 2131362194;
        public static int res_7f0a00a8 = 2131361960;
        public static int res_7f0a01f1 = 2131362289;
        public static int res_7f0a0108 = 2131362056;
        public static int res_7f0a011b = 2131362075;
        public static int res_7f0a0332 = 2131362610;
        public static int res_7f0a03f1 = 2131362801;
        public static int res_7f0a039b = 2131362715;
        public static int res_7f0a033a = 2131362618;
        public static int res_7f0a0367 = 2131362663;
        public static int res_7f0a00c1 = 2131361985;
        public static int res_7f0a02c8 = 2131362504;
        public static int res_7f0a02be = 2131362494;
        /**
         * 0x40e and 0x40f, the next entry but seven lines down, are 2131362830 and 2131362831, one
         * apart. Java forbids two fields with the same name in one class. Since each name spells
         * its value, that rule also keeps any two Ids entries from sharing a number, as long as
         * names and values stay matched.
         */
        public static int res_7f0a040e = 2131362830;
        public static int res_7f0a00d1 = 2131362001;
        public static int res_7f0a0364 = 2131362660;
        public static int res_7f0a0132 = 2131362098;
        public static int res_7f0a02fd = 2131362557;
        public static int res_7f0a035f = 2131362655;
        public static int res_7f0a0064 = 2131361892;
        public static int res_7f0a032a = 2131362602;
        public static int res_7f0a040f = 2131362831;
        public static int res_7f0a02bf = 2131362495;
        public static int res_7f0a037e = 2131362686;
        public static int res_7f0a01f4 = 2131362292;
        public static int res_7f0a0171 = 2131362161;
        public static int res_7f0a00d2 = 2131362002;
        public static int res_7f0a0191 = 2131362193;
        public static int res_7f0a01a5 = 2131362213;
        public static int res_7f0a0397 = 2131362711;
        public static int res_7f0a03d4 = 2131362772;
        public static int res_7f0a00c0 = 2131361984;
        public static int res_7f0a03a1 = 2131362721;
        public static int res_7f0a00d8 = 2131362008;
        public static int res_7f0a0138 = 2131362104;
        public static int res_7f0a03ef = 2131362799;
        public static int res_7f0a00c5 = 2131361989;
        public static int res_7f0a01fc = 2131362300;
        public static int res_7f0a01f5 = 2131362293;
        public static int res_7f0a00e2 = 2131362018;
        public static int res_7f0a00e9 = 2131362025;
        public static int res_7f0a03e4 = 2131362788;
        public static int res_7f0a016c = 2131362156;
        public static int res_7f0a02f7 = 2131362551;
        public static int res_7f0a03c6 = 2131362758;
        public static int res_7f0a03a5 = 2131362725;
        public static int res_7f0a005e = 2131361886;
        public static int res_7f0a00da = 2131362010;
        public static int res_7f0a02c1 = 2131362497;
        public static int res_7f0a0347 = 2131362631;
        public static int res_7f0a0180 = 2131362176;
        public static int res_7f0a0198 = 2131362200;
        public static int res_7f0a00d6 = 2131362006;
        public static int res_7f0a01c1 = 2131362241;
        /**
         * Largest value in Ids: 0x412 = 1042, so 2131361792 + 1042 = 2131362834. It is still below
         * the smallest ResourceSetB value, 2131427330, so a value's group can also be found by
         * ordered range checks on the decimal number alone.
         */
        public static int res_7f0a0412 = 2131362834;
        public static int res_7f0a0306 = 2131362566;
        public static int res_7f0a0348 = 2131362632;
        public static int res_7f0a00e5 = 2131362021;
        /**
         * 0x00c = 12 gives 2131361804. It and 0x00a are the only Ids entries below 0x02e, so the
         * low end of the group is sparse. A lookup keyed by v − 2131361792 would need slots from
         * 10 to 1042 to hold every entry.
         */
        public static int res_7f0a000c = 2131361804;
        public static int res_7f0a02f3 = 2131362547;
        public static int res_7f0a00bc = 2131361980;
        public static int res_7f0a0333 = 2131362611;
        public static int res_7f0a00fa = 2131362042;
        public static int res_7f0a0088 = 2131361928;
        public static int res_7f0a02c9 = 2131362505;
        public static int res_7f0a0082 = 2131361922;
        public static int res_7f0a0331 = 2131362609;
        public static int res_7f0a0195 = 2131362197;
        public static int res_7f0a033e = 2131362622;
        public static int res_7f0a017d = 2131362173;
        public static int res_7f0a008f = 2131361935;
        public static int res_7f0a011f = 2131362079;
        public static int res_7f0a0337 = 2131362615;
        public static int res_7f0a00ef = 2131362031;
        public static int res_7f0a0095 = 2131361941;
        public static int res_7f0a0407 = 2131362823;
        public static int res_7f0a03c5 = 2131362757;
        public static int res_7f0a00b5 = 2131361973;
        public static int res_7f0a0400 = 2131362816;
        public static int res_7f0a00ee = 2131362030;
        public static int res_7f0a0315 = 2131362581;
        public static int res_7f0a00e6 = 2131362022;
        public static int res_7f0a0374 = 2131362676;
        public static int res_7f0a032c = 2131362604;
        public static int res_7f0a02eb = 2131362539;
        public static int res_7f0a0391 = 2131362705;
        public static int res_7f0a0402 = 2131362818;
        public static int res_7f0a03da = 2131362778;
        public static int res_7f0a009e = 2131361950;
        public static int res_7f0a02fb = 2131362555;
        public static int res_7f0a00f3 = 2131362035;
        public static int res_7f0a00cc = 2131361996;
        public static int res_7f0a009f = 2131361951;
        public static int res_7f0a037d = 2131362685;
        public static int res_7f0a019f = 2131362207;
        public static int res_7f0a033b = 2131362619;
        public static int res_7f0a030c = 2131362572;
        public static int res_7f0a031b = 2131362587;
        public static int res_7f0a00d5 = 2131362005;
        public static int res_7f0a018a = 2131362186;
        public static int res_7f0a0136 = 2131362102;
        public static int res_7f0a02e9 = 2131362537;
        public static int res_7f0a00e4 = 2131362020;
        public static int res_7f0a01d9 = 2131362265;
        public static int res_7f0a036c = 2131362668;
        public static int res_7f0a01a1 = 2131362209;
        public static int res_7f0a00e8 = 2131362024;
        public static int res_7f0a0183 = 2131362179;
        public static int res_7f0a031d = 2131362589;
        public static int res_7f0a01dd = 2131362269;
        public static int res_7f0a01dc = 2131362268;
        public static int res_7f0a01a3 = 2131362211;
        public static int res_7f0a0107 = 2131362055;
        public static int res_7f0a036a = 2131362666;
        public static int res_7f0a03cf = 2131362767;
        public static int res_7f0a0330 = 2131362608;
        public static int res_7f0a03e3 = 2131362787;
        public static int res_7f0a01b9 = 2131362233;
        public static int res_7f0a03d3 = 2131362771;
        public static int res_7f0a0135 = 2131362101;
        public static int res_7f0a00bb = 2131361979;
        public static int res_7f0a03fc = 2131362812;
        public static int res_7f0a0375 = 2131362677;
        public static int res_7f0a03c4 = 2131362756;
        public static int res_7f0a032f = 2131362607;
        public static int res_7f0a00fc = 2131362044;
        public static int res_7f0a0194 = 2131362196;
        public static int res_7f0a03ac = 2131362732;
        public static int res_7f0a0379 = 2131362681;
        public static int res_7f0a0309 = 2131362569;
        public static int res_7f0a01c0 = 2131362240;
        public static int res_7f0a00a7 = 2131361959;
        public static int res_7f0a03ba = 2131362746;
        public static int res_7f0a01b6 = 2131362230;
        public static int res_7f0a0334 = 2131362612;
        public static int res_7f0a0129 = 2131362089;
        public static int res_7f0a00ff = 2131362047;
        public static int res_7f0a031a = 2131362586;
        public static int res_7f0a00d0 = 2131362000;
        public static int res_7f0a004f = 2131361871;
        public static int res_7f0a0405 = 2131362821;
        public static int res_7f0a03bb = 2131362747;
        public static int res_7f0a012a = 2131362090;
        public static int res_7f0a017f = 2131362175;
        public static int res_7f0a0378 = 2131362680;
        public static int res_7f0a0346 = 2131362630;
        public static int res_7f0a039e = 2131362718;
        public static int res_7f0a0193 = 2131362195;
        public static int res_7f0a0372 = 2131362674;
        public static int res_7f0a00db = 2131362011;
        public static int res_7f0a032b = 2131362603;
        public static int res_7f0a0058 = 2131361880;
        public static int res_7f0a030b = 2131362571;
        public static int res_7f0a00a6 = 2131361958;
        public static int res_7f0a02fc = 2131362556;
        public static int res_7f0a03a4 = 2131362724;
        public static int res_7f0a0316 = 2131362582;
        /**
         * Smallest value in Ids: 0x00a = 10, so 2131361792 + 10 = 2131361802. Its neighbour 0x00c
         * appears a hundred lines earlier, another case where line order says nothing about
         * numeric order.
         */
        public static int res_7f0a000a = 2131361802;
        public static int res_7f0a031f = 2131362591;
        public static int res_7f0a01f8 = 2131362296;
        public static int res_7f0a02f6 = 2131362550;
        public static int res_7f0a00ca = 2131361994;
        public static int res_7f0a00d7 = 2131362007;
        public static int res_7f0a0354 = 2131362644;
        public static int res_7f0a008c = 2131361932;
        public static int res_7f0a00f6 = 2131362038;
        public static int res_7f0a0366 = 2131362662;
        public static int res_7f0a00e7 = 2131362023;
        public static int res_7f0a017b = 2131362171;
        public static int res_7f0a002f = 2131361839;
        public static int res_7f0a039d = 2131362717;
        public static int res_7f0a02e8 = 2131362536;
        public static int res_7f0a0089 = 2131361929;
        public static int res_7f0a01de = 2131362270;
        public static int res_7f0a00c9 = 2131361993;
        public static int res_7f0a01d8 = 2131362264;
        public static int res_7f0a0184 = 2131362180;
        public static int res_7f0a01f2 = 2131362290;
        public static int res_7f0a02e0 = 2131362528;
        public static int res_7f0a00b8 = 2131361976;
        public static int res_7f0a0047 = 2131361863;
        public static int res_7f0a0179 = 2131362169;
        public static int res_7f0a0381 = 2131362689;
        public static int res_7f0a01df = 2131362271;
        public static int res_7f0a00f4 = 2131362036;
        public static int res_7f0a02c0 = 2131362496;
        public static int res_7f0a002e = 2131361838;
        public static int res_7f0a00b7 = 2131361975;
        public static int res_7f0a0409 = 2131362825;
        public static int res_7f0a01b7 = 2131362231;
        public static int res_7f0a03d7 = 2131362775;
        public static int res_7f0a0324 = 2131362596;
        public static int res_7f0a030a = 2131362570;
        public static int res_7f0a0404 = 2131362820;
        public static int res_7f0a0093 = 2131361939;
        public static int res_7f0a0137 = 2131362103;
        public static int res_7f0a0365 = 2131362661;
        public static int res_7f0a02ef = 2131362543;
        public static int res_7f0a01ec = 2131362284;
        public static int res_7f0a03cd = 2131362765;
        public static int res_7f0a01a2 = 2131362210;
        public static int res_7f0a00d4 = 2131362004;
        public static int res_7f0a0349 = 2131362633;
        public static int res_7f0a01f7 = 2131362295;
        public static int res_7f0a0106 = 2131362054;
        public static int res_7f0a0398 = 2131362712;
        public static int res_7f0a00dc = 2131362012;
        public static int res_7f0a00fd = 2131362045;
        public static int res_7f0a01a0 = 2131362208;
        public static int res_7f0a01f6 = 2131362294;

        /**
         * The private constructor keeps Ids uninstantiable. All 215 fields are assigned from
         * literals when Ids initializes, and nothing here reassigns them after that.
         */
        private Ids() {}
    }

    /**
     * ResourceSetB uses the 0x7f0b band, with base 2131427328, and runs from 0x02 (2131427330) to
     * 0xe6 (2131427558). It is denser than Ids but still has holes. For example, no field names
     * 0x1a, so 2131427354 is absent while its neighbours 2131427353 (0x19) and 2131427355 (0x1b)
     * are present.
     */
    public static final class ResourceSetB {
        /**
         * 0x00f = 15, so 2131427328 + 15 = 2131427343. Every ResourceSetB value is greater than
         * every Ids value, because the second hex byte 0x0b exceeds 0x0a. That ordering holds for
         * the whole class, not just this entry.
         */
        public static int res_7f0b000f = 2131427343;
        public static int res_7f0b009b = 2131427483;
        public static int res_7f0b0094 = 2131427476;
        public static int res_7f0b0070 = 2131427440;
        public static int res_7f0b00c8 = 2131427528;
        public static int res_7f0b005a = 2131427418;
        public static int res_7f0b0017 = 2131427351;
        public static int res_7f0b0072 = 2131427442;
        public static int res_7f0b0042 = 2131427394;
        public static int res_7f0b0043 = 2131427395;
        public static int res_7f0b00ad = 2131427501;
        public static int res_7f0b00e2 = 2131427554;
        public static int res_7f0b00cc = 2131427532;
        public static int res_7f0b00b1 = 2131427505;
        public static int res_7f0b00bd = 2131427517;
        public static int res_7f0b001f = 2131427359;
        public static int res_7f0b008c = 2131427468;
        public static int res_7f0b007a = 2131427450;
        public static int res_7f0b0025 = 2131427365;
        public static int res_7f0b00ba = 2131427514;
        public static int res_7f0b0047 = 2131427399;
        public static int res_7f0b0099 = 2131427481;
        public static int res_7f0b00b9 = 2131427513;
        public static int res_7f0b000a = 2131427338;
        public static int res_7f0b00a7 = 2131427495;
        public static int res_7f0b0089 = 2131427465;
        public static int res_7f0b00c6 = 2131427526;
        public static int res_7f0b0074 = 2131427444;
        public static int res_7f0b004f = 2131427407;
        public static int res_7f0b0026 = 2131427366;
        public static int res_7f0b0059 = 2131427417;
        public static int res_7f0b0064 = 2131427428;
        public static int res_7f0b00ca = 2131427530;
        public static int res_7f0b00dc = 2131427548;
        public static int res_7f0b001e = 2131427358;
        public static int res_7f0b00d0 = 2131427536;
        public static int res_7f0b002c = 2131427372;
        public static int res_7f0b004d = 2131427405;
        public static int res_7f0b00e1 = 2131427553;
        public static int res_7f0b0020 = 2131427360;
        public static int res_7f0b0079 = 2131427449;
        public static int res_7f0b0075 = 2131427445;
        public static int res_7f0b0030 = 2131427376;
        public static int res_7f0b0036 = 2131427382;
        public static int res_7f0b00e0 = 2131427552;
        public static int res_7f0b004e = 2131427406;
        public static int res_7f0b0096 = 2131427478;
        public static int res_7f0b00d8 = 2131427544;
        public static int res_7f0b00d2 = 2131427538;
        public static int res_7f0b0009 = 2131427337;
        public static int res_7f0b002d = 2131427373;
        public static int res_7f0b008b = 2131427467;
        public static int res_7f0b00b5 = 2131427509;
        public static int res_7f0b0055 = 2131427413;
        public static int res_7f0b005e = 2131427422;
        public static int res_7f0b0029 = 2131427369;
        public static int res_7f0b0069 = 2131427433;
        public static int res_7f0b009a = 2131427482;
        public static int res_7f0b00b6 = 2131427510;
        public static int res_7f0b0032 = 2131427378;
        public static int res_7f0b0003 = 2131427331;
        public static int res_7f0b0093 = 2131427475;
        public static int res_7f0b001d = 2131427357;
        public static int res_7f0b00ae = 2131427502;
        public static int res_7f0b003c = 2131427388;
        public static int res_7f0b000c = 2131427340;
        public static int res_7f0b008d = 2131427469;
        public static int res_7f0b000b = 2131427339;
        public static int res_7f0b00ac = 2131427500;
        public static int res_7f0b005d = 2131427421;
        public static int res_7f0b00b3 = 2131427507;
        public static int res_7f0b0053 = 2131427411;
        public static int res_7f0b0010 = 2131427344;
        public static int res_7f0b0044 = 2131427396;
        public static int res_7f0b00b0 = 2131427504;
        public static int res_7f0b0038 = 2131427384;
        public static int res_7f0b0012 = 2131427346;
        public static int res_7f0b00d7 = 2131427543;
        public static int res_7f0b0018 = 2131427352;
        public static int res_7f0b00e4 = 2131427556;
        public static int res_7f0b0037 = 2131427383;
        public static int res_7f0b00a0 = 2131427488;
        public static int res_7f0b0033 = 2131427379;
        public static int res_7f0b00c1 = 2131427521;
        public static int res_7f0b00a9 = 2131427497;
        public static int res_7f0b0091 = 2131427473;
        public static int res_7f0b00c9 = 2131427529;
        public static int res_7f0b00e5 = 2131427557;
        public static int res_7f0b00de = 2131427550;
        public static int res_7f0b0013 = 2131427347;
        public static int res_7f0b0097 = 2131427479;
        public static int res_7f0b0039 = 2131427385;
        public static int res_7f0b0023 = 2131427363;
        public static int res_7f0b0014 = 2131427348;
        public static int res_7f0b00c5 = 2131427525;
        public static int res_7f0b005f = 2131427423;
        public static int res_7f0b00b2 = 2131427506;
        public static int res_7f0b009f = 2131427487;
        public static int res_7f0b00a3 = 2131427491;
        public static int res_7f0b0028 = 2131427368;
        public static int res_7f0b0058 = 2131427416;
        public static int res_7f0b004b = 2131427403;
        public static int res_7f0b0090 = 2131427472;
        public static int res_7f0b0031 = 2131427377;
        public static int res_7f0b006b = 2131427435;
        public static int res_7f0b00bf = 2131427519;
        public static int res_7f0b0061 = 2131427425;
        public static int res_7f0b0035 = 2131427381;
        public static int res_7f0b0056 = 2131427414;
        public static int res_7f0b00a4 = 2131427492;
        public static int res_7f0b006d = 2131427437;
        public static int res_7f0b006c = 2131427436;
        public static int res_7f0b0063 = 2131427427;
        public static int res_7f0b0041 = 2131427393;
        public static int res_7f0b00be = 2131427518;
        public static int res_7f0b00da = 2131427546;
        public static int res_7f0b00ab = 2131427499;
        public static int res_7f0b00df = 2131427551;
        public static int res_7f0b0067 = 2131427431;
        public static int res_7f0b00db = 2131427547;
        public static int res_7f0b0048 = 2131427400;
        public static int res_7f0b001c = 2131427356;
        public static int res_7f0b00e3 = 2131427555;
        public static int res_7f0b00c2 = 2131427522;
        public static int res_7f0b00d6 = 2131427542;
        public static int res_7f0b00aa = 2131427498;
        public static int res_7f0b003d = 2131427389;
        public static int res_7f0b005c = 2131427420;
        public static int res_7f0b00d3 = 2131427539;
        public static int res_7f0b00c4 = 2131427524;
        public static int res_7f0b009c = 2131427484;
        public static int res_7f0b0068 = 2131427432;
        public static int res_7f0b0016 = 2131427350;
        public static int res_7f0b00d4 = 2131427540;
        public static int res_7f0b0065 = 2131427429;
        public static int res_7f0b00af = 2131427503;
        public static int res_7f0b0045 = 2131427397;
        public static int res_7f0b003f = 2131427391;
        public static int res_7f0b00a2 = 2131427490;
        public static int res_7f0b0024 = 2131427364;
        public static int res_7f0b0007 = 2131427335;
        public static int res_7f0b00d5 = 2131427541;
        public static int res_7f0b0046 = 2131427398;
        public static int res_7f0b0054 = 2131427412;
        public static int res_7f0b00c3 = 2131427523;
        public static int res_7f0b00b4 = 2131427508;
        public static int res_7f0b00cf = 2131427535;
        public static int res_7f0b005b = 2131427419;
        public static int res_7f0b00c0 = 2131427520;
        public static int res_7f0b002e = 2131427374;
        public static int res_7f0b00a8 = 2131427496;
        public static int res_7f0b0008 = 2131427336;
        public static int res_7f0b009e = 2131427486;
        public static int res_7f0b0015 = 2131427349;
        public static int res_7f0b0098 = 2131427480;
        public static int res_7f0b00d1 = 2131427537;
        public static int res_7f0b00a1 = 2131427489;
        /**
         * Smallest value in ResourceSetB: 0x002 = 2, giving 2131427330. Numbers 0x00 and 0x01 of
         * this band, 2131427328 and 2131427329, have no field, so the lower bound for the group is
         * 2131427330, not the base.
         */
        public static int res_7f0b0002 = 2131427330;
        public static int res_7f0b00a5 = 2131427493;
        public static int res_7f0b0078 = 2131427448;
        public static int res_7f0b0095 = 2131427477;
        public static int res_7f0b0022 = 2131427362;
        public static int res_7f0b002a = 2131427370;
        public static int res_7f0b00b8 = 2131427512;
        public static int res_7f0b000e = 2131427342;
        public static int res_7f0b003b = 2131427387;
        public static int res_7f0b00bc = 2131427516;
        public static int res_7f0b0034 = 2131427380;
        public static int res_7f0b0052 = 2131427410;
        public static int res_7f0b0005 = 2131427333;
        public static int res_7f0b00ce = 2131427534;
        public static int res_7f0b008f = 2131427471;
        public static int res_7f0b000d = 2131427341;
        public static int res_7f0b006e = 2131427438;
        public static int res_7f0b0021 = 2131427361;
        public static int res_7f0b006a = 2131427434;
        public static int res_7f0b0057 = 2131427415;
        public static int res_7f0b0073 = 2131427443;
        public static int res_7f0b008e = 2131427470;
        /**
         * 0x01b = 27 gives 2131427355. The preceding number, 0x1a, has no field in this class, so
         * code that walks from 0x19 upward in steps of one will meet a number with no name before
         * reaching this entry.
         */
        public static int res_7f0b001b = 2131427355;
        public static int res_7f0b0006 = 2131427334;
        public static int res_7f0b0051 = 2131427409;
        public static int res_7f0b00c7 = 2131427527;
        public static int res_7f0b006f = 2131427439;
        public static int res_7f0b003a = 2131427386;
        public static int res_7f0b008a = 2131427466;
        public static int res_7f0b0004 = 2131427332;
        public static int res_7f0b0019 = 2131427353;
        public static int res_7f0b0066 = 2131427430;
        public static int res_7f0b00dd = 2131427549;
        public static int res_7f0b00a6 = 2131427494;
        public static int res_7f0b009d = 2131427485;
        /**
         * Largest value in ResourceSetB: 0xe6 = 230, so 2131427328 + 230 = 2131427558. Any value
         * above this and below 2131558400 falls between this group and ResourceSetC and matches no
         * field here.
         */
        public static int res_7f0b00e6 = 2131427558;
        public static int res_7f0b0011 = 2131427345;
        public static int res_7f0b004c = 2131427404;
        public static int res_7f0b00bb = 2131427515;
        public static int res_7f0b0092 = 2131427474;
        public static int res_7f0b0071 = 2131427441;
        public static int res_7f0b00d9 = 2131427545;
        public static int res_7f0b0062 = 2131427426;
        public static int res_7f0b0027 = 2131427367;
        public static int res_7f0b00b7 = 2131427511;
        public static int res_7f0b0077 = 2131427447;
        public static int res_7f0b0040 = 2131427392;
        public static int res_7f0b00cb = 2131427531;
        public static int res_7f0b002f = 2131427375;
        public static int res_7f0b003e = 2131427390;
        public static int res_7f0b0060 = 2131427424;
        public static int res_7f0b0076 = 2131427446;

        /**
         * The private constructor keeps ResourceSetB uninstantiable. As with the other holders,
         * reading one of its fields initializes only this nested class, not GeneratedResourceIds or any
         * sibling.
         */
        private ResourceSetB() {}
    }

    /**
     * ResourceSetC uses the 0x7f0d band, with base 2131558400. Its 60 entries cover every number
     * from 0x20 to 0x5b, 2131558432 to 2131558491, once each and with no holes. So v − 2131558432
     * maps each field to a distinct index from 0 to 59. Removing one entry would break that
     * no-holes property.
     */
    public static final class ResourceSetC {
        /**
         * 0x02d = 45, so 2131558400 + 45 = 2131558445, which is index 13 of the 0x20 to 0x5b block
         * (45 − 32). No group here uses second byte 0x0c, so nothing lies between ResourceSetB's
         * top, 2131427558, and this band.
         */
        public static int res_7f0d002d = 2131558445;
        public static int res_7f0d0035 = 2131558453;
        public static int res_7f0d003c = 2131558460;
        public static int res_7f0d0042 = 2131558466;
        public static int res_7f0d0028 = 2131558440;
        public static int res_7f0d0043 = 2131558467;
        public static int res_7f0d003b = 2131558459;
        public static int res_7f0d0048 = 2131558472;
        public static int res_7f0d003d = 2131558461;
        public static int res_7f0d004c = 2131558476;
        public static int res_7f0d0052 = 2131558482;
        public static int res_7f0d0027 = 2131558439;
        public static int res_7f0d0049 = 2131558473;
        public static int res_7f0d0046 = 2131558470;
        public static int res_7f0d004e = 2131558478;
        public static int res_7f0d0021 = 2131558433;
        public static int res_7f0d003a = 2131558458;
        public static int res_7f0d0058 = 2131558488;
        public static int res_7f0d002a = 2131558442;
        public static int res_7f0d0029 = 2131558441;
        public static int res_7f0d002e = 2131558446;
        public static int res_7f0d0054 = 2131558484;
        public static int res_7f0d0030 = 2131558448;
        public static int res_7f0d0036 = 2131558454;
        public static int res_7f0d0053 = 2131558483;
        public static int res_7f0d004f = 2131558479;
        public static int res_7f0d0031 = 2131558449;
        public static int res_7f0d0055 = 2131558485;
        public static int res_7f0d0040 = 2131558464;
        public static int res_7f0d0032 = 2131558450;
        public static int res_7f0d0045 = 2131558469;
        public static int res_7f0d004d = 2131558477;
        public static int res_7f0d0051 = 2131558481;
        public static int res_7f0d0039 = 2131558457;
        public static int res_7f0d0059 = 2131558489;
        public static int res_7f0d0034 = 2131558452;
        /**
         * Largest value in ResourceSetC: 0x5b = 91, so 2131558400 + 91 = 2131558491. From 0x20 to
         * 0x5b there are 91 − 32 + 1 = 60 numbers, the same as the class's 60 fields, which is why
         * the block has no holes.
         */
        public static int res_7f0d005b = 2131558491;
        public static int res_7f0d0041 = 2131558465;
        public static int res_7f0d0025 = 2131558437;
        public static int res_7f0d004a = 2131558474;
        public static int res_7f0d0026 = 2131558438;
        public static int res_7f0d0033 = 2131558451;
        /**
         * Smallest value in ResourceSetC: 0x20 = 32, so 2131558400 + 32 = 2131558432. It is the
         * lower end of the hole-free block; numbers 0x00 to 0x1f of this band have no field.
         */
        public static int res_7f0d0020 = 2131558432;
        public static int res_7f0d003f = 2131558463;
        public static int res_7f0d0047 = 2131558471;
        public static int res_7f0d002c = 2131558444;
        public static int res_7f0d0057 = 2131558487;
        public static int res_7f0d0050 = 2131558480;
        public static int res_7f0d0023 = 2131558435;
        public static int res_7f0d002b = 2131558443;
        public static int res_7f0d003e = 2131558462;
        public static int res_7f0d0038 = 2131558456;
        public static int res_7f0d0024 = 2131558436;
        public static int res_7f0d0056 = 2131558486;
        public static int res_7f0d0022 = 2131558434;
        public static int res_7f0d0037 = 2131558455;
        public static int res_7f0d002f = 2131558447;
        public static int res_7f0d0044 = 2131558468;
        public static int res_7f0d004b = 2131558475;
        public static int res_7f0d005a = 2131558490;

        /**
         * The private constructor keeps ResourceSetC uninstantiable; its 60 fields are plain
         * static ints set once at class initialization.
         */
        private ResourceSetC() {}
    }

    /**
     * ResourceSetD holds the 0x7f11 band, with base 2131820544, and is the largest group at 618
     * fields. Most entries lie from 0x13e (2131820862) to 0x3a0 (2131821472). A few sit far lower,
     * such as 0x27 (2131820583), 0xb3 (2131820723) and 0x12e (2131820846), so a bound check built
     * from the bulk alone would reject them. Second bytes 0x0e, 0x0f and 0x10 are used by no group
     * here.
     */
    public static final class ResourceSetD {
        /**
         * 0x348 = 840, so 2131820544 + 840 = 2131821384. D's lowest value, 2131820583, is still
         * above ResourceSetC's highest, 2131558491, so the groups keep ascending in the same order
         * as their second hex byte.
         */
        public static int res_7f110348 = 2131821384;
        public static int res_7f1102aa = 2131821226;
        public static int res_7f110376 = 2131821430;
        public static int res_7f11014a = 2131820874;
        public static int res_7f110231 = 2131821105;
        public static int res_7f11026d = 2131821165;
        public static int res_7f1101c3 = 2131820995;
        public static int res_7f1101bc = 2131820988;
        public static int res_7f1101a6 = 2131820966;
        public static int res_7f11031e = 2131821342;
        public static int res_7f11032c = 2131821356;
        public static int res_7f1101f0 = 2131821040;
        public static int res_7f110190 = 2131820944;
        public static int res_7f110352 = 2131821394;
        public static int res_7f110152 = 2131820882;
        public static int res_7f1102bf = 2131821247;
        public static int res_7f1101a8 = 2131820968;
        public static int res_7f11024f = 2131821135;
        public static int res_7f11017b = 2131820923;
        public static int res_7f11017c = 2131820924;
        public static int res_7f1101d5 = 2131821013;
        public static int res_7f110209 = 2131821065;
        public static int res_7f110249 = 2131821129;
        public static int res_7f1102e8 = 2131821288;
        public static int res_7f110252 = 2131821138;
        public static int res_7f110315 = 2131821333;
        public static int res_7f1101f4 = 2131821044;
        public static int res_7f1102f1 = 2131821297;
        public static int res_7f1101d9 = 2131821017;
        public static int res_7f11027e = 2131821182;
        public static int res_7f1101e5 = 2131821029;
        public static int res_7f1102a3 = 2131821219;
        public static int res_7f110276 = 2131821174;
        public static int res_7f110265 = 2131821157;
        public static int res_7f110299 = 2131821209;
        public static int res_7f110159 = 2131820889;
        public static int res_7f1102d4 = 2131821268;
        public static int res_7f1101b4 = 2131820980;
        public static int res_7f110314 = 2131821332;
        public static int res_7f1102c6 = 2131821254;
        public static int res_7f110341 = 2131821377;
        public static int res_7f11028e = 2131821198;
        public static int res_7f1101b0 = 2131820976;
        public static int res_7f11027b = 2131821179;
        public static int res_7f110211 = 2131821073;
        public static int res_7f11015f = 2131820895;
        public static int res_7f1102fb = 2131821307;
        public static int res_7f110366 = 2131821414;
        public static int res_7f11032e = 2131821358;
        public static int res_7f1102c1 = 2131821249;
        public static int res_7f110358 = 2131821400;
        public static int res_7f1100b6 = 2131820726;
        public static int res_7f1102a4 = 2131821220;
        public static int res_7f110264 = 2131821156;
        public static int res_7f11029f = 2131821215;
        public static int res_7f1101e2 = 2131821026;
        public static int res_7f110373 = 2131821427;
        public static int res_7f11034e = 2131821390;
        public static int res_7f1102b5 = 2131821237;
        public static int res_7f110280 = 2131821184;
        public static int res_7f110180 = 2131820928;
        public static int res_7f110392 = 2131821458;
        public static int res_7f1101c1 = 2131820993;
        public static int res_7f11032a = 2131821354;
        public static int res_7f1102cc = 2131821260;
        public static int res_7f11024d = 2131821133;
        public static int res_7f110216 = 2131821078;
        public static int res_7f110277 = 2131821175;
        public static int res_7f110226 = 2131821094;
        public static int res_7f110300 = 2131821312;
        public static int res_7f1101e1 = 2131821025;
        public static int res_7f110245 = 2131821125;
        public static int res_7f11029a = 2131821210;
        public static int res_7f11031a = 2131821338;
        public static int res_7f110222 = 2131821090;
        public static int res_7f110145 = 2131820869;
        /**
         * Largest value in ResourceSetD: 0x3a0 = 928, so 2131820544 + 928 = 2131821472. It sits in
         * the middle of the class's lines, not at the end, so the class's range can only be found
         * by scanning every field.
         */
        public static int res_7f1103a0 = 2131821472;
        public static int res_7f1102e3 = 2131821283;
        public static int res_7f110367 = 2131821415;
        public static int res_7f1101cf = 2131821007;
        public static int res_7f110212 = 2131821074;
        public static int res_7f1101b1 = 2131820977;
        public static int res_7f110312 = 2131821330;
        public static int res_7f1101ee = 2131821038;
        public static int res_7f1102c9 = 2131821257;
        public static int res_7f1101aa = 2131820970;
        public static int res_7f11034c = 2131821388;
        public static int res_7f110186 = 2131820934;
        public static int res_7f110160 = 2131820896;
        public static int res_7f1102e6 = 2131821286;
        public static int res_7f1102d0 = 2131821264;
        public static int res_7f1102df = 2131821279;
        public static int res_7f11018f = 2131820943;
        public static int res_7f11030c = 2131821324;
        public static int res_7f11019a = 2131820954;
        public static int res_7f1101f2 = 2131821042;
        public static int res_7f11037e = 2131821438;
        public static int res_7f11035f = 2131821407;
        public static int res_7f110399 = 2131821465;
        public static int res_7f110258 = 2131821144;
        public static int res_7f110342 = 2131821378;
        public static int res_7f110203 = 2131821059;
        public static int res_7f110158 = 2131820888;
        public static int res_7f11025b = 2131821147;
        public static int res_7f1101f7 = 2131821047;
        public static int res_7f110165 = 2131820901;
        public static int res_7f110385 = 2131821445;
        public static int res_7f110184 = 2131820932;
        public static int res_7f110241 = 2131821121;
        public static int res_7f11029e = 2131821214;
        public static int res_7f11035a = 2131821402;
        public static int res_7f11039b = 2131821467;
        public static int res_7f110393 = 2131821459;
        public static int res_7f11036b = 2131821419;
        public static int res_7f110208 = 2131821064;
        public static int res_7f11029b = 2131821211;
        public static int res_7f1102a2 = 2131821218;
        public static int res_7f11027c = 2131821180;
        public static int res_7f110288 = 2131821192;
        public static int res_7f11038a = 2131821450;
        public static int res_7f11015a = 2131820890;
        public static int res_7f11025a = 2131821146;
        public static int res_7f1101af = 2131820975;
        public static int res_7f1101ab = 2131820971;
        public static int res_7f110169 = 2131820905;
        public static int res_7f11039e = 2131821470;
        public static int res_7f1102b6 = 2131821238;
        public static int res_7f11016f = 2131820911;
        public static int res_7f1102a6 = 2131821222;
        public static int res_7f1102c7 = 2131821255;
        public static int res_7f110207 = 2131821063;
        public static int res_7f110285 = 2131821189;
        public static int res_7f110185 = 2131820933;
        public static int res_7f1101be = 2131820990;
        public static int res_7f1102b3 = 2131821235;
        public static int res_7f1102e1 = 2131821281;
        public static int res_7f1101ff = 2131821055;
        public static int res_7f110301 = 2131821313;
        public static int res_7f1101f9 = 2131821049;
        public static int res_7f11038b = 2131821451;
        public static int res_7f110144 = 2131820868;
        public static int res_7f1102d3 = 2131821267;
        public static int res_7f1102ad = 2131821229;
        public static int res_7f110240 = 2131821120;
        public static int res_7f110166 = 2131820902;
        public static int res_7f1102af = 2131821231;
        public static int res_7f1101b3 = 2131820979;
        public static int res_7f110337 = 2131821367;
        public static int res_7f1101dd = 2131821021;
        public static int res_7f11018b = 2131820939;
        public static int res_7f110269 = 2131821161;
        public static int res_7f110233 = 2131821107;
        public static int res_7f110194 = 2131820948;
        public static int res_7f110353 = 2131821395;
        public static int res_7f110163 = 2131820899;
        public static int res_7f1102c2 = 2131821250;
        public static int res_7f110372 = 2131821426;
        public static int res_7f11039f = 2131821471;
        public static int res_7f110307 = 2131821319;
        public static int res_7f11019f = 2131820959;
        public static int res_7f110296 = 2131821206;
        public static int res_7f110395 = 2131821461;
        public static int res_7f110334 = 2131821364;
        public static int res_7f110213 = 2131821075;
        public static int res_7f1102e4 = 2131821284;
        public static int res_7f1101c2 = 2131820994;
        public static int res_7f1101de = 2131821022;
        public static int res_7f11037c = 2131821436;
        public static int res_7f11016b = 2131820907;
        /**
         * 0x13e = 318, so 2131820544 + 318 = 2131820862, the lower edge of the main run of
         * ResourceSetD entries. Entries below it are the few outliers named on the class.
         */
        public static int res_7f11013e = 2131820862;
        public static int res_7f110215 = 2131821077;
        public static int res_7f110290 = 2131821200;
        public static int res_7f110396 = 2131821462;
        public static int res_7f11021b = 2131821083;
        public static int res_7f1102f3 = 2131821299;
        public static int res_7f11028d = 2131821197;
        public static int res_7f110257 = 2131821143;
        /**
         * 0x12e = 302 gives 2131820846, sixteen below the main run's start at 0x13e. It belongs to
         * the same group, since (v >>> 16) & 0xff is still 0x11, even though it is outside the
         * run.
         */
        public static int res_7f11012e = 2131820846;
        public static int res_7f1102d2 = 2131821266;
        public static int res_7f110224 = 2131821092;
        public static int res_7f110344 = 2131821380;
        public static int res_7f1101bb = 2131820987;
        public static int res_7f110157 = 2131820887;
        public static int res_7f11032d = 2131821357;
        public static int res_7f1101d6 = 2131821014;
        public static int res_7f110175 = 2131820917;
        public static int res_7f110147 = 2131820871;
        public static int res_7f11026e = 2131821166;
        public static int res_7f110317 = 2131821335;
        public static int res_7f1101b5 = 2131820981;
        public static int res_7f110146 = 2131820870;
        public static int res_7f110318 = 2131821336;
        public static int res_7f110294 = 2131821204;
        public static int res_7f1102f6 = 2131821302;
        public static int res_7f11038c = 2131821452;
        public static int res_7f1101d4 = 2131821012;
        public static int res_7f1102a1 = 2131821217;
        public static int res_7f11023f = 2131821119;
        public static int res_7f1100b8 = 2131820728;
        public static int res_7f110350 = 2131821392;
        public static int res_7f110193 = 2131820947;
        public static int res_7f1101db = 2131821019;
        public static int res_7f110189 = 2131820937;
        public static int res_7f11014b = 2131820875;
        public static int res_7f110335 = 2131821365;
        public static int res_7f11017d = 2131820925;
        public static int res_7f110313 = 2131821331;
        public static int res_7f1101d8 = 2131821016;
        public static int res_7f110328 = 2131821352;
        public static int res_7f110171 = 2131820913;
        public static int res_7f110267 = 2131821159;
        public static int res_7f110368 = 2131821416;
        public static int res_7f110218 = 2131821080;
        public static int res_7f11021c = 2131821084;
        public static int res_7f11014d = 2131820877;
        public static int res_7f1102f0 = 2131821296;
        public static int res_7f11020f = 2131821071;
        public static int res_7f1101fe = 2131821054;
        public static int res_7f110326 = 2131821350;
        public static int res_7f110284 = 2131821188;
        public static int res_7f110306 = 2131821318;
        public static int res_7f1102d7 = 2131821271;
        public static int res_7f110357 = 2131821399;
        public static int res_7f110153 = 2131820883;
        public static int res_7f11020b = 2131821067;
        public static int res_7f1102ee = 2131821294;
        public static int res_7f110289 = 2131821193;
        public static int res_7f110170 = 2131820912;
        public static int res_7f1101c8 = 2131821000;
        public static int res_7f110386 = 2131821446;
        public static int res_7f110320 = 2131821344;
        public static int res_7f110339 = 2131821369;
        public static int res_7f1102b2 = 2131821234;
        public static int res_7f11016c = 2131820908;
        public static int res_7f1102b4 = 2131821236;
        public static int res_7f110221 = 2131821089;
        public static int res_7f110250 = 2131821136;
        public static int res_7f110279 = 2131821177;
        public static int res_7f110234 = 2131821108;
        public static int res_7f1101e9 = 2131821033;
        public static int res_7f110397 = 2131821463;
        public static int res_7f110378 = 2131821432;
        public static int res_7f110354 = 2131821396;
        public static int res_7f1101d1 = 2131821009;
        public static int res_7f1102a5 = 2131821221;
        public static int res_7f1101b9 = 2131820985;
        public static int res_7f110298 = 2131821208;
        public static int res_7f11023b = 2131821115;
        public static int res_7f110331 = 2131821361;
        public static int res_7f1102fe = 2131821310;
        public static int res_7f1101f1 = 2131821041;
        public static int res_7f110336 = 2131821366;
        public static int res_7f110333 = 2131821363;
        public static int res_7f11036e = 2131821422;
        public static int res_7f1102c4 = 2131821252;
        public static int res_7f11020c = 2131821068;
        public static int res_7f110205 = 2131821061;
        public static int res_7f11034f = 2131821391;
        public static int res_7f110271 = 2131821169;
        public static int res_7f11014e = 2131820878;
        public static int res_7f1102da = 2131821274;
        public static int res_7f1101bf = 2131820991;
        public static int res_7f110172 = 2131820914;
        public static int res_7f11015d = 2131820893;
        public static int res_7f11027d = 2131821181;
        public static int res_7f11014f = 2131820879;
        public static int res_7f110219 = 2131821081;
        public static int res_7f1102dd = 2131821277;
        public static int res_7f110381 = 2131821441;
        public static int res_7f11029d = 2131821213;
        public static int res_7f110338 = 2131821368;
        public static int res_7f1101ed = 2131821037;
        public static int res_7f110195 = 2131820949;
        public static int res_7f1102f9 = 2131821305;
        public static int res_7f110316 = 2131821334;
        public static int res_7f110327 = 2131821351;
        public static int res_7f1101da = 2131821018;
        public static int res_7f1102cb = 2131821259;
        public static int res_7f1101c7 = 2131820999;
        public static int res_7f1101cb = 2131821003;
        public static int res_7f110363 = 2131821411;
        public static int res_7f110162 = 2131820898;
        public static int res_7f110305 = 2131821317;
        public static int res_7f11018e = 2131820942;
        public static int res_7f110182 = 2131820930;
        public static int res_7f1100b7 = 2131820727;
        public static int res_7f11024c = 2131821132;
        public static int res_7f1101b8 = 2131820984;
        public static int res_7f1102cf = 2131821263;
        public static int res_7f11016a = 2131820906;
        public static int res_7f110389 = 2131821449;
        public static int res_7f110319 = 2131821337;
        public static int res_7f1101a1 = 2131820961;
        public static int res_7f110398 = 2131821464;
        public static int res_7f1102ec = 2131821292;
        public static int res_7f1101e7 = 2131821031;
        public static int res_7f110309 = 2131821321;
        public static int res_7f110197 = 2131820951;
        public static int res_7f1102a7 = 2131821223;
        public static int res_7f11016e = 2131820910;
        public static int res_7f11018c = 2131820940;
        public static int res_7f1101cc = 2131821004;
        public static int res_7f1101a3 = 2131820963;
        public static int res_7f110304 = 2131821316;
        public static int res_7f110295 = 2131821205;
        public static int res_7f1101a2 = 2131820962;
        public static int res_7f110325 = 2131821349;
        public static int res_7f110199 = 2131820953;
        public static int res_7f1102ba = 2131821242;
        public static int res_7f110345 = 2131821381;
        public static int res_7f1102be = 2131821246;
        public static int res_7f11031b = 2131821339;
        public static int res_7f110246 = 2131821126;
        public static int res_7f110379 = 2131821433;
        public static int res_7f11030b = 2131821323;
        public static int res_7f11032b = 2131821355;
        public static int res_7f110297 = 2131821207;
        public static int res_7f110356 = 2131821398;
        public static int res_7f11017a = 2131820922;
        public static int res_7f1101e6 = 2131821030;
        public static int res_7f11022b = 2131821099;
        public static int res_7f110201 = 2131821057;
        public static int res_7f11022f = 2131821103;
        public static int res_7f110347 = 2131821383;
        public static int res_7f110374 = 2131821428;
        public static int res_7f11021f = 2131821087;
        public static int res_7f1102e7 = 2131821287;
        public static int res_7f1101d3 = 2131821011;
        public static int res_7f11024e = 2131821134;
        public static int res_7f110364 = 2131821412;
        public static int res_7f11033a = 2131821370;
        public static int res_7f11037d = 2131821437;
        public static int res_7f1102d1 = 2131821265;
        /**
         * 0x0b3 = 179, so 2131820544 + 179 = 2131820723. It is one of a small cluster (0xb3, 0xb5,
         * 0xb6, 0xb7, 0xb8) whose lines are scattered through the class, so gathering them needs a
         * search by name.
         */
        public static int res_7f1100b3 = 2131820723;
        public static int res_7f1102de = 2131821278;
        public static int res_7f110360 = 2131821408;
        public static int res_7f110349 = 2131821385;
        public static int res_7f11030e = 2131821326;
        public static int res_7f110214 = 2131821076;
        public static int res_7f11039a = 2131821466;
        public static int res_7f110206 = 2131821062;
        public static int res_7f110260 = 2131821152;
        public static int res_7f11023c = 2131821116;
        public static int res_7f11035b = 2131821403;
        public static int res_7f11035e = 2131821406;
        public static int res_7f110270 = 2131821168;
        public static int res_7f11019d = 2131820957;
        public static int res_7f110251 = 2131821137;
        public static int res_7f1102fd = 2131821309;
        public static int res_7f110202 = 2131821058;
        public static int res_7f110355 = 2131821397;
        public static int res_7f110181 = 2131820929;
        public static int res_7f110275 = 2131821173;
        public static int res_7f110156 = 2131820886;
        public static int res_7f110351 = 2131821393;
        public static int res_7f11020a = 2131821066;
        public static int res_7f1101ea = 2131821034;
        public static int res_7f110329 = 2131821353;
        public static int res_7f110242 = 2131821122;
        public static int res_7f1102b7 = 2131821239;
        public static int res_7f110324 = 2131821348;
        public static int res_7f1102cd = 2131821261;
        public static int res_7f1102b8 = 2131821240;
        public static int res_7f11022e = 2131821102;
        public static int res_7f110283 = 2131821187;
        public static int res_7f1102b0 = 2131821232;
        public static int res_7f1101fd = 2131821053;
        public static int res_7f1102fa = 2131821306;
        public static int res_7f1102f5 = 2131821301;
        public static int res_7f11037b = 2131821435;
        public static int res_7f1101d2 = 2131821010;
        public static int res_7f110176 = 2131820918;
        public static int res_7f110192 = 2131820946;
        public static int res_7f1102fc = 2131821308;
        public static int res_7f110272 = 2131821170;
        public static int res_7f110322 = 2131821346;
        public static int res_7f1101fa = 2131821050;
        public static int res_7f11025c = 2131821148;
        public static int res_7f1101ec = 2131821036;
        public static int res_7f1102d6 = 2131821270;
        public static int res_7f1101c4 = 2131820996;
        public static int res_7f11019e = 2131820958;
        public static int res_7f1102d5 = 2131821269;
        public static int res_7f110151 = 2131820881;
        public static int res_7f1101fb = 2131821051;
        public static int res_7f11019b = 2131820955;
        public static int res_7f110248 = 2131821128;
        public static int res_7f1101d7 = 2131821015;
        public static int res_7f110390 = 2131821456;
        public static int res_7f110274 = 2131821172;
        public static int res_7f110243 = 2131821123;
        public static int res_7f11038d = 2131821453;
        public static int res_7f11017e = 2131820926;
        public static int res_7f11028b = 2131821195;
        public static int res_7f11038f = 2131821455;
        public static int res_7f110266 = 2131821158;
        public static int res_7f110388 = 2131821448;
        public static int res_7f110178 = 2131820920;
        public static int res_7f1101ca = 2131821002;
        public static int res_7f11015e = 2131820894;
        public static int res_7f110259 = 2131821145;
        public static int res_7f1102eb = 2131821291;
        public static int res_7f11023d = 2131821117;
        public static int res_7f1102db = 2131821275;
        public static int res_7f11027f = 2131821183;
        public static int res_7f11039c = 2131821468;
        public static int res_7f11023a = 2131821114;
        public static int res_7f1102d8 = 2131821272;
        public static int res_7f110229 = 2131821097;
        public static int res_7f110142 = 2131820866;
        public static int res_7f11038e = 2131821454;
        public static int res_7f1102bb = 2131821243;
        public static int res_7f110369 = 2131821417;
        public static int res_7f110273 = 2131821171;
        public static int res_7f110236 = 2131821110;
        public static int res_7f11030f = 2131821327;
        public static int res_7f11020e = 2131821070;
        public static int res_7f1101fc = 2131821052;
        public static int res_7f11017f = 2131820927;
        public static int res_7f11033b = 2131821371;
        public static int res_7f11018a = 2131820938;
        public static int res_7f1101eb = 2131821035;
        public static int res_7f11026c = 2131821164;
        public static int res_7f1101dc = 2131821020;
        public static int res_7f11030a = 2131821322;
        public static int res_7f1101f6 = 2131821046;
        public static int res_7f11026b = 2131821163;
        public static int res_7f110256 = 2131821142;
        public static int res_7f110191 = 2131820945;
        public static int res_7f1101e8 = 2131821032;
        public static int res_7f1102d9 = 2131821273;
        public static int res_7f110167 = 2131820903;
        public static int res_7f11036a = 2131821418;
        public static int res_7f11025d = 2131821149;
        public static int res_7f110263 = 2131821155;
        public static int res_7f1102e9 = 2131821289;
        public static int res_7f11028a = 2131821194;
        public static int res_7f1102c0 = 2131821248;
        public static int res_7f11035c = 2131821404;
        public static int res_7f1101d0 = 2131821008;
        public static int res_7f110143 = 2131820867;
        public static int res_7f110340 = 2131821376;
        public static int res_7f11031d = 2131821341;
        public static int res_7f1102f4 = 2131821300;
        public static int res_7f1101c6 = 2131820998;
        public static int res_7f110371 = 2131821425;
        public static int res_7f110286 = 2131821190;
        public static int res_7f110150 = 2131820880;
        public static int res_7f11024b = 2131821131;
        public static int res_7f1102ef = 2131821295;
        public static int res_7f110281 = 2131821185;
        public static int res_7f110291 = 2131821201;
        public static int res_7f11039d = 2131821469;
        public static int res_7f1101c0 = 2131820992;
        public static int res_7f1101f8 = 2131821048;
        public static int res_7f11034d = 2131821389;
        public static int res_7f1101c9 = 2131821001;
        /**
         * Smallest value in ResourceSetD: 0x027 = 39, so 2131820544 + 39 = 2131820583. It is the
         * lower bound for the whole class and lies well below every other entry.
         */
        public static int res_7f110027 = 2131820583;
        public static int res_7f1101cd = 2131821005;
        public static int res_7f1102ae = 2131821230;
        public static int res_7f1102a0 = 2131821216;
        public static int res_7f1101ae = 2131820974;
        public static int res_7f1101bd = 2131820989;
        public static int res_7f110292 = 2131821202;
        public static int res_7f11030d = 2131821325;
        public static int res_7f11015c = 2131820892;
        public static int res_7f110164 = 2131820900;
        public static int res_7f11022d = 2131821101;
        public static int res_7f110308 = 2131821320;
        public static int res_7f1101e0 = 2131821024;
        public static int res_7f110253 = 2131821139;
        public static int res_7f110375 = 2131821429;
        public static int res_7f110254 = 2131821140;
        public static int res_7f110149 = 2131820873;
        public static int res_7f11032f = 2131821359;
        public static int res_7f1102bd = 2131821245;
        public static int res_7f11031c = 2131821340;
        public static int res_7f110174 = 2131820916;
        public static int res_7f110310 = 2131821328;
        public static int res_7f110332 = 2131821362;
        public static int res_7f11025f = 2131821151;
        public static int res_7f110237 = 2131821111;
        public static int res_7f1101e4 = 2131821028;
        public static int res_7f11016d = 2131820909;
        public static int res_7f110188 = 2131820936;
        public static int res_7f110140 = 2131820864;
        public static int res_7f110239 = 2131821113;
        public static int res_7f1102dc = 2131821276;
        public static int res_7f1101f5 = 2131821045;
        public static int res_7f1102b1 = 2131821233;
        public static int res_7f1101b7 = 2131820983;
        public static int res_7f1102a8 = 2131821224;
        public static int res_7f110232 = 2131821106;
        public static int res_7f1102c3 = 2131821251;
        public static int res_7f11034b = 2131821387;
        public static int res_7f110148 = 2131820872;
        public static int res_7f1102ca = 2131821258;
        public static int res_7f1102bc = 2131821244;
        public static int res_7f1101a4 = 2131820964;
        public static int res_7f110220 = 2131821088;
        public static int res_7f11015b = 2131820891;
        public static int res_7f11029c = 2131821212;
        public static int res_7f110228 = 2131821096;
        public static int res_7f1101a0 = 2131820960;
        public static int res_7f11025e = 2131821150;
        public static int res_7f1102ce = 2131821262;
        public static int res_7f11018d = 2131820941;
        public static int res_7f1101a9 = 2131820969;
        public static int res_7f11021e = 2131821086;
        public static int res_7f110323 = 2131821347;
        public static int res_7f1101b6 = 2131820982;
        public static int res_7f110311 = 2131821329;
        public static int res_7f110361 = 2131821409;
        public static int res_7f11026f = 2131821167;
        public static int res_7f110155 = 2131820885;
        public static int res_7f110227 = 2131821095;
        public static int res_7f11033e = 2131821374;
        public static int res_7f110141 = 2131820865;
        public static int res_7f110187 = 2131820935;
        public static int res_7f1102f8 = 2131821304;
        public static int res_7f110365 = 2131821413;
        public static int res_7f110293 = 2131821203;
        public static int res_7f110377 = 2131821431;
        public static int res_7f110321 = 2131821345;
        public static int res_7f110287 = 2131821191;
        public static int res_7f1101ef = 2131821039;
        public static int res_7f11036f = 2131821423;
        public static int res_7f1101a5 = 2131820965;
        public static int res_7f110383 = 2131821443;
        public static int res_7f110268 = 2131821160;
        public static int res_7f110173 = 2131820915;
        public static int res_7f110346 = 2131821382;
        public static int res_7f11033d = 2131821373;
        public static int res_7f1101b2 = 2131820978;
        public static int res_7f11028f = 2131821199;
        public static int res_7f11013f = 2131820863;
        public static int res_7f110154 = 2131820884;
        public static int res_7f110394 = 2131821460;
        public static int res_7f110230 = 2131821104;
        public static int res_7f110282 = 2131821186;
        public static int res_7f110210 = 2131821072;
        public static int res_7f11019c = 2131820956;
        public static int res_7f110261 = 2131821153;
        public static int res_7f110330 = 2131821360;
        public static int res_7f110382 = 2131821442;
        public static int res_7f110204 = 2131821060;
        public static int res_7f11034a = 2131821386;
        public static int res_7f1102e5 = 2131821285;
        public static int res_7f1102e2 = 2131821282;
        public static int res_7f110278 = 2131821176;
        public static int res_7f110247 = 2131821127;
        public static int res_7f110225 = 2131821093;
        public static int res_7f1102f2 = 2131821298;
        public static int res_7f11035d = 2131821405;
        public static int res_7f110387 = 2131821447;
        public static int res_7f110262 = 2131821154;
        public static int res_7f11028c = 2131821196;
        public static int res_7f1102a9 = 2131821225;
        public static int res_7f110238 = 2131821112;
        public static int res_7f110384 = 2131821444;
        public static int res_7f11037f = 2131821439;
        public static int res_7f11027a = 2131821178;
        public static int res_7f1102b9 = 2131821241;
        public static int res_7f1101ce = 2131821006;
        public static int res_7f110303 = 2131821315;
        public static int res_7f1102e0 = 2131821280;
        public static int res_7f11033f = 2131821375;
        public static int res_7f110362 = 2131821410;
        public static int res_7f1101c5 = 2131820997;
        public static int res_7f110359 = 2131821401;
        public static int res_7f110255 = 2131821141;
        public static int res_7f11020d = 2131821069;
        public static int res_7f11014c = 2131820876;
        public static int res_7f1102ea = 2131821290;
        public static int res_7f1102f7 = 2131821303;
        public static int res_7f110183 = 2131820931;
        public static int res_7f110343 = 2131821379;
        public static int res_7f11037a = 2131821434;
        public static int res_7f11022a = 2131821098;
        public static int res_7f11024a = 2131821130;
        public static int res_7f1101e3 = 2131821027;
        public static int res_7f11021a = 2131821082;
        public static int res_7f1101ba = 2131820986;
        public static int res_7f1101a7 = 2131820967;
        public static int res_7f1102c5 = 2131821253;
        public static int res_7f110200 = 2131821056;
        public static int res_7f110198 = 2131820952;
        public static int res_7f110161 = 2131820897;
        public static int res_7f1101df = 2131821023;
        public static int res_7f1101ad = 2131820973;
        public static int res_7f110179 = 2131820921;
        public static int res_7f1101f3 = 2131821043;
        public static int res_7f11021d = 2131821085;
        public static int res_7f11031f = 2131821343;
        public static int res_7f110168 = 2131820904;
        public static int res_7f110177 = 2131820919;
        public static int res_7f11022c = 2131821100;
        public static int res_7f1102ed = 2131821293;
        public static int res_7f110217 = 2131821079;
        public static int res_7f1102c8 = 2131821256;
        public static int res_7f1102ab = 2131821227;
        public static int res_7f110370 = 2131821424;
        public static int res_7f11023e = 2131821118;
        public static int res_7f1100b5 = 2131820725;
        public static int res_7f110223 = 2131821091;
        public static int res_7f110380 = 2131821440;
        public static int res_7f11036c = 2131821420;
        public static int res_7f110196 = 2131820950;
        public static int res_7f110391 = 2131821457;
        public static int res_7f1101ac = 2131820972;
        public static int res_7f11026a = 2131821162;
        public static int res_7f1102ff = 2131821311;
        public static int res_7f110244 = 2131821124;
        public static int res_7f11033c = 2131821372;
        public static int res_7f110302 = 2131821314;
        public static int res_7f11036d = 2131821421;
        public static int res_7f110235 = 2131821109;
        public static int res_7f1102ac = 2131821228;

        /**
         * The private constructor keeps ResourceSetD uninstantiable. With over six hundred
         * non-final fields, any write to one is visible only through the field, and no other field
         * or group is recomputed from it.
         */
        private ResourceSetD() {}
    }

    /**
     * ResourceSetE holds the 0x7f12 band, with base 2131886080. Its entries form four runs: 0x1d2
     * to 0x1dc, 0x1f9 to 0x20c, 0x212 to 0x222, and 0x22f to 0x231. Numbers between the runs, such
     * as 0x20d to 0x211, have no field. It is the highest group: its lowest value, 2131886546,
     * exceeds D's highest, 2131821472.
     */
    public static final class ResourceSetE {
        /**
         * 0x1fb = 507, so 2131886080 + 507 = 2131886587. It falls in the second run, 0x1f9 to
         * 0x20c (2131886585 to 2131886604).
         */
        public static int res_7f1201fb = 2131886587;
        public static int res_7f120203 = 2131886595;
        public static int res_7f12020a = 2131886602;
        public static int res_7f120215 = 2131886613;
        public static int res_7f1201da = 2131886554;
        public static int res_7f120216 = 2131886614;
        public static int res_7f120209 = 2131886601;
        public static int res_7f12021b = 2131886619;
        public static int res_7f12020b = 2131886603;
        public static int res_7f12021f = 2131886623;
        /**
         * Largest value anywhere in GeneratedResourceIds: 0x231 = 561, so 2131886080 + 561 = 2131886641.
         * Every value starts with hex 0x7f, whose top bit is clear, so all stay positive and below
         * Integer.MAX_VALUE, 2147483647. Comparing or sorting them as signed ints gives the same
         * order as unsigned.
         */
        public static int res_7f120231 = 2131886641;
        public static int res_7f1201d9 = 2131886553;
        public static int res_7f12021c = 2131886620;
        public static int res_7f120219 = 2131886617;
        public static int res_7f120221 = 2131886625;
        public static int res_7f1201d3 = 2131886547;
        public static int res_7f120208 = 2131886600;
        public static int res_7f1201dc = 2131886556;
        public static int res_7f1201db = 2131886555;
        public static int res_7f1201fc = 2131886588;
        public static int res_7f1201fe = 2131886590;
        public static int res_7f120204 = 2131886596;
        public static int res_7f120222 = 2131886626;
        public static int res_7f1201ff = 2131886591;
        public static int res_7f120213 = 2131886611;
        public static int res_7f120200 = 2131886592;
        public static int res_7f120218 = 2131886616;
        public static int res_7f120220 = 2131886624;
        public static int res_7f120230 = 2131886640;
        public static int res_7f120207 = 2131886599;
        public static int res_7f120202 = 2131886594;
        public static int res_7f120214 = 2131886612;
        public static int res_7f1201d7 = 2131886551;
        public static int res_7f12021d = 2131886621;
        public static int res_7f1201d8 = 2131886552;
        public static int res_7f120201 = 2131886593;
        /**
         * Smallest value in ResourceSetE: 0x1d2 = 466, so 2131886080 + 466 = 2131886546. It starts
         * the first run, which ends at 0x1dc (2131886556) and covers eleven numbers, all declared.
         */
        public static int res_7f1201d2 = 2131886546;
        public static int res_7f120212 = 2131886610;
        public static int res_7f12021a = 2131886618;
        public static int res_7f1201fa = 2131886586;
        /**
         * 0x22f = 559 gives 2131886639, the start of the last run, 0x22f to 0x231. The twelve
         * numbers just below it, 0x223 to 0x22e, have no field, so the run before this one ends at
         * 0x222 (2131886626).
         */
        public static int res_7f12022f = 2131886639;
        public static int res_7f1201d5 = 2131886549;
        public static int res_7f1201f9 = 2131886585;
        /**
         * 0x20c = 524 gives 2131886604, the top of the second run. The next declared value is
         * 0x212 = 2131886610, so 2131886605 through 2131886609 match no field in this class.
         */
        public static int res_7f12020c = 2131886604;
        public static int res_7f120206 = 2131886598;
        public static int res_7f1201d6 = 2131886550;
        public static int res_7f1201d4 = 2131886548;
        public static int res_7f120205 = 2131886597;
        public static int res_7f1201fd = 2131886589;
        public static int res_7f120217 = 2131886615;
        /**
         * Last field of the class: 0x21e = 542, so 2131886080 + 542 = 2131886622, inside the third
         * run, 0x212 to 0x222. Appending after it needs no other change, since no field here is
         * computed from another.
         */
        public static int res_7f12021e = 2131886622;

        /**
         * The private constructor keeps ResourceSetE uninstantiable. Like its siblings, it has no
         * methods, so every use of this group is a direct read, or write, of one of its 51 static
         * fields.
         */
        private ResourceSetE() {}
    }
}
