/*
 * Keeps the layout's SeekBar as a final field, handed in by a subclass such as SeekBarBinding from
 * its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

public abstract class SeekBarBaseBinding extends ViewDataBinding {
    public final SeekBar seekBar;

    public SeekBarBaseBinding(Object obj, View view, int i, SeekBar seekBarSeekBar) {
        super(obj, view, i);
        this.seekBar = seekBarSeekBar;
    }
}
