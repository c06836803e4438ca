/*
 * Supplies a category tab strip: the tab count comes from the category list, the indicator is a
 * filled wrap shape, and each title shows a category's title. Every title gets a
 * CategoryClickListener holding its index, so a tap reaches the CategorySelectListener given to
 * the constructor.
 */
package app.editor.tabs;

import android.content.Context;
import android.graphics.Color;

import com.lorvenor.picture.beautify.app.model.CategoryModel;

import app.ui.indicator.navigator.PagerIndicator;
import app.ui.indicator.navigator.PagerTitleView;
import app.ui.indicator.navigator.adapter.NavigatorAdapter;
import app.ui.indicator.navigator.indicators.WrapPagerIndicator;
import app.ui.indicator.navigator.titles.SimplePagerTitleView;

import java.util.List;

public final class CategoryNavigatorAdapter extends NavigatorAdapter {
    public final List<CategoryModel> categories;
    public final CategorySelectListener listener;

    public interface CategorySelectListener {
        void onCategorySelected(int index);
    }

    public CategoryNavigatorAdapter(List<CategoryModel> categories, CategorySelectListener listener) {
        this.categories = categories;
        this.listener = listener;
    }


    @Override
    public int getCount() {
        // The tab count follows the list's current size, so the list and the title indexes have to
        // stay in step.
        return categories.size();
    }

    @Override
    public PagerIndicator createIndicator(Context context) {
        WrapPagerIndicator indicator = new WrapPagerIndicator(context);
        // The wrap indicator is drawn behind the current title in this fill colour.
        indicator.setFillColor(Color.parseColor("#C4ECFF"));
        return indicator;
    }

    @Override
    public PagerTitleView createTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        // The index must be within the list, or get throws.
        titleView.setText(categories.get(index).getTitle());
        titleView.setTextSize(16);
        titleView.setNormalColor(Color.parseColor("#333333"));
        titleView.setSelectedColor(Color.parseColor("#009FE6"));
        // The listener keeps this adapter and the index, and reads the adapter's listener field
        // when clicked.
        titleView.setOnClickListener(new CategoryClickListener(this, index));
        return titleView;
    }
}
