/*
 * Concrete page type for banner pages; it adds nothing to PageItem.
 */
package app.beautify.home.adapter;

import banner.pager.model.PageItem;

public final class BannerItem extends PageItem {
}
