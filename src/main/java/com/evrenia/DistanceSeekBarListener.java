package com.evrenia;

import android.util.Log;
import android.widget.SeekBar;

final class DistanceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MyDoctorsActivity activity;

    DistanceSeekBarListener(MyDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only multiples of 5 reach distance. Other values round up, so 12 becomes 15.
        if (progress % 5 == 0) {
            activity.distanceText.setText("Distance " + "(" + progress + " " + "miles" + ")");
            activity.distance = progress;

        } else {
            // snap to the next multiple of 5
            int remainder = progress % 5;
            progress = progress / 5;
            if (remainder < 5) {
                progress++;
            }
            progress = progress * 5;
            activity.distanceText.setText("Distance " + "(" + progress + " " + "miles" + ")");
            // setProgress calls this listener again with the rounded value, which takes the branch
            // above and updates distance.
            activity.distanceBar.setProgress(progress);

        }
        Log.i("seek bar ", String.valueOf(progress));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
