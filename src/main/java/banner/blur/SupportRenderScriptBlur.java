/*
 * Blurs bitmaps with the RenderScript intrinsic blur, following the same steps as
 * RenderScriptBlur. A successful prepare leaves a context, a script and two allocations sized to
 * the buffer; blur reuses them for each copy-in, blur and copy-out. If creating the context or
 * script fails, a non-debuggable app gets false back with everything released, while a debuggable
 * one sees the exception. release returns the object to its initial empty state.
 */
package banner.blur;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.RSRuntimeException;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Same engine as RenderScriptBlur, on the framework RenderScript classes (the androidx support
 * RenderScript library is not available).
 */
public class SupportRenderScriptBlur implements BlurEngine {
    public RenderScript factory;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    /**
     * Shared by all instances of this class and separate from RenderScriptBlur's flag; it is
     * computed at most once, on the first failure that comes with a non-null context.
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
                    // A null context leaves the flag unknown.
                    debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                }
                // Identity comparison works here because boxing a boolean yields the cached
                // Boolean.TRUE or Boolean.FALSE.
                if (debuggable == Boolean.TRUE) {
                    throw e;
                } else {
                    release();
                    return false;
                }
            }
        }
        // Runs on every prepare, so a second call with a new radius updates the existing script.
        blurScript.setRadius(radius);
        // Allocations from an earlier prepare are freed before new ones replace them.
        if (inputAllocation != null) {
            inputAllocation.destroy();
            outputAllocation.destroy();
        }
        // The output allocation takes the input's type, so the blurred result has the buffer's
        // exact dimensions and format.
        inputAllocation = Allocation.createFromBitmap(factory, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outputAllocation = Allocation.createTyped(factory, inputAllocation.getType());

        return true;
    }

    @Override
    public void release() {
        // Null checks let release run safely after a failed or partial prepare, and more than
        // once.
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
        // prepare must have succeeded first; otherwise these fields are null.
        inputAllocation.copyFrom(buffer);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
    }
}
