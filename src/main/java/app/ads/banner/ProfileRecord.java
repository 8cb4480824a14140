/*
 * Holds a flat record of 49 text values and one text array as public, mutable fields, and renders
 * all of them as a single string. There is no constructor or setter, so callers assign the fields
 * directly, and any field left unassigned stays null. The only behaviour is toString, which builds
 * the text at call time by pairing each field with a label that StringDecryptor produces, then
 * appending the field's value.
 */
package app.ads.banner;

import java.util.Arrays;

import app.codec.StringDecryptor;

/**
 * Neither equals nor hashCode is overridden, so two records holding identical values are still
 * unequal unless they are the same instance.
 */
public class ProfileRecord {
    /**
     * The numeric suffixes do not set the rendering order. toString visits the fields in its own
     * fixed sequence, starting with slotText36 and ending with slotText28, so adding a field means
     * inserting it into that chain by hand.
     */
    public String slotText01;
    public String slotText02;
    public String slotText03;
    public String slotText04;
    public String slotText05;
    public String slotText06;
    public String slotText07;
    public String slotText08;
    public String slotText09;
    public String slotText10;
    public String slotText11;
    public String slotText12;
    public String slotText13;
    public String slotText14;
    public String slotText15;
    public String slotText16;
    public String slotText17;
    public String slotText18;
    public String slotText19;
    public String slotText20;
    public String slotText21;
    public String slotText22;
    public String slotText23;
    public String slotText24;
    public String slotText25;
    public String slotText26;
    public String slotText27;
    public String slotText28;
    public String slotText29;
    public String slotText30;
    public String slotText31;
    public String slotText32;
    public String slotText33;
    public String slotText34;
    public String slotText35;
    public String slotText36;
    public String slotText37;
    /**
     * This array sits between slotText37 and slotText38 in declaration order but is rendered just
     * after slotText13. It goes through Arrays.toString with no closing quote, so a null array
     * prints as null and a two-element array holding a and b prints as [a, b].
     */
    public String[] slotTextArray;
    /**
     * Declaration order here has no effect on output, since toString names every field explicitly
     * rather than reflecting over the class.
     */
    public String slotText38;
    public String slotText39;
    public String slotText40;
    public String slotText41;
    public String slotText42;
    public String slotText43;
    public String slotText44;
    public String slotText45;
    public String slotText46;
    public String slotText47;
    public String slotText48;
    public String slotText49;

    // Field labels are decoded at runtime; each value is wrapped in single quotes.
    @Override
    public String toString() {
        // Each of the fifty values is preceded by its own decoder call, so every invocation
        // decodes all fifty labels again rather than caching them. The call alternates between
        // three decoder variants, each passed the same seed argument with the empty arrays in
        // different positions. Each scalar value is followed by a single quote character. String
        // concatenation turns a null field into the text null, so an unset slotText36 renders as
        // its label, then null, then a quote. The chain ends with the literal "'}", which supplies
        // the quote after slotText28 plus a closing brace.
        return StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText36 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText15 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText45 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText40 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText44 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText32 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText34 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText01 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText11 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText18 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText17 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText49 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText10 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText05 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText41 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText38 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText19 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText47 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText20 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText23 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText35 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText30 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText27 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText14 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText25 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText02 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText22 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText21 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText46 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText16 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText07 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText03 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText09 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText42 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText43 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText29 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText37 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText24 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText31 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText04 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText06 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText48 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText26 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText13 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + Arrays.toString(this.slotTextArray) + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText12 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText33 + '\'' + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 55, new byte[]{}) + this.slotText08 + '\'' + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 55) + this.slotText39 + '\'' + StringDecryptor.decodeWithSeedLead((byte) 55, new byte[]{}, new byte[]{}) + this.slotText28 + "'}";
    }
}
