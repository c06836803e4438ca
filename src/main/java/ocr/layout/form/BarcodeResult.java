package ocr.layout.form;

import android.graphics.Point;

import app.scan.kit.decode.WifiResultHolder;

/**
 * A parsed scan: the form fields plus, for a Wi-Fi code (form type 1007), the network read.
 */
public class BarcodeResult extends ArticleForm {

    public WifiResultHolder wifiResultHolder;

    public BarcodeResult(String text, int count, String label, int formType, byte[] imageData, Point[] corners,
                         WifiResultHolder wifiResultHolder) {
        super(text, count, label, formType, imageData, corners);
        this.wifiResultHolder = wifiResultHolder;
    }

    /**
     * security: 2 = WEP, 1 = WPA, 0 = other or none.
     */
    public static final class WifiNetworkInfo {
        public final String ssid;
        public final String password;
        public final int security;

        public WifiNetworkInfo(String ssid, String password, int security) {
            this.ssid = ssid;
            this.password = password;
            this.security = security;
        }
    }
}
