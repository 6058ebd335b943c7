/*
 * An immutable value holder for a listed app: a display name, a string resource id for its
 * subtitle, and a link. Two instances are equal when all three fields match.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PonyApp {
    public final String name;
    public final int subtitleRes;
    public final String url;

    public PonyApp(int subtitleRes, String name, String url) {
        this.name = name;
        this.subtitleRes = subtitleRes;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PonyApp)) {
            return false;
        }
        PonyApp ponyApp = (PonyApp) obj;
        // The names are compared first; subtitleRes and url are checked only when the names match.
        if (Intrinsics.areEqual(this.name, ponyApp.name)) {
            return this.subtitleRes == ponyApp.subtitleRes && Intrinsics.areEqual(this.url, ponyApp.url);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (name.hashCode() * 31 + subtitleRes) * 31 + url.hashCode(), so instances that
        // equals treats as equal get equal hashes.
        return this.url.hashCode() + (this.subtitleRes + this.name.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "PonyApp(name=" + this.name + ", subtitleRes=" + this.subtitleRes + ", url=" + this.url + ")";
    }
}
