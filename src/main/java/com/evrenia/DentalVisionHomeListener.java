package com.evrenia;

import android.content.Intent;
import android.view.View;

final class DentalVisionHomeListener implements View.OnClickListener {
    final DentalVision_two visionTwo;

    DentalVisionHomeListener(DentalVision_two vision_two) {
        visionTwo = vision_two;
    }

    @Override
    public final void onClick(View paramView) {
        Intent intent = new Intent(visionTwo.getBaseContext(), MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing MainActivity; finish() also
        // closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        visionTwo.startActivity(intent);
        visionTwo.finish();
    }
}
