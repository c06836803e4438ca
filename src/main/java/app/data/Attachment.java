/*
 * Plain holder that pairs a text label with raw bytes.
 */
package app.data;

public final class Attachment {
    public String label = "";
    public byte[] data = null;
}
