/*
 * Makes the status bar transparent and switches its text and icons between dark and light.
 * setLightStatusBar picks a path by platform level and ROM, then passes a code to
 * setStatusBarMode. setStatusBarMode applies either the system light-status-bar flag or a vendor
 * flag reached through reflection. setTransparentStatusBar lets content draw under a transparent
 * bar.
 */
package statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.util.AppUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 设置状态栏透明和字体颜色，亮色和暗色状态栏适配，魅族MIUI特殊字体颜色处理
 * {@link #setLightStatusBar(Activity, boolean)}
 * {@link #setTransparentStatusBar(Activity)}
 */
public class StatusBarUtil {

    /**
     * 设置状态栏深色浅色切换
     */
    public static boolean setLightStatusBar(Activity activity, boolean darkMode) {
        // From Android 6.0 the system flag is used even on MIUI or Flyme, and the ROM checks run
        // only on older versions. The method returns true once a path is chosen, whatever
        // setStatusBarMode reports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 3 is neither 0 nor 1, so setStatusBarMode takes its default branch.
            setStatusBarMode(activity, 3, darkMode);
        } else if (AppUtils.isRom("MIUI")) {
            setStatusBarMode(activity, 0, darkMode);
        } else if (AppUtils.isRom("FLYME")) {
            setStatusBarMode(activity, 1, darkMode);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 已知系统类型时，设置状态栏黑色字体图标。
     * romType：0为MIUI，1为魅族，其他为Android 6.0及以上的系统方式
     */
    public static boolean setStatusBarMode(Activity activity, int romType, boolean darkMode) {
        // Stays false unless the chosen path completes; any romType but 0 or 1 below Android 6.0
        // also gives false.
        boolean result = false;
        switch (romType) {
            case 0:
                //通过反射调用MIUI的setExtraFlags
                try {
                    Window window = activity.getWindow();
                    Class modeClass = activity.getWindow().getClass();
                    // On ROMs without this class, reflection throws here; the catch below prints
                    // it and result stays false.
                    Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    int darkModeFlag = field.getInt(layoutParams);
                    // Both calls pass the flag as the second argument. The first argument is the
                    // flag to turn dark text on and 0 to clear it.
                    Method mtd = modeClass.getDeclaredMethod("setExtraFlags", int.class, int.class);
                    mtd.setAccessible(true);
                    if (darkMode) {
                        mtd.invoke(window, darkModeFlag, darkModeFlag);    //黑色字体
                    } else {
                        mtd.invoke(window, 0, darkModeFlag);       //清除黑色字体
                    }
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                //通过反射设置魅族的状态栏深色图标标志
                try {
                    Window window = activity.getWindow();
                    // Changing the meizuFlags field of lp does nothing by itself; setAttributes
                    // below hands the changed params back to the window.
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (darkMode) {
                        // For example, value 0b0101 with bit 0b0010 becomes 0b0111 when set;
                        // clearing it returns 0b0101.
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    window.setAttributes(lp);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Below Android 6.0 this branch does nothing and result stays false.
            default:
                //Android 6.0及以上使用系统的浅色状态栏标志
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View decorView = activity.getWindow().getDecorView();
                    if (null != decorView) {
                        int oldUiFlags = decorView.getSystemUiVisibility();
                        // Only the light-status-bar bit changes; all other visibility flags in
                        // oldUiFlags are kept.
                        int newUiFlags = oldUiFlags;
                        if (darkMode) {
                            newUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        } else {
                            newUiFlags &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                        // The flags are written only when they change, but result is still true
                        // when the bit was already as asked.
                        if (decorView.getSystemUiVisibility() != newUiFlags) {
                            decorView.setSystemUiVisibility(newUiFlags);
                        }
                        result = true;
                    }
                }
                break;
        }
        return result;
    }

    /**
     * 设置透明状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // setSystemUiVisibility replaces every flag, which clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        // Call setLightStatusBar after this method to keep dark icons.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        // The window paints the status bar background only with this flag, so without it
        // setStatusBarColor shows no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
