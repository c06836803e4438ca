/*
 * No-argument function that builds a new Session; its single INSTANCE is the initialiser given to
 * the lazy Session.instance.
 */
package app.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionInitializer extends Lambda implements Function0 {
    public static final SessionInitializer INSTANCE = new SessionInitializer();

    public SessionInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Session(null);
    }
}
