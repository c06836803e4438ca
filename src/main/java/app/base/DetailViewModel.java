/*
 * Empty ViewModel subclass with no state of its own.
 */
package app.base;

import androidx.lifecycle.ViewModel;

public class DetailViewModel extends ViewModel {

}
