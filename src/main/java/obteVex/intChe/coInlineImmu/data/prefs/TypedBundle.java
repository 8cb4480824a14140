/*
 * Wraps an Android Bundle that holds one typed value plus metadata under four keys: a definition
 * string, a kind code, a type code and the value itself. The static factories set the kind and,
 * except forEmpty, the definition. Each typed setter then writes the value together with its
 * matching type code, so a reader checks getType before calling the matching getter. Setters
 * return this so calls chain, and the public constructor wraps an existing Bundle for reading
 * back.
 */
package obteVex.intChe.coInlineImmu.data.prefs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.codec.StringDecoders;

class TypedBundle {
    /**
     * The keys are decoded once at class load. All value getters and setters share KEY_VALUE, so
     * only the most recently set typed value survives.
     */
    static final String KEY_DEFINITION = StringDecoders.decodeReordered((byte) 106, new byte[0], new byte[0]);
    static final String KEY_VALUE = StringDecoders.decodeTrailing(new byte[0], new byte[0], (byte) 106);
    static final String KEY_TYPE = StringDecoders.decodeString(new byte[0], (byte) 106, new byte[0]);
    static final String KEY_KIND = StringDecoders.decodeTrailing(new byte[0], new byte[0], (byte) 106);
    /**
     * Kind codes written by the factories; getKind returns 0 when no kind was set, which matches
     * none of them.
     */
    static final int KIND_PROCEDURAL = 1;
    static final int KIND_NAMED = 2;
    static final int KIND_UNNAMED = 3;
    static final int KIND_LITERAL = 4;
    static final int KIND_OTHER = 5;
    /**
     * Type codes written by the typed setters; getType returns 0 for a Bundle that never had a
     * value set.
     */
    static final int TYPE_STRING = 1;
    static final int TYPE_INT = 2;
    static final int TYPE_LONG = 3;
    static final int TYPE_FLOAT = 4;
    static final int TYPE_BOOLEAN = 5;
    static final int TYPE_STRING_SET = 6;
    static final int TYPE_SET_ALT = 6;
    @NonNull
    private Bundle bundle;

    private TypedBundle() {
        this.bundle = new Bundle();
    }

    static TypedBundle forProcedural(String str) {
        return new TypedBundle().setDefinition(str).setKind(1);
    }

    static TypedBundle forEmpty() {
        return new TypedBundle().setKind(3);
    }

    static TypedBundle forRaw(String str) {
        return new TypedBundle().setDefinition(str).setKind(4);
    }

    static TypedBundle forNamed(String str) {
        return new TypedBundle().setDefinition(str).setKind(2);
    }

    public TypedBundle setInt(int i) {
        this.bundle.putInt(KEY_TYPE, 2);
        this.bundle.putInt(KEY_VALUE, i);
        return this;
    }

    public boolean getBooleanValue(boolean z) {
        return this.bundle.getBoolean(KEY_VALUE, z);
    }

    public TypedBundle setTypeCode(int i) {
        this.bundle.putInt(KEY_TYPE, i);
        return this;
    }

    /**
     * Returns the stored definition whatever the kind is, or null when none was set.
     */
    public String definitionIfProcedural() {
        return this.bundle.getString(KEY_DEFINITION, null);
    }

    public int getInt(int i) {
        return this.bundle.getInt(KEY_VALUE, i);
    }

    public String getString(String str) {
        return this.bundle.getString(KEY_VALUE, str);
    }

    public TypedBundle setLong(long j) {
        this.bundle.putInt(KEY_TYPE, 3);
        this.bundle.putLong(KEY_VALUE, j);
        return this;
    }

    public TypedBundle setFloat(float f) {
        this.bundle.putInt(KEY_TYPE, 4);
        this.bundle.putFloat(KEY_VALUE, f);
        return this;
    }

    public float getFloatValue(float f) {
        return this.bundle.getFloat(KEY_VALUE, f);
    }

    public TypedBundle setDefinition(String str) {
        this.bundle.putString(KEY_DEFINITION, str);
        return this;
    }

    public TypedBundle setStringSet(Set<String> set) {
        this.bundle.putInt(KEY_TYPE, TYPE_SET_ALT);
        // The Set is copied into an ArrayList because Bundle stores string lists, not sets; a null
        // set stores null, and getStringSet then returns null.
        this.bundle.putStringArrayList(KEY_VALUE, set == null ? null : new ArrayList<>(set));
        return this;
    }

    public TypedBundle setString(String str) {
        this.bundle.putInt(KEY_TYPE, 1);
        this.bundle.putString(KEY_VALUE, str);
        return this;
    }

    public TypedBundle setKind(int i) {
        this.bundle.putInt(KEY_KIND, i);
        return this;
    }

    public int getKind() {
        return this.bundle.getInt(KEY_KIND, 0);
    }

    public Set<String> getStringSet() {
        ArrayList<String> arrayList = this.bundle.getStringArrayList(KEY_VALUE);
        if (arrayList == null) {
            return null;
        }
        // Rebuilds a HashSet from the stored list, so the order of the original set is not kept.
        return new HashSet<>(arrayList);
    }

    public TypedBundle setBoolean(boolean z) {
        this.bundle.putInt(KEY_TYPE, 5);
        this.bundle.putBoolean(KEY_VALUE, z);
        return this;
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    public long getLong(long j) {
        return this.bundle.getLong(KEY_VALUE, j);
    }

    public int getType() {
        return this.bundle.getInt(KEY_TYPE, 0);
    }

    /**
     * Wraps the given Bundle without copying it, so reads and writes go straight to the caller's
     * object.
     */
    public TypedBundle(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }
}
