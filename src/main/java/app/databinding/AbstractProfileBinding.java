/*
 * Holds the views of the profile layout as final fields. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores the eleven views it is
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvenor.ui.widget.imageview.CircleImageView;

/**
 * Profile tab: the user header (avatar, name, description) and the option rows.
 */
public abstract class AbstractProfileBinding extends ViewDataBinding {
    /**
     * Each field is set once, in the constructor, and never reassigned here.
     */
    public final CircleImageView ivAvatar;
    public final TextView opAbout;
    public final TextView opFeedback;
    public final TextView opKefu;
    public final TextView opSetting;
    public final TextView opShare;
    public final TextView opUserPrivacy;
    public final TextView opUserService;
    public final TextView tvDescription;
    public final TextView tvNickname;
    public final ConstraintLayout userInfoLayout;

    /**
     * A subclass must pass the views in this exact parameter order, because each argument is
     * stored in the field at the same position; a swap would put the wrong view in a field without
     * any error.
     */
    public AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView ivAvatar, TextView opAbout, TextView opFeedback, TextView opKefu,
            TextView opSetting, TextView opShare, TextView opUserPrivacy, TextView opUserService,
            TextView tvDescription, TextView tvNickname, ConstraintLayout userInfoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.opAbout = opAbout;
        this.opFeedback = opFeedback;
        this.opKefu = opKefu;
        this.opSetting = opSetting;
        this.opShare = opShare;
        this.opUserPrivacy = opUserPrivacy;
        this.opUserService = opUserService;
        this.tvDescription = tvDescription;
        this.tvNickname = tvNickname;
        this.userInfoLayout = userInfoLayout;
    }
}
