package app.beautify.edittext;

import d.l.b.c0;
import d.l.b.h0;

import java.util.ArrayList;

/**
 * The page count follows the size of pages. The list starts empty, so there are no pages until the
 * owner assigns one.
 */
public final class TextPagerAdapter extends h0 {
    public ArrayList<d.l.b.m> pages;

    public TextPagerAdapter(c0 fragmentManager) {
        super(fragmentManager);
        this.pages = new ArrayList<>();
    }

    @Override
    public d.l.b.m n(int i) {
        // The index must be within 0..size-1 of pages, or the list lookup throws.
        return pages.get(i);
    }

    @Override
    public int f() {
        return pages.size();
    }
}
