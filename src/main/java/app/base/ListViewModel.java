/*
 * Stateless ViewModel subclass with no members of its own.
 */
package app.base;

import androidx.lifecycle.ViewModel;

public class ListViewModel extends ViewModel {}
