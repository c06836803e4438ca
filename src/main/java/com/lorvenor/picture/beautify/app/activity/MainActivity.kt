/*
 * Runs the main tabbed screen, where a bottom navigation bar drives a pager of fragments that
 * cannot be swiped. onCreate reads the "show_tool" config flag once, then builds the tab items and
 * the adapter's fragment list from that same flag, so both lists keep the same length and order.
 * Selecting a tab calls the pager's setCurrentItem through TabSelectListener, and the mediator's
 * attacher is given the pager after its adapter is set. The back button uses a two-second window:
 * the first press arms exitPending, and a second press inside that window kills the process.
 */
package com.lorvenor.picture.beautify.app.activity

import android.content.Context
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.BaseBindingActivity
import app.base.BaseBindingFragment
import app.base.DetailViewModel
import app.databinding.PagerNavigationBinding
import app.account.AccountManager
import app.config.ConfigManager
import app.handlers.UserProfileObserver
import app.session.AppContext
import app.ui.home.AvatarWallpaperContainerFragment
import app.ui.home.BeautifyToolFragment
import app.ui.home.ProfileFragment
import app.ui.home.RecommendContainerFragment
import banner.nav.PagerNavigation
import banner.nav.listener.PageSelectListener
import banner.nav.tab.item.TabItem
import banner.nav.tab.item.TabItemView
import com.iiitool.mhzs.R
import com.lorvenor.picture.beautify.app.model.UserProfileModel
import com.lorvenor.ui.widget.bottomtab.PageNavigationView
import com.lorvenor.ui.widget.viewpager.NoScrollViewPager
import util.ToastUtil
import java.util.Timer
import java.util.TimerTask

class MainActivity : BaseBindingActivity<DetailViewModel, PagerNavigationBinding>() {

    companion object {
        private const val defaultIndex = 0
    }

    private var navigationView: PageNavigationView? = null
    private var viewPager: NoScrollViewPager? = null

    private var tabMediator: PagerNavigation? = null
    private var pagerAdapter: MainPagerAdapter? = null

    /**
     * Read once in onCreate, before the tabs and fragments are built; both lists add the tool page
     * only when this is true, so changing it afterward would misalign tab and page positions.
     */
    private var showTool = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        // 检测是否显示工具页面
        showTool = ConfigManager.instance.getString("show_tool", "0") == "1"

        setContentView(R.layout.activity_main)

        navigationView = binding?.pageNavigation
        // The profile observer is registered only if a user is already logged in when the activity
        // is created.
        if (AccountManager.isLoggedIn()) {
            AccountManager.observeUser(this, UserProfileObserver.INSTANCE as Observer<UserProfileModel>)
        }

        val navigation = navigationView!!
        // The order is home, gallery, optional tool, then mine; with showTool false there are 3
        // tabs and mine is index 2, with it true there are 4 and mine is index 3, matching the
        // fragments list.
        val navigationItems = mutableListOf<TabItem>().apply {
            add(createTabItem(
                R.drawable.icon_home,
                R.drawable.icon_home_sel,
                "首页"
            ))
            add(createTabItem(
                R.drawable.icon_beautify,
                R.drawable.icon_beautify_sel,
                "图库"
            ))
            if (showTool) {
                add(createTabItem(
                    R.drawable.icon_tool,
                    R.drawable.icon_tool_sel,
                    "工具"
                ))
            }
            add(createTabItem(
                R.drawable.icon_mine,
                R.drawable.icon_mine_sel,
                "我的"
            ))
        }
        // build must run before getNavigation, whose result is asserted non-null.
        navigation.custom().build(navigationItems)
        tabMediator = navigation.getNavigation()!!

        if (viewPager == null) {
            viewPager = binding?.viewPager?.also {
                // Swiping is off, so pages change only through tab selection.
                it.setScroll(false)
                // Keeps 3 pages on each side alive, which covers every page even with the tool
                // tab, so switching tabs does not tear fragments down.
                it.offscreenPageLimit = 3
            }
        }

        pagerAdapter = MainPagerAdapter(supportFragmentManager).also {
            viewPager?.adapter = it
            viewPager?.addOnPageChangeListener(it)
        }

        // viewPager!! assumes the binding supplied the pager; the adapter is already set at this
        // point.
        tabMediator?.attacher?.attach(viewPager!!)
        tabMediator?.navigator?.addOnSelectListener(TabSelectListener())
    }

    private inner class TabSelectListener : PageSelectListener {
        override fun onPageSelected(position: Int, preSelected: Int) {
            // Smooth scrolling still animates the change even though user swiping is disabled.
            viewPager?.setCurrentItem(position, true)
        }

        override fun onPageReselected(position: Int) {
        }
    }

    /**
     * The fragments are created once, when the adapter is constructed, and getItem hands back
     * those same instances rather than new ones.
     */
    private inner class MainPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager), ViewPager.OnPageChangeListener {

        private val fragments: List<Fragment> = mutableListOf<Fragment>().apply {
            add(RecommendContainerFragment()) // 首页
            add(AvatarWallpaperContainerFragment()) // 图库
            if (showTool) {
                add(BeautifyToolFragment()) // 工具
            }
            add(ProfileFragment()) // 我的
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            // Every page must extend BaseBindingFragment, otherwise this cast throws
            // ClassCastException.
            val fragment: BaseBindingFragment<*, *> = obj as BaseBindingFragment<*, *>
            super.setPrimaryItem(container, position, obj)
        }
    }

    /**
     * Text colors are resolved through the application context and icons through the tab view's
     * own context; the checked icon and color show while the tab is selected.
     */
    private fun createTabItem(@DrawableRes normalIcon: Int, @DrawableRes checkedIcon: Int,label: String): TabItem {
        return TabItemView(this).apply {
            setTextDefaultColor(ContextCompat.getColor(AppContext.get() as Context, R.color.colorTabText))
            setTextCheckedColor(ContextCompat.getColor(AppContext.get() as Context, R.color.colorPrimary))
            setNormalIcon(ContextCompat.getDrawable(context, normalIcon))
            setCheckedIcon(ContextCompat.getDrawable(context, checkedIcon))
            setText(label)
        }
    }

    fun onClick(v: View) {

    }

    /**
     * True only during the window that follows a first back press.
     */
    private var exitPending: Boolean = false
    private val backPressInterval = 2000L

    /**
     * The first press sets the flag, shows a toast and schedules a one-shot Timer that clears the
     * flag after 2000 ms and cancels itself; a second press before then kills this process instead
     * of finishing the activity.
     */
    public override fun onBackPressed() {
        if (!exitPending) {
            val timer = Timer()
            exitPending = true
            ToastUtil.showFormatted("再按一次返回键退出软件")
            timer.schedule(object : TimerTask() {
                override fun run() {
                    exitPending = false
                    timer.cancel()
                }
            }, backPressInterval)
        } else {
            Process.killProcess(Process.myPid())
        }
    }
}
