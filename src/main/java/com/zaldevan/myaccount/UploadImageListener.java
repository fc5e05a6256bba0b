/*
 * Lets the user choose an existing image or take a photo for one upload row. It records which row
 * was tapped, then starts a chooser whose result Verfications.onActivityResult handles.
 */
package com.zaldevan.myaccount;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class UploadImageListener implements View.OnClickListener {

    UploadImageListener(Verfications verfications, View row) {
        this.verfications = verfications;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        // The index is looked up at tap time, so it stays correct after earlier rows have been
        // removed; onActivityResult writes the image to this index.
        verfications.selectedRow = verfications.rowContainer.indexOfChild(row);
        Intent contentSelectionIntent = new Intent();
        contentSelectionIntent.setType("image/*");
        contentSelectionIntent.setAction(Intent.ACTION_GET_CONTENT);

        // The camera writes the photo to a new media store entry, which onActivityResult reads back.
        verfications.cameraImageUri = verfications.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intentArray[] = {
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, verfications.cameraImageUri)
        };
        // The chooser lists apps that can return any image type for ACTION_GET_CONTENT.
        Intent chooserIntent = Intent.createChooser(contentSelectionIntent, "Select or take a new picture");
        // EXTRA_INITIAL_INTENTS adds the camera capture as an extra entry at the top of the
        // chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        // Request code 200 is the value onActivityResult checks before it handles a result.
        verfications.startActivityForResult(chooserIntent, 200);
    }

    final Verfications verfications;
    private final View row;
}
