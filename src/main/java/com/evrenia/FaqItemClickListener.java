/*
 * Opens Question_Answar for a tapped list row and passes the row position as "id". When the
 * "saved_providers_flag1" preference is "1", the tap does nothing.
 */
package com.evrenia;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class FaqItemClickListener implements AdapterView.OnItemClickListener {
    final Faq_Group group;

    FaqItemClickListener(Faq_Group group) {
        this.group = group;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view,
            int position, long id) {
        Log.i("list", "list");
        if (!ConnectHealthApi.getPreference(
                this.group.self, "saved_providers_flag1")
                .equals("1")) {

            Intent intent = new Intent(this.group, Question_Answar.class);
            intent.putExtra("id", position);
            this.group.startActivity(intent);

        }

    }
}
