package app.session;

import g.l.c.i_2;

public final class SessionInitializer extends i_2 implements g.l.b.a {
    public static final SessionInitializer INSTANCE = new SessionInitializer();

    public SessionInitializer() {
        super(0);
    }

    /**
     * Returns a new Session on every call.
     */
    @Override
    public Object invoke() {
        return new Session(null);
    }
}
