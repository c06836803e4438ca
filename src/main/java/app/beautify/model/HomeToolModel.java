/*
 * Immutable value pairing an icon id with a title, compared and hashed on both fields and printed
 * as HomeToolModel(icon=..., title=...).
 */
package app.beautify.model;

import kotlin.jvm.internal.Intrinsics;

public final class HomeToolModel {

    public final int icon;

    public final String title;

    public HomeToolModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeToolModel)) return false;
        HomeToolModel model = (HomeToolModel) other;
        if (icon != model.icon) return false;
        if (!Intrinsics.areEqual(title, model.title)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = icon;
        // title must be non-null here though equals tolerates null; icon 2 with title "a" gives
        // 2*31+97 = 159.
        result = 31 * result + (title.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HomeToolModel(");
        builder.append("icon=").append(icon);
        builder.append(", ");
        builder.append("title=").append(title);
        builder.append(')');
        return builder.toString();
    }
}
