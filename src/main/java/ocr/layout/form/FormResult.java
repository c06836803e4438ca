/*
 * Flattens a form result into an Android Parcel and rebuilds it: a fixed run of common fields
 * comes first, then at most one form-specific payload chosen by formType. writeToParcel and the
 * Parcel constructor must mirror each other, with the same field order and the same switch cases.
 * Both paths cast this to ArticleForm, so parceling or unparceling an instance of any other
 * subclass throws ClassCastException. The version int is written first, and the reader reads the
 * remaining fields only when it is at least 1.
 */
package ocr.layout.form;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import common.util.IntCodes;

public abstract class FormResult implements Parcelable {

    /**
     * These codes come from IntCodes.code, but both switches below compare formType against
     * literal values, so these constants play no part in parceling.
     */
    public static final int FORM_KIND_3 = IntCodes.code(3);

    public static final int FORM_KIND_4 = IntCodes.code(4);

    public static final int FORM_KIND_5 = IntCodes.code(5);

    public static final int FORM_KIND_6 = IntCodes.code(6);

    public static final int FORM_KIND_7 = IntCodes.code(7);

    public static final int FORM_KIND_8 = IntCodes.code(8);

    public static final int FORM_KIND_9 = IntCodes.code(9);

    public static final int FORM_KIND_10 = IntCodes.code(10);

    public static final int FORM_KIND_11 = IntCodes.code(11);

    public static final int FORM_KIND_12 = IntCodes.code(12);

    public static final int FORM_KIND_13 = IntCodes.code(13);

    public static final int FORM_KIND_14 = IntCodes.code(14);

    public static final int FORM_KIND_15 = IntCodes.code(15);

    public String text;

    public int count;

    public String label;

    public int formType;

    public byte[] imageData;

    public Point[] corners;

    public double score;

    /**
     * Every constructor leaves this at 2, so writeToParcel writes 2 unless a caller changes the
     * field. Unparceling overwrites it with the value read.
     */
    public int version = 2;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so these eight writes must keep exactly the order of
        // the reads in FormResult(Parcel). Swapping any two writes would shift every later read.
        dest.writeInt(version);
        dest.writeInt(this.count);
        dest.writeString(this.text);
        dest.writeInt(this.formType);
        dest.writeString(this.label);
        dest.writeTypedArray(this.corners, flags);
        dest.writeDouble(score);
        dest.writeByteArray(this.imageData);
        // The form-specific payload follows the common fields
        switch (((ArticleForm) this).formType) {
            // Types 1001 and 1004 only log and write no payload, and any unlisted type writes
            // nothing after imageData. The reader must then read nothing further either.
            case 1001:
                Log.i("Hms", "ARTICLE_NUMBER_FORM");
                return;
            case 1002:
                // Only the one sub-form that matches formType is written. Any other sub-form
                // fields set on the ArticleForm do not survive the round trip.
                dest.writeParcelable(((ArticleForm) this).paragraphForm, flags);
                return;
            case 1003:
                dest.writeParcelable(((ArticleForm) this).tableForm, flags);
                return;
            case 1004:
                Log.i("Hms", "PURE_TEXT_FORM");
                return;
            case 1005:
                dest.writeParcelable(((ArticleForm) this).lineForm, flags);
                return;
            case 1006:
                dest.writeParcelable(((ArticleForm) this).charForm, flags);
                return;
            case 1007:
                dest.writeParcelable(((ArticleForm) this).blockForm, flags);
                return;
            case 1008:
                dest.writeParcelable(((ArticleForm) this).zoneForm, flags);
                return;
            case 1009:
                dest.writeParcelable(((ArticleForm) this).cellForm, flags);
                return;
            case 1010:
                dest.writeParcelable(((ArticleForm) this).regionForm, flags);
                return;
            case 1011:
                dest.writeParcelable(((ArticleForm) this).stampForm, flags);
                return;
            default:
        }
    }


    /**
     * Score is not passed in and stays 0.0, and version keeps its default of 2.
     */
    public FormResult(String text, int count, String label, int formType, byte[] imageData, Point[] corners) {
        this.text = text;
        this.count = count;
        this.label = label;
        this.formType = formType;
        this.imageData = imageData;
        this.corners = corners;
    }

    public FormResult(Parcel in) {
        this.version = in.readInt();
        // A version below 1 stops reading here and leaves the other fields at their Java defaults.
        // For example, version 0 gives count 0, formType 0 and null text, label, corners and
        // imageData, and no payload is read.
        if (this.version >= 1) {
            this.count = in.readInt();
            this.text = in.readString();
            this.formType = in.readInt();
            this.label = in.readString();
            // Point.CREATOR rebuilds the array that writeTypedArray wrote on the sending side.
            this.corners = in.createTypedArray(Point.CREATOR);
            this.score = in.readDouble();
            this.imageData = in.createByteArray();
            // The form-specific payload follows the common fields
            switch (((ArticleForm) this).formType) {
                case 1001:
                    Log.i("Hms", "ARTICLE_NUMBER_FORM");
                    return;
                case 1002:
                    ((ArticleForm) this).paragraphForm = in.readParcelable(ArticleForm.ParagraphForm.class.getClassLoader());
                    return;
                case 1003:
                    ((ArticleForm) this).tableForm = in.readParcelable(ArticleForm.TableForm.class.getClassLoader());
                    return;
                case 1004:
                    Log.i("Hms", "PURE_TEXT_FORM");
                    return;
                case 1005:
                    ((ArticleForm) this).lineForm = in.readParcelable(ArticleForm.LineForm.class.getClassLoader());
                    return;
                case 1006:
                    ((ArticleForm) this).charForm = in.readParcelable(ArticleForm.CharForm.class.getClassLoader());
                    return;
                case 1007:
                    ((ArticleForm) this).blockForm = in.readParcelable(ArticleForm.BlockForm.class.getClassLoader());
                    return;
                case 1008:
                    ((ArticleForm) this).zoneForm = in.readParcelable(ArticleForm.ZoneForm.class.getClassLoader());
                    return;
                case 1009:
                    ((ArticleForm) this).cellForm = in.readParcelable(ArticleForm.CellForm.class.getClassLoader());
                    return;
                case 1010:
                    ((ArticleForm) this).regionForm = in.readParcelable(ArticleForm.RegionForm.class.getClassLoader());
                    return;
                case 1011:
                    ((ArticleForm) this).stampForm = in.readParcelable(ArticleForm.StampForm.class.getClassLoader());
                    return;
                default:
            }
        }
    }

    /**
     * Leaves every field at its Java default, except version, which stays 2.
     */
    public FormResult() {
    }
}
