/*
 * Immutable value holding an icon id, a title and a description, with field-by-field equality, a
 * matching hash and a readable toString.
 */
package app.beautify.model;

import kotlin.jvm.internal.Intrinsics;

public final class BeautifyItemModel {

    public final int icon;

    public final String title, desc;

    public BeautifyItemModel(int icon, String title, String desc) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BeautifyItemModel)) return false;
        BeautifyItemModel model = (BeautifyItemModel) other;
        if (icon != model.icon) return false;
        if (!Intrinsics.areEqual(title, model.title)) return false;
        if (!Intrinsics.areEqual(desc, model.desc)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = icon;
        // title and desc must be non-null here, although equals accepts nulls; icon 2, title "a",
        // desc "b" gives (2*31+97)*31+98 = 5027.
        result = 31 * result + (title.hashCode());
        result = 31 * result + (desc.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Yields for example BeautifyItemModel(icon=2, title=a, desc=b).
        StringBuilder builder = new StringBuilder();
        builder.append("BeautifyItemModel(");
        builder.append("icon=").append(icon);
        builder.append(", ");
        builder.append("title=").append(title);
        builder.append(", ");
        builder.append("desc=").append(desc);
        builder.append(')');
        return builder.toString();
    }
}
