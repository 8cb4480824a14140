/*
 * Wraps an Android Bundle as a tagged record that holds a kind, an optional definition string, a
 * type code and one value, each under a fixed key assigned in the static initializer. The factory
 * methods start from a fresh Bundle and set the kind (1 to 4) and, except forEmpty, the
 * definition. A put method then records the type code and the value together, so getType tells a
 * reader which read method matches. Setters return this so calls can be chained, and toBundle
 * returns the same Bundle instance held in the field, so later writes show through it.
 */
package obteVex.intChe.coInlineImmu.args;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import codec.StringDecryptor;

class TaggedBundle {

  /**
   * Type codes written under TYPE_KEY by the put methods; each _ALT name equals its base constant,
   * so both names match the same stored code.
   */
  static final int TYPE_BOOLEAN = 5;
  static final int TYPE_BOOLEAN_ALT = TYPE_BOOLEAN;
  static final int TYPE_FLOAT = 4;
  static final int TYPE_FLOAT_ALT = TYPE_FLOAT;
  static final int TYPE_INT = 2;
  static final int TYPE_INT_ALT = TYPE_INT;
  static final int TYPE_LONG = 3;
  static final int TYPE_LONG_ALT = TYPE_LONG;
  static final int TYPE_STRING = 1;
  static final int TYPE_STRING_ALT = TYPE_STRING;
  static final int TYPE_STRING_SET = 6;
  static final int TYPE_STRING_SET_ALT = TYPE_STRING_SET;
  /**
   * The four keys are assigned once in the static block at the end; class initialization runs that
   * block before any accessor can read them.
   */
  static final String DEFINITION_KEY;
  static final String KIND_KEY;
  static final String TYPE_KEY;
  static final String VALUE_KEY;
  @NonNull
  private Bundle bundle;

  private TaggedBundle() {
    bundle = new Bundle();
  }

  /**
   * Keeps the given Bundle rather than copying it, so reads and writes here act on the caller's
   * Bundle.
   */
  public TaggedBundle(@NonNull Bundle bundle1) {
    bundle = bundle1;
  }

  /**
   * The factories fix the kind codes: procedural 1, main 2, empty 3, custom 4.
   */
  static TaggedBundle forCustom(String definition) {
    return new TaggedBundle().setDefinition(definition).setKind(4);
  }

  static TaggedBundle forEmpty() {
    return new TaggedBundle().setKind(3);
  }

  static TaggedBundle forMain(String definition) {
    return new TaggedBundle().setDefinition(definition).setKind(2);
  }

  static TaggedBundle forProcedural(String definition) {
    return new TaggedBundle().setDefinition(definition).setKind(1);
  }

  public String getDefinition() {
    return bundle.getString(DEFINITION_KEY, null);
  }

  /**
   * Returns 0 when no kind was set, which none of the factories produce.
   */
  public int getKind() {
    return bundle.getInt(KIND_KEY, 0);
  }

  /**
   * 0 means neither a put method nor setType has stored a type; no TYPE_ constant uses 0.
   */
  public int getType() {
    return bundle.getInt(TYPE_KEY, 0);
  }

  /**
   * Every read method uses the shared VALUE_KEY, so check getType first; if the stored value has
   * another type, Bundle returns the default.
   */
  public boolean readBoolean(boolean defaultValue) {
    return bundle.getBoolean(VALUE_KEY, defaultValue);
  }

  public float readFloat(float defaultValue) {
    return bundle.getFloat(VALUE_KEY, defaultValue);
  }

  public int readInt(int defaultValue) {
    return bundle.getInt(VALUE_KEY, defaultValue);
  }

  public long readLong(long defaultValue) {
    return bundle.getLong(VALUE_KEY, defaultValue);
  }

  public String readString(String defaultValue) {
    return bundle.getString(VALUE_KEY, defaultValue);
  }

  /**
   * The set is stored as an ArrayList, so it comes back as a new HashSet without its order; null
   * comes back when no list is stored.
   */
  public Set<String> readStringSet() {
    java.util.ArrayList<String> list = bundle.getStringArrayList(VALUE_KEY);
    return list == null ? null : new HashSet<>(list);
  }

  /**
   * Each put overwrites both TYPE_KEY and VALUE_KEY, so the bundle holds one value and its type
   * code always matches the last put.
   */
  public TaggedBundle putBoolean(boolean value) {
    bundle.putInt(TYPE_KEY, TYPE_BOOLEAN);
    bundle.putBoolean(VALUE_KEY, value);
    return this;
  }

  public TaggedBundle putFloat(float value) {
    bundle.putInt(TYPE_KEY, TYPE_FLOAT);
    bundle.putFloat(VALUE_KEY, value);
    return this;
  }

  public TaggedBundle putInt(int value) {
    bundle.putInt(TYPE_KEY, TYPE_INT);
    bundle.putInt(VALUE_KEY, value);
    return this;
  }

  public TaggedBundle putLong(long value) {
    bundle.putInt(TYPE_KEY, TYPE_LONG);
    bundle.putLong(VALUE_KEY, value);
    return this;
  }

  public TaggedBundle putString(String value) {
    bundle.putInt(TYPE_KEY, TYPE_STRING);
    bundle.putString(VALUE_KEY, value);
    return this;
  }

  /**
   * A null set is stored as a null list, which readStringSet turns back into null.
   */
  public TaggedBundle putStringSet(Set<String> value) {
    bundle.putInt(TYPE_KEY, TYPE_STRING_SET);
    bundle.putStringArrayList(VALUE_KEY, value == null ? null : new java.util.ArrayList<String>(value));
    return this;
  }

  public TaggedBundle setDefinition(String definition) {
    bundle.putString(DEFINITION_KEY, definition);
    return this;
  }

  public TaggedBundle setKind(int kind) {
    bundle.putInt(KIND_KEY, kind);
    return this;
  }

  /**
   * Changes only the type code; the value under VALUE_KEY is left as it is.
   */
  public TaggedBundle setType(int type) {
    bundle.putInt(TYPE_KEY, type);
    return this;
  }

  public Bundle toBundle() {
    return bundle;
  }

    static {
        DEFINITION_KEY = StringDecryptor.decodeWithSeedLast(
                new byte[] {

                },

                new byte[] {

                }, (byte) -87);
        VALUE_KEY = StringDecryptor.decodeWithSeedLast(
                new byte[] {

                },

                new byte[] {

                }, (byte) -87);
        TYPE_KEY = StringDecryptor.decodeWithSeedLead((byte) -87,
                new byte[] {

                },

                new byte[] {

                });
        KIND_KEY = StringDecryptor.decodeWithSeedLead((byte) -87,
                new byte[] {

                },

                new byte[] {

                });
    }
}
