/*
 * Finishes the Messages activity when the view carrying this listener is tapped.
 */
package com.zaldevan.myaccount;

import android.view.View;

final class MessagesCloseListener
        implements View.OnClickListener {

    MessagesCloseListener(Messages messages) {
        this.messages = messages;
    }

    @Override
    public final void onClick(View view) {
        messages.finish();
    }

    final Messages messages;
}
