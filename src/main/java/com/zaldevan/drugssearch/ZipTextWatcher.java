/*
 * Watches the zip field, stores its text in DrugsSearch.zipCode and starts a county lookup once
 * the field holds exactly five characters; any other length hides the county row.
 */
package com.zaldevan.drugssearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class ZipTextWatcher implements TextWatcher {
    final DrugsSearch search;

    ZipTextWatcher(DrugsSearch context) {
        search = context;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {

        // With the field capped at five, this fires each time the fifth character arrives, so
        // deleting one character and typing it again starts a new lookup.
        if(charSequence.length() == 5)
        {
            search.zipCode = search.zipEditText.getText().toString();
            if(search.helper.isNetworkAvailable(search.context))
            {
                (new CountyLookupTask(search)).execute(new String[0]);
                Log.i("error", "error");
            }
            else
                Toast.makeText(search.context, "network not available", Toast.LENGTH_SHORT).show();
        } else
        {
            search.countyLayout.setVisibility(View.GONE);
        }
    }
}
