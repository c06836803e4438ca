package app.editor.tabs;

import android.content.Context;
import android.graphics.Color;

import com.lorvenor.picture.beautify.app.model.CategoryModel;

import f.e.h.d.g.e.e_2;

import java.util.List;

public final class CategoryNavigatorAdapter extends f.e.h.d.g.e.f.a {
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
    public int a() {
        return categories.size();
    }

    @Override
    public f.e.h.d.g.e.d_2 b(Context context) {
        f.e.h.d.g.e.g.b indicator = new f.e.h.d.g.e.g.b(context);
        indicator.setFillColor(Color.parseColor("#C4ECFF"));
        return indicator;
    }

    @Override
    public e_2 c(Context context, int index) {
        f.e.h.d.g.e.i.b titleView = new f.e.h.d.g.e.i.b(context);
        titleView.setText(categories.get(index).getTitle());
        titleView.setTextSize(16);
        titleView.setNormalColor(Color.parseColor("#333333"));
        titleView.setSelectedColor(Color.parseColor("#009FE6"));
        titleView.setOnClickListener(new CategoryClickListener(this, index));
        return titleView;
    }
}
