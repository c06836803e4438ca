/*
 * Blurs bitmaps with RenderScript's intrinsic blur script. prepare creates the RenderScript
 * context and script only on the first call, or after a release, then sets the radius and builds a
 * new pair of allocations shaped like the given buffer. blur copies a bitmap in, runs the script
 * and copies the result out, so it needs a prepare that returned true. release destroys everything
 * and nulls the fields, so the next prepare starts from scratch.
 */
package banner.blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

@TargetApi(17)
public class RenderScriptBlur implements BlurEngine {
    public RenderScript factory;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    /**
     * Static, so one cached answer serves every instance; it stays null until a creation failure
     * occurs with a non-null context.
     */
    public static Boolean debuggable = null;

    @Override
    public boolean prepare(Context context, Bitmap buffer, float radius) {
        if (factory == null) {
            try {
                factory = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(factory, Element.U8_4(factory));
            } catch (RSRuntimeException e) {
                if (debuggable == null && context != null) {
                    debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                }
                // A debuggable app rethrows the failure. A null flag, left by a null context,
                // compares unequal to TRUE and takes the release path.
                if (debuggable == Boolean.TRUE) {
                    throw e;
                } else {
                    // In release mode, just ignore any RS exception and don't blur
                    release();
                    return false;
                }
            }
        }
        // The radius is applied on every prepare, including when the context and script are
        // reused.
        blurScript.setRadius(radius);
        // Allocations from an earlier prepare are freed before new ones replace them.
        if (inputAllocation != null) {
            inputAllocation.destroy();
            outputAllocation.destroy();
        }
        // Both allocations share the buffer's type, so the bitmaps later passed to blur should
        // match the buffer's size and pixel format.
        inputAllocation = Allocation.createFromBitmap(factory, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outputAllocation = Allocation.createTyped(factory, inputAllocation.getType());

        return true;
    }

    @Override
    public void release() {
        // Allocations and the script belong to the context, so they are destroyed first and the
        // context last.
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }
        if (factory != null) {
            factory.destroy();
            factory = null;
        }
    }

    @Override
    public void blur(Bitmap buffer, Bitmap output) {
        // The input is set on every call; forEach writes the blurred pixels into the output
        // allocation, which is then copied to the output bitmap.
        inputAllocation.copyFrom(buffer);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
    }
}
