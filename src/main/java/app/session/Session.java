/*
 * Session state reached through the lazy instance, which SessionInitializer fills on first access;
 * both constructors set loggedIn to true.
 */
package app.session;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class Session {
    public static final Companion companion = new Companion(null);
    /**
     * Kotlin's lazy() defaults to synchronized initialisation, so concurrent first reads build
     * only one Session.
     */
    public static final Lazy<Session> instance = LazyKt.lazy(SessionInitializer.INSTANCE);
    public boolean loggedIn;

    public Session(DefaultConstructorMarker marker) {
        new ArrayList<>();
        new ArrayList<>();
        loggedIn = true;
    }

    public Session() {
        new ArrayList<>();
        new ArrayList<>();
        loggedIn = true;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
