/*
 * Acts as the home button for Faq_Group. It starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP,
 * which closes any activities above an existing MainActivity in the task, and then finishes this
 * screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class FaqHomeClickListener implements View.OnClickListener {
    final Faq_Group group;

    FaqHomeClickListener(Faq_Group group) {
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.group.getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.group.startActivity(intent);
        this.group.finish();
    }
}
