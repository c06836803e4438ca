/*
 * Storage contract for attachments, with lookup by label and insert returning a long.
 */
package app.data;

public interface AttachmentStore {
    void update(Attachment attachment);

    long insert(Attachment attachment);

    Attachment find(String label);

    void delete(Attachment attachment);
}
