/*
 * Contract for a blur backend: prepare for a buffer and radius and report success, blur bitmaps,
 * then release what prepare created.
 */
package banner.blur;

import android.content.Context;
import android.graphics.Bitmap;

public interface BlurEngine {
    boolean prepare(Context context, Bitmap buffer, float radius);
    void release();
    void blur(Bitmap input, Bitmap output);
}
