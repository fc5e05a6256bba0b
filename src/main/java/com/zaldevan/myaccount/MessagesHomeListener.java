/*
 * On a tap, starts MainActivity from Messages and then finishes Messages.
 */
package com.zaldevan.myaccount;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

final class MessagesHomeListener
        implements View.OnClickListener {

    MessagesHomeListener(Messages messages) {
        this.messages = messages;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(messages.getBaseContext(), MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward and closes anything above it in the
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        messages.startActivity(intent);
        messages.finish();
    }

    final Messages messages;
}
