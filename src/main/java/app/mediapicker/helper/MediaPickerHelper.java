/*
 * Declares a type with no fields or methods.
 */
package app.mediapicker.helper;

public class MediaPickerHelper {
}
