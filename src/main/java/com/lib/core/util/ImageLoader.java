package com.lib.core.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reflection helper of the binding bases, and the picture loader of the tools.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * The first type argument given to a generic superclass of obj's class (e.g. the view model
     * of a BaseBindingActivity subclass), or null when no superclass fixes it to a class.
     */
    public static Class getGenericClass(Object obj) {
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
                if (arguments.length > 0 && arguments[0] instanceof Class) {
                    return (Class) arguments[0];
                }
            }
        }
        return null;
    }

    /** Shows the picture at path (a file path or a URL) in view. */
    public static void load(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }
}
