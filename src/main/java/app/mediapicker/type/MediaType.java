/*
 * Declares three constants, Image, Video and All, in that ordinal order.
 */
package app.mediapicker.type;

public enum MediaType {
    Image, Video, All
}
