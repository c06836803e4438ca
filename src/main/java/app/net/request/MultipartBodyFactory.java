package app.net.request;

import g.l.b.p;
import g.l.c.i_2;

import i.v;

/**
 * Creates the multipart builder for FormBuilder's lazy multipartBody property.
 */
public final class MultipartBodyFactory extends i_2 implements p {

    public static final MultipartBodyFactory INSTANCE;

    @Override
    public Object invoke(Object builder, Object property) {
        // Returns a new builder on every call and ignores both arguments.
        return new v.a();
    }

    public MultipartBodyFactory() {
        super(2);
    }

    static {
        INSTANCE = new MultipartBodyFactory();
    }
}
