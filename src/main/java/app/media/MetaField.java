/*
 * Immutable value holding a metadata kind, its value text and an optional raw label, with equality
 * and hashing over all three.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class MetaField {
    public final MetaFieldKind key;
    public final String rawLabel;
    public final String value;

    /**
     * The arguments come as key, value, rawLabel, which is not the order the fields are declared
     * in.
     */
    public MetaField(MetaFieldKind key, String value, String rawLabel) {
        this.key = key;
        this.value = value;
        this.rawLabel = rawLabel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetaField)) {
            return false;
        }
        MetaField other = (MetaField) obj;
        if (this.key != other.key || !Intrinsics.areEqual(this.value, other.value) || !Intrinsics.areEqual(this.rawLabel, other.rawLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (value.hashCode() + 31·key.hashCode())·31 + the label hash. key and value
        // must be non-null here, while a null rawLabel adds 0.
        int keyHash = this.key.hashCode() * 31;
        int valueHash = (this.value.hashCode() + keyHash) * 31;
        String label = this.rawLabel;
        return valueHash + (label == null ? 0 : label.hashCode());
    }

    @Override
    public final String toString() {
        return "MetaField(key=" + this.key + ", value=" + this.value + ", rawLabel=" + this.rawLabel + ")";
    }
}
