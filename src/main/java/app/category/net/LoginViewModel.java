/*
 * Declares nothing of its own; it only extends ListViewModel.
 */
package app.category.net;

import app.base.ListViewModel;

public final class LoginViewModel extends ListViewModel {
}
