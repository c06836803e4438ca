/*
 * Page indicator backed by a view of type T; it is told each page change with the position and the
 * total page count.
 */
package banner.pager.view;

import android.view.View;

public interface Indicator<T extends View>
{
    T get();
    
    void onPageChanged(int position, int count);
    
    void setCurrentPage(int page);
}
