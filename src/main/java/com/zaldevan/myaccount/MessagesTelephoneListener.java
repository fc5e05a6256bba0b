package com.zaldevan.myaccount;

import android.view.View;

/**
 * Each tap builds and shows a new AccountOpener over Messages.
 */
final class MessagesTelephoneListener
        implements View.OnClickListener {

    MessagesTelephoneListener(Messages messages1) {
        messages = messages1;
    }

    @Override
    public final void onClick(View view) {
        AccountOpener accountopener = new AccountOpener(messages);
        accountopener.show();
    }

    final Messages messages;
}
