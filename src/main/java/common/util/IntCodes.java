package common.util;

/**
 * Stand-in for the helper that hides FormResult's form-kind constants behind calls: the hidden
 * values are not known here and nothing is decoded; each code is returned as given.
 */
public final class IntCodes {

    public static int code(int index) {
        return index;
    }
}
