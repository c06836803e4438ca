/*
 * Mutable holder for share text and links; each field starts as an empty string rather than null.
 */
package app.share;

public final class ShareContent {

    public String title = "";

    public String subTitle = "";

    public String url = "";

    public String imageUrl = "";

    public String appName = "";
}
