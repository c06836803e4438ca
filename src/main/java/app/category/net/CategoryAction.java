package app.category.net;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ScopeNetLifeKt;

import app.base.ListViewModel;

import com.lorvenor.picture.beautify.app.model.CategoryModel;

import java.util.List;

/**
 * Loads the categories of one picture type for the category tabs.
 */
public final class CategoryAction extends ListViewModel {

    /**
     * POSTs /api/category with the type; the returned data gets the list, or an empty list on any
     * failure (CategoryLoadCoroutine and CategoryErrorHandler).
     */
    public LiveData<List<CategoryModel>> loadCategory(int type) {
        MutableLiveData<List<CategoryModel>> categories = new MutableLiveData<>();
        ScopeNetLifeKt.scopeNetLife(this, (scope, continuation) ->
                CategoryLoadCoroutine.INSTANCE.load(scope, categories, type, continuation)).errorCallback =
                new CategoryErrorHandler(categories);
        return categories;
    }
}
