/*
 * Empty marker type; the alpha views hold their AlphaViewHelper through it.
 */
package app.ui.alpha;

public interface AlphaHelper {
}
