/*
 * Base for banner page data; the title starts as an empty string rather than null.
 */
package banner.pager.model;

public abstract class PageItem
{
    public String title;
    
    public PageItem() {
        this.title = "";
    }
}
