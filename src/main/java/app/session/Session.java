package app.session;

import g.e_2;
import g.l.c.f_2;

import java.util.ArrayList;

public final class Session {
    public static final Companion companion = new Companion(null);
    /**
     * Built by SessionInitializer, which creates a new Session.
     */
    public static final g.a<Session> instance = new e_2<>(SessionInitializer.INSTANCE, null, 2);
    public boolean loggedIn;

    public Session(f_2 marker) {
        new ArrayList<>();
        new ArrayList<>();
        // Both constructors start a session logged in.
        loggedIn = true;
    }

    public Session() {
        new ArrayList<>();
        new ArrayList<>();
        loggedIn = true;
    }

    public static final class Companion {
        public Companion(f_2 marker) {
        }
    }
}
