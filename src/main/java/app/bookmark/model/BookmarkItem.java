/*
 * Row that pairs a bookmark entity with its formatted tag text and its source; all three fields
 * are final.
 */
package app.bookmark.model;

import android.text.SpannableStringBuilder;

import com.seldevex.datasource.local.entities.BookmarkEntity;

import java.util.Objects;

public final class BookmarkItem {
    public final BookmarkEntity entity;
    public final SpannableStringBuilder tags;
    public final BookmarkSource source;

    public BookmarkItem(BookmarkEntity bookmarkEntity, SpannableStringBuilder spannableStringBuilder, BookmarkSource bookmarkSource) {
        this.entity = bookmarkEntity;
        this.tags = spannableStringBuilder;
        this.source = bookmarkSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookmarkItem)) {
            return false;
        }
        // Identity is the entity id alone. Two items with the same id are equal even when their
        // tags or source differ, and hashCode hashes only that id to stay consistent. A null
        // entity makes both methods throw.
        return this.entity.getId() == ((BookmarkItem) other).entity.getId();
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.entity.getId()));
    }

    @Override
    public final String toString() {
        return "Bookmark(entity=" + this.entity + ", tags=" + ((Object) this.tags) + ", source=" + this.source + ")";
    }
}
