/*
 * Static helpers used across the app, grouped by concern. Screen and unit helpers read the
 * application context, and file sizes are formatted into readable strings. System properties are
 * read through the getprop command, and AES-CBC encryption uses the key bytes. APK installs go
 * through a FileProvider. Other helpers detect the ROM, save bitmaps and launch lifecycle-bound
 * coroutine work. isRom fills romName and romVersion on its first call, and later calls only
 * compare against the cached name. Input checks throw SecurityException instead of returning
 * false.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.session.AppContext;
import util.UnknownSourceListener;
import app.net.scope.LifecycleHelper;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.security.Key;
import java.util.Collection;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AppUtils {
    public static String romName;
    public static String romVersion;

    /**
     * Returns the default display's width in pixels, or 0 when the window service is unavailable.
     */
    public static int getScreenWidth() {
        WindowManager wm = ((WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE));
        if (wm != null) {
            final Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            return point.x;
        }
        return 0;
    }

    /**
     * Input is in bytes, and anything below 1024 returns 0K. Otherwise the largest unit up to TB
     * with a value of at least 1 is used, rounded half up to two places: 1536 gives 1.50KB and
     * 3221225472 gives 3.00GB.
     */
    public static String formatFileSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the shortest decimal form, so rounding sees a
            // value like 1.005 and not its binary approximation.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * Runs getprop and returns the first line of its output. It returns null when the command
     * cannot be started or read; isRom treats null and empty results alike as not present.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            final Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * Throws SecurityException naming the argument when it is null, a String that trims to empty,
     * or an empty array, Collection or Map. Any other object passes; for example, an empty byte
     * array named key throws "key must be specified".
     */
    public static void requireNotEmpty(Object data, String name) {
        if (data == null) {
            throw new SecurityException(name + " must be specified");
        }
        if (data instanceof String && ((String) data).trim().length() == 0) {
            throw new SecurityException(name + " must be specified");
        }
        if (data.getClass().isArray() && Array.getLength(data) == 0) {
            throw new SecurityException(name + " must be specified");
        }
        if (data instanceof Collection && ((Collection) data).isEmpty()) {
            throw new SecurityException(name + " must be specified");
        }
        if (data instanceof Map && ((Map) data).isEmpty()) {
            throw new SecurityException(name + " must be specified");
        }
    }

    /**
     * A 16-byte key selects AES-128. Both methods below also use the same 16 bytes as the IV, so
     * decryption matches encryption only with the identical key.
     */
    public static void validateAesInputs(byte[] data, byte[] key) {
        requireNotEmpty(data, "data");
        requireNotEmpty(key, "key");
        if (key.length != 16) {
            throw new SecurityException("Invalid AES key length (must be 16 bytes)");
        }
    }

    /**
     * aes 解密数据
     */
    public static byte[] aesDecrypt(byte[] data, byte[] key) {
        // Validation runs before the try, so bad input surfaces as SecurityException and is not
        // wrapped in the RuntimeException below.
        validateAesInputs(data, key);
        try {
            // The spec is wrapped, its encoded bytes read back and wrapped again, so the final
            // spec holds the same 16 bytes. The cipher comes from the provider registered as BC,
            // and getInstance throws if that provider is absent.
            Key aesKey = new SecretKeySpec(key, "AES");
            byte[] enCodeFormat = aesKey.getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
            // 初始化
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
            IvParameterSpec param = new IvParameterSpec(key);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, param);
            // doFinal removes the PKCS5 padding; a wrong key or corrupted data usually fails that
            // check and ends in the RuntimeException.
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("decrypt fail!", e);
        }
    }

    public static byte[] aesEncrypt(byte[] data, byte[] key) {
        validateAesInputs(data, key);
        try {
            //加密模式初始化参数
            Key aesKey = new SecretKeySpec(key, "AES");
            byte[] enCodeFormat = aesKey.getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
            // 初始化
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
            IvParameterSpec param = new IvParameterSpec(key);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, param);
            //加密
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            // Encryption failures are rethrown as SecurityException, while decryption uses
            // RuntimeException.
            throw new SecurityException("encrypt fail!", e);
        }
    }

    /**
     * Null or empty paths return false without touching the file system.
     */
    public static boolean fileExists(String filePath) {
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }

    /**
     * Follows getBaseContext through nested ContextWrapper layers until an Activity appears.
     * Returns null for an application context or for any chain that ends without an Activity.
     */
    public static Activity unwrapActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return unwrapActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static boolean isActivityDead(Context context) {
        Activity activity = unwrapActivity(context);
        // A context with no Activity behind it counts as dead.
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    /**
     * 尝试安装apk，没有权限时提示去设置中开启
     */
    public static boolean installApk(Context context, File apkFile) {
        // 检查 是否允许安装未知来源
        boolean installAllowed = context.getPackageManager().canRequestPackageInstalls();
        // Returns true only when installation started directly. Otherwise it shows the dialog,
        // whose button hands the context and file to UnknownSourceListener, and returns false
        // right away.
        if (installAllowed) {
            startInstall(context, apkFile);
        } else {
            // 提示去设置中开启安装权限
            new AlertDialog.Builder(context).setCancelable(false)
                              .setMessage("\u5b89\u88c5\u5e94\u7528\u9700\u8981\u6743\u9650\uff0c\u8bf7\u53bb\u8bbe\u7f6e\u4e2d\u5f00\u542f\u6743\u9650")
                              .setPositiveButton("\u786e\u5b9a", new UnknownSourceListener(context, apkFile))
                              .show();
        }
        return installAllowed;
    }

    /**
     * 安装APK
     */
    public static void startInstall(Context context, File apkFile) {
        // The authority must match a FileProvider declared for the app, otherwise getUriForFile
        // throws IllegalArgumentException.
        String authority = context.getApplicationContext().getPackageName() + ".file.provider";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting from a non-Activity context, and the read grant added below
        // lets the installer open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = FileProvider.getUriForFile(context, authority, apkFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    // 识别当前ROM并缓存结果
    public static boolean isRom(String rom) {
        // After the first call romName is never null, so detection runs once per process and later
        // calls only compare.
        if (romName != null) {
            return romName.equals(rom);
        }
        // Properties are tried in a fixed order and the first non-empty one wins. For example, a
        // device that sets the EMUI property but not the MIUI one is reported as EMUI, with that
        // value stored as romVersion.
        romVersion = getSystemProperty("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "MIUI";
        } else {
            romVersion = getSystemProperty("ro.build.version.emui");
            if (!TextUtils.isEmpty(romVersion)) {
                romName = "EMUI";
            } else {
                romVersion = getSystemProperty("ro.build.version.opporom");
                if (!TextUtils.isEmpty(romVersion)) {
                    romName = "OPPO";
                } else {
                    romVersion = getSystemProperty("ro.vivo.os.version");
                    if (!TextUtils.isEmpty(romVersion)) {
                        romName = "VIVO";
                    } else {
                        romVersion = getSystemProperty("ro.smartisan.version");
                        if (!TextUtils.isEmpty(romVersion)) {
                            romName = "SMARTISAN";
                        } else {
                            // With no property matched, the build display string is checked for
                            // FLYME. Failing that, romVersion becomes unknown and the upper-cased
                            // manufacturer becomes the name, which isRom then matches.
                            romVersion = Build.DISPLAY;
                            if (romVersion.toUpperCase().contains("FLYME")) {
                                romName = "FLYME";
                            } else {
                                romVersion = "unknown";
                                romName = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        return romName.equals(rom);
    }

    /**
     * 保存bitmap到本地
     */
    public static boolean saveBitmap(Bitmap bitmap, final File targetFile, final Bitmap.CompressFormat format) {
        // Returns true only when the bitmap was written, and a null bitmap or one with zero width
        // or height is rejected before any file is touched.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return false;
        }
        boolean hasCreatedFile = false;
        // An existing regular file is deleted so createNewFile can succeed. A directory at the
        // path is left in place, so createNewFile returns false and the method returns false.
        if (targetFile.exists() && targetFile.isFile()) {
            if (!targetFile.delete()) {
                return false;
            }
        }
        // A path with no parent, such as a bare file name, is rejected, and a missing parent is
        // created together with its ancestors.
        File parentFile = targetFile.getParentFile();
        if (parentFile != null) {
            if (parentFile.exists()) {
                if (!parentFile.isDirectory()) {
                    // 父文件夹不可用
                    return false;
                }
            } else {
                if (!parentFile.mkdirs()) {
                    // 无法创建父文件夹
                    return false;
                }
            }
        } else {
            return false;
        }
        try {
            hasCreatedFile = targetFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (hasCreatedFile) {
            OutputStream outputStream = null;
            try {
                outputStream = new BufferedOutputStream(new FileOutputStream(targetFile));
                // Quality 100 is passed, though formats such as PNG ignore it. The finally block
                // closes the stream before this result reaches the caller.
                return bitmap.compress(format, 100, outputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    public static LifecycleHelper bindLifecycle(LifecycleOwner owner,
                                                Lifecycle.Event event,
                                                CoroutineDispatcher dispatcher,
                                                Function2 block,
                                                int mask) {
        // Bit 1 of mask replaces event with ON_DESTROY, and bit 2 replaces dispatcher with the
        // main dispatcher; mask 3 ignores both passed values.
        Lifecycle.Event lifecycleEvent = (mask & 1) != 0 ? Lifecycle.Event.ON_DESTROY : event;
        CoroutineDispatcher mainDispatcher = dispatcher;
        if ((mask & 2) != 0) {
            mainDispatcher = Dispatchers.getMain();
        }
        LifecycleHelper helper = new LifecycleHelper(owner, lifecycleEvent, mainDispatcher);
        // The block is launched at once, and the caller receives the helper.
        helper.launch(block);
        return helper;
    }

    public static int dp2px(float dp) {
        // Multiplies by the display density and truncates toward zero; at density 2, 10.5 dp gives
        // 21 and 10.3 dp gives 20.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.getContext()
                                                                                          .getResources()
                                                                                          .getDisplayMetrics());
    }

    /**
     * Uses Character.isWhitespace, so null, an empty string and strings of only spaces, tabs or
     * line breaks are blank. A string of only the null character is not blank here, though it
     * would fail the trim check in requireNotEmpty.
     */
    public static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws IllegalArgumentException with no message when the condition is false.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
