package app.net.request;

import g.l.b.p;
import g.l.c.i_2;

/**
 * Creates the form builder for FormBuilder's lazy formBody property.
 */
public final class FormBodyFactory extends i_2 implements p {

    public static final FormBodyFactory INSTANCE;

    @Override
    public Object invoke(Object builder, Object property) {
        // Returns a new builder on every call and ignores both arguments.
        return new i.p.a();
    }

    public FormBodyFactory() {
        super(2);
    }

    static {
        INSTANCE = new FormBodyFactory();
    }
}
