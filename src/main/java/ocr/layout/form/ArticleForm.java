package ocr.layout.form;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The concrete FormResult: the common fields plus the one payload, picked by formType, that
 * FormResult writes to and reads from a parcel.
 */
public class ArticleForm extends FormResult {

    public ParagraphForm paragraphForm;
    public TableForm tableForm;
    public LineForm lineForm;
    public CharForm charForm;
    public BlockForm blockForm;
    public ZoneForm zoneForm;
    public CellForm cellForm;
    public RegionForm regionForm;
    public StampForm stampForm;

    public ArticleForm(String text, int count, String label, int formType, byte[] imageData, Point[] corners) {
        super(text, count, label, formType, imageData, corners);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Payload of one form type; it carries no fields of its own here.
     */
    public static class Form implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    public static final class ParagraphForm extends Form {
    }

    public static final class TableForm extends Form {
    }

    public static final class LineForm extends Form {
    }

    public static final class CharForm extends Form {
    }

    public static final class BlockForm extends Form {
    }

    public static final class ZoneForm extends Form {
    }

    public static final class CellForm extends Form {
    }

    public static final class RegionForm extends Form {
    }

    public static final class StampForm extends Form {
    }
}
