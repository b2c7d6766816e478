// Stand-in for the SeekArc widget: a SeekBar from 0 to 100 whose own drag and progress events are
// handed to an OnSeekArcChangeListener.
package com.triggertrap.seekarc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * This is a straight SeekBar, unlike the library's SeekArc, which is a custom View that draws an
 * arc. No arc attributes are read.
 */
public class SeekArc extends SeekBar {

    public SeekArc(Context context) {
        this(context, null);
    }

    public SeekArc(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SeekArc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(100);
    }

    public void setOnSeekArcChangeListener(final OnSeekArcChangeListener listener) {
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(SeekArc.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(SeekArc.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(SeekArc.this);
            }
        });
    }

    public interface OnSeekArcChangeListener {

        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekArc seekArc);

        void onStopTrackingTouch(SeekArc seekArc);
    }
}
