/*
 * Keeps the provider search distance on five-mile steps. A multiple of five is shown and stored at
 * once. Any other value is rounded up and pushed back into the seek bar, whose next callback
 * stores it.
 */
package com.evrenia;

import android.util.Log;
import android.widget.SeekBar;

final class ProviderDistanceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The search screen whose distanceText, distanceBar and selectedDistance this listener
     * updates.
     */
    final Search_providerActivity activity;

    ProviderDistanceSeekBarListener(Search_providerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Multiples of five are the only values recorded in selectedDistance.
        if (progress % 5 == 0) {
            this.activity.distanceText.setText("Distance(" + progress + " miles)");
            this.activity.selectedDistance = progress;
        }
        else {
            // round up to the next multiple of 5
            if (progress % 5 < 5) {
                // For example, progress 12 gives 12 / 5 + 1 = 3, shown as 15 miles.
                progress = progress / 5 + 1;
            }
            else {
                progress = progress / 5;
            }
            this.activity.distanceText.setText("Distance(" + progress * 5 + " miles)");
            progress *= 5;
            // setProgress re-enters this listener with the rounded value, which then takes the
            // first branch and records it.
            this.activity.distanceBar.setProgress(progress);
        }
        // In the rounding branch this logs the rounded value, for example 15 for a raw 12.
        Log.i("seek bar ", String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
