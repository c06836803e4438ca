/*
 * Shows the account profile on the home tab and routes taps on its option rows. Login state
 * arrives through a bus observer, and onLazyLoad fills the header from the current user.
 * showUserProfile draws both the logged-in and the logged-out header. Taps on option rows open
 * other screens or web pages, start an external chat, or build a share dialog from remote config.
 */
package app.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.lib.core.util.ImageLoader
import app.net.type.TypeToken
import com.iiitool.mhzs.R
import app.livedata.bus.LiveDataBus as LiveDataBusCore
import app.account.AccountManager
import com.lorvenor.picture.beautify.app.activity.FeedbackActivity
import com.lorvenor.picture.beautify.app.activity.SettingActivity
import com.lorvenor.picture.beautify.app.activity.WebActivity
import app.base.BaseBindingFragment
import app.base.DetailViewModel
import app.config.ConfigManager
import app.databinding.AbstractProfileBinding
import com.lorvenor.picture.beautify.app.dialog.LoginDialog
import app.json.JsonConfig
import com.lorvenor.picture.beautify.app.model.UserProfileModel
import app.session.AppContext
import app.share.ShareContent
import app.share.ShareDialog
import app.share.ShareDispatcher
import app.tracking.page.PageNameProvider
import util.ToastUtil

class ProfileFragment : BaseBindingFragment<DetailViewModel, AbstractProfileBinding>(), View.OnClickListener, PageNameProvider {

    companion object {
        const val startIndex = 0
    }

    /**
     * Registers the observers and click handlers; the bus observer is tied to this fragment's
     * lifecycle.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Login state changes refresh the shown profile
        LiveDataBusCore.get().with(
            "livedata_userinfo",
            Boolean::class.java
        ).observe(this, LoginStateObserver(this))
        // The header row has its own listener, while every option row shares this fragment's
        // onClick, which picks an action by view id.
        binding.userInfoLayout.setOnClickListener(LoginClickListener(this))
        binding.opFeedback.setOnClickListener(this)
        binding.opShare.setOnClickListener(this)
        binding.opKefu.setOnClickListener(this)
        binding.opAbout.setOnClickListener(this)
        binding.opUserPrivacy.setOnClickListener(this)
        binding.opUserService.setOnClickListener(this)
        binding.opSetting.setOnClickListener(this)
    }

    override fun onLazyLoad() {
        // Both checks must pass; a logged-in state with no cached user leaves the header as the
        // layout draws it.
        if (AccountManager.isLoggedIn()) {
            AccountManager.currentUser?.let {
                showUserProfile(it)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.op_feedback -> {
                // Feedback needs an account, so a logged-out tap shows a prompt and passes
                // ProfileRefreshObserver to LoginDialog.observeUserProfile instead of opening the
                // screen.
                if (!AccountManager.isLoggedIn()) {
                    ToastUtil.showFormatted("请先登录后再操作！")
                    LoginDialog.observeUserProfile(requireActivity(), this, ProfileRefreshObserver(this))
                } else {
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            FeedbackActivity::class.java
                        )
                    )
                }

            }
            R.id.op_setting -> {
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        SettingActivity::class.java
                    )
                )
            }
            R.id.op_kefu -> {
                val qq = ConfigManager.instance.getString("kefu_qq")
                // A null or blank config value stops here, so the link below never carries an
                // empty contact number.
                if (qq.isNullOrBlank()) {
                    ToastUtil.showFormatted("暂无客服信息！")
                    return
                }
                // 判断是否存在qq客户端
                val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qq&version=1"
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // If no installed app handles the link, startActivity throws
                // ActivityNotFoundException, and the catch shows a short toast instead of letting
                // the tap crash.
                try {
                    requireContext().startActivity(intent)
                } catch (e: Exception) {
                    ToastUtil.show(
                        AppContext.get().resources.getText(R.string.no_qq_error).toString(),
                        Toast.LENGTH_SHORT
                    )
                }
            }
            // The three page rows differ only in the address handed to WebActivity.
            R.id.op_user_service -> {
                val protocol = "https://docs.example/protocol/user_service.html"
                WebActivity.start(requireActivity(), protocol)
            }
            R.id.op_user_privacy -> {
                val protocol = "https://docs.example/protocol/user_privacy.html"
                WebActivity.start(requireActivity(), protocol)
            }
            R.id.op_about -> {
                val protocol = "https://docs.example/protocol/content_copyright.html"
                WebActivity.start(requireActivity(), protocol)
            }
            R.id.op_share -> {
                val shareInfoJson = ConfigManager.instance.getString("share_info")
                // share_info holds a JSON object of string values parsed with Gson; Gson returns
                // null for null or empty input, and that null ends the tap without showing a
                // dialog.
                val map = JsonConfig.GSON.fromJson<Map<String, String>>(
                    shareInfoJson,
                    object : TypeToken<Map<String, String>>() {}.type
                ) ?: return
                ShareDialog(
                    requireContext(),
                    true,
                    true,
                    AppContext.get().getString(R.string.app_name),
                    "给你推荐一款很好用的软件，喜欢您就分析给更新的人使用吧",
                    ShareDispatcher(
                        requireContext(),
                        ShareContent().apply {
                            // Each of title, sub_title and url must be present. A missing key
                            // ends the tap before the dialog is created, as a missing share_info does.
                            title = map["title"] ?: return
                            subTitle = map["sub_title"] ?: return
                            url = map["url"] ?: return
                            // The app name comes from resources, the same value passed to the
                            // dialog above.
                            appName = AppContext.get().getString(R.string.app_name)
                        }
                    )
                ).show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_profile
    }

    /**
     * Null draws the logged-out state: the default avatar, a login prompt as the nickname and a
     * hidden description. A non-null user always shows the description, with fixed text used when
     * it is null or blank.
     */
    fun showUserProfile(value: UserProfileModel?) {
        if (value != null) {
            ImageLoader.load(binding.ivAvatar, value.picture)
            binding.tvNickname.text = value.nickname
            binding.tvDescription.text =
                if (value.description.isNullOrBlank()) "该用户什么都没有留下" else value.description
            binding.tvDescription.visibility = View.VISIBLE
        } else {
            binding.ivAvatar.setImageResource(R.drawable.ic_avatar)
            binding.tvNickname.text = "请先登录"
            binding.tvDescription.visibility = View.GONE
        }
    }

    /**
     * Fixed name reported through the page name interface.
     */
    override fun getPageName(): String = "ProfileFragment"
}
