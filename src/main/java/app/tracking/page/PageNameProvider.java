/*
 * Lets a fragment name itself for FragmentPageListener's page start and end reports.
 */
package app.tracking.page;

public interface PageNameProvider {

    /**
     * @return 页面名称
     */
    String getPageName();
}
