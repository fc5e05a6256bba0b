package com.zaldevan.myaccount;

import android.view.View;

/**
 * Each tap builds and shows a new ContactDialog over Messages.
 */
final class MessagesTelephoneListener
        implements View.OnClickListener {

    MessagesTelephoneListener(Messages messages) {
        this.messages = messages;
    }

    @Override
    public final void onClick(View view) {
        new ContactDialog(messages).show();
    }

    final Messages messages;
}
