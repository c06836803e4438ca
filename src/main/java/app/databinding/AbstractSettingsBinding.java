/*
 * Holds the settings layout's update and cache TextViews, its sign-out MaterialButton and its root
 * LinearLayout as final public fields. SettingsBinding passes bindings[0] as root, so root here is
 * the layout's top view. That subclass's constructor reads this field to clear the root's plain
 * tag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

    public final android.widget.TextView checkUpdateButton;
    public final android.widget.TextView clearCacheButton;
    public final android.widget.LinearLayout root;
    public final com.google.android.material.button.MaterialButton signOutButton;

    public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView checkUpdateButton
        , android.widget.TextView clearCacheButton
        , android.widget.LinearLayout root
        , com.google.android.material.button.MaterialButton signOutButton
        , com.lorvenor.ui.widget.actionbar.TitleBarView titleBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkUpdateButton = checkUpdateButton;
        this.clearCacheButton = clearCacheButton;
        this.root = root;
        this.signOutButton = signOutButton;
    }

}
