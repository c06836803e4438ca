package app.handlers;

/**
 * Does nothing. Passed as the dialog callback where no follow-up is needed.
 */
public final class EmptyAction extends g.l.c.i_2 implements g.l.b.a {

    public static final EmptyAction INSTANCE;

    public EmptyAction() {
        super( 0);
    }

    @Override
    public Object invoke() {
        return g.h_2.a;
    }

    static {
        INSTANCE = new EmptyAction();
    }
}
