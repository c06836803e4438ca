/*
 * Delivers a failure to a JsonCallback: run passes the exception's message to onError, or an empty
 * string when the message is null.
 */
package app.net.json;

public final class ErrorNotifyTask implements Runnable {
    public final JsonCallback listener;
    public final Exception e;

    public ErrorNotifyTask(final JsonCallback listener1, final Exception e1) {
        listener = listener1;
        e = e1;
    }

    @Override
    public final void run() {
        final JsonCallback listener = this.listener;
        final Exception e = this.e;
        final String msg = e.getMessage();
        listener.onError(msg == null ? "" : msg);
    }
}
