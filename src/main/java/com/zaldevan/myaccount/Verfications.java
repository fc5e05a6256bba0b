/*
 * Activity where the user picks a verification item, attaches document images in rows and uploads
 * them. onCreate builds the first row and wires all listeners. Row listeners record selectedRow
 * before a picker opens, and onActivityResult fills that row's thumbnail. submitVerification
 * checks the selections and calls uploadDocuments, whose reply UploadResponseCallback reports
 * through showMessage.
 */
package com.zaldevan.myaccount;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.evrenia.ConnectHealthApi;
import com.evrenia.R;
import com.evrenia.api.ApiClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class Verfications extends Activity {

    /**
     * Alias of this activity, used wherever a Context is needed, including by the listener
     * classes.
     */
    final Verfications self = this;

    private ImageView homeIcon, telephoneIcon;
    /**
     * Created when the activity object is constructed, before onCreate runs.
     */
    public final ConnectHealthApi helper = new ConnectHealthApi(self);
    /**
     * Zero while onCreate builds the first row, so that row hides its cancel button.
     * AddUploadRowListener sets it to 1 before each later row is built.
     */
    int extraRowsAdded = 0;
    int initialized = 0;
    Button addUploadButton, submitButton;
    LinearLayout rowContainer;
    Bitmap lastBitmap;
    String pendingPath = null;
    /**
     * Static, so it keeps the last row built by any instance; createUploadRow sets it.
     */
    static View currentRowView;
    Spinner documentSpinner;
    String selectedDocumentType;
    /**
     * Media store entry created by UploadImageListener as the camera's output target.
     * onActivityResult reads it back when the result carries no Intent data.
     */
    Uri cameraImageUri = null;
    /**
     * Static index of the row whose picker or cancel button was tapped last; onActivityResult
     * writes the thumbnail into this index.
     */
    public static int selectedRow = 0;
    /**
     * rowImageViews, documentSpinners and bitmaps hold one entry per row, in row order, so one
     * index addresses the same row in each. A row without an image holds null in bitmaps.
     */
    ArrayList rowImageViews, bitmaps, documentSpinners, documentNames;
    /**
     * Static count of rows whose spinner is off its placeholder; submitVerification resets it to 0
     * and recounts on every call.
     */
    public static int documentCount = 0;

    /**
     * Created in UploadResponseCallback.onStart and dismissed by that handler's other callbacks.
     */
    ProgressDialog progressDialog;
    private Button backButton;
    /**
     * Decodes the image at uri at reduced size, crops it to an 80x80 thumbnail and then rotates it
     * according to EXIF orientation. Only the small thumbnail is rotated, not the full image.
     */
    private static Bitmap loadThumbnail(Context context, Uri uri) {
        Log.i("uri", uri.toString());
        InputStream input = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            input = resolver.openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

        // A sample size of 8 keeps one pixel in eight per side, so a 4000x3000 photo decodes to
        // 500x375.
        bitmapOptions.inSampleSize = 8;
        // extractThumbnail scales to cover 80x80 and centre-crops. For example, 500x375 is scaled
        // to about 107x80 and then cut to 80x80.
        Bitmap thumb = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeStream(input, null, bitmapOptions), 80, 80);
        try {
            if (input != null) input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return correctOrientation(thumb, uri);
    }

    /**
     * Returns a new bitmap turned clockwise by orientation degrees. createBitmap sizes the result
     * to the rotated bounds, so a 90-degree turn swaps width and height.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {

        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        System.out.println("w*h " + width + "*" + height);
        matrix.postRotate(orientation);

        // The final argument, true, filters the pixels while they are transformed.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }


    private static Bitmap correctOrientation(Bitmap thumb, Uri uri) {
        ExifInterface exif = null;
        try {
            // drops the "file://" prefix to get the file path
            exif = new ExifInterface(uri.toString().substring(7));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif == null || exif.getAttribute(ExifInterface.TAG_ORIENTATION) == null) {
            return thumb;
        }
        Log.i("EXIF value", exif.getAttribute(ExifInterface.TAG_ORIENTATION));
        // EXIF orientation 6, 8 and 3 stand for 90, 270 and 180 degrees
        if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
            thumb = rotateBitmap(thumb, 90);
        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
            thumb = rotateBitmap(thumb, 270);
        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
            thumb = rotateBitmap(thumb, 180);
        }
        // Any other tag value, such as 1 for normal orientation, leaves thumb as it was.
        return thumb;
    }

    private String getRealPath(Uri uri) {
        String realPath = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // managedQuery ties the cursor to this activity's lifecycle, which is why it is not
            // closed here.
            cursor = managedQuery(uri, projection, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Only the first row of the cursor is read.
                cursor.moveToFirst();
                Log.i("uri", toFileUri(uri.toString()));
                realPath = toFileUri(cursor.getString(columnIndex));
            } else {
                realPath = uri.toString();
            }
        } catch (Exception e) {
            realPath = uri.toString();
            e.printStackTrace();
        }
        return realPath;

    }

    private static String toFileUri(String uri) {
        if (!uri.startsWith("file:")) {
            return "file://" + uri;
        }
        return uri;
    }

    /**
     * Builds one multipart request. Each non-null row bitmap is compressed to JPEG at quality 100
     * under key imageN, where N is the row index plus 1, and a "data" field holds JSON with item,
     * account_no and a document map. The request goes to "verify" through ApiClient, with
     * UploadResponseCallback as its handler.
     */
    private void uploadDocuments(String item, ArrayList bitmaps, ArrayList documents, String accountNo) {
        try {
            RequestParams params = new RequestParams();
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap img = (Bitmap) bitmaps.get(i);
                // A row without an image sends none, so image N stays the one of document N.
                if (img == null) continue;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                img.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] imageByteArray = baos.toByteArray();
                ByteArrayInputStream imageStream = new ByteArrayInputStream(imageByteArray);
                // Keys follow row positions. If only rows 0 and 2 have images, the keys sent are
                // image1 and image3.
                params.put("image" + (i + 1), imageStream, "image" + (i) + ".png");

            }
            JSONObject documentsObject = new JSONObject();
            for (int i = 0; i < documents.size(); i++) {
                // documents holds only the names that passed submitVerification's placeholder
                // check, in row order, numbered from document1.
                documentsObject.put("document" + (i + 1), documents.get(i));
            }
            JSONObject mainJson = new JSONObject();
            mainJson.put("item", item);
            mainJson.put("account_no", accountNo);
            mainJson.put("document", documentsObject);
            Log.i("trip json", mainJson.toString());
            // The JSON is sent as a string form field next to the images, not as a separate JSON
            // body.
            params.put("data", mainJson.toString());
            Log.i("RequestParams", params.toString());
            // The call returns at once; the outcome is shown later by the callback.
            ApiClient.getFromApi("verify", params, new UploadResponseCallback(this));
        } catch (Exception e) {
            // upload errors are ignored
        }
    }

    /**
     * Shows the server's message in a dialog whose OK button, through MessageDialogOkListener,
     * closes this whole screen.
     */
    final void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        builder.setTitle("ACME");
        builder.setMessage(message);

        builder.setPositiveButton("OK", new MessageDialogOkListener(this));
        builder.show();
    }

    /**
     * Inflates one upload row and appends its image view, spinner and a null bitmap slot to the
     * parallel lists. It also wires the row's image, cancel and spinner listeners. The caller adds
     * the returned view to rowContainer, so the lists and the container stay in the same order.
     */
    public final View createUploadRow() {

        View row = self.getLayoutInflater().inflate(R.layout.layoutaddupload, null);
        Spinner rowSpinner = null;
        try {
            rowSpinner = (Spinner) row.findViewById(R.id.verification_spinner2);
            Button imageButton = (Button) row.findViewById(R.id.upload_a_image);
            ImageView imageView = (ImageView) row.findViewById(R.id.upload_a_imageview);
            rowImageViews.add(imageView);
            selectedRow = rowContainer.indexOfChild(row);
            Button cancelButton = (Button) row.findViewById(R.id.upload_a_image_cencal);
            // The row built during onCreate, while extraRowsAdded is 0, hides its cancel button,
            // so that row cannot be removed.
            if (extraRowsAdded == 0) {
                cancelButton.setVisibility(View.GONE);
            } else {
                cancelButton.setVisibility(View.VISIBLE);
            }
            // Both listeners hold the row view itself and look up its index when tapped, not when
            // they are created.
            imageButton.setOnClickListener(new UploadImageListener(this, row));
            cancelButton.setOnClickListener(new CancelUploadRowListener(this, row));
            rowSpinner.setOnItemSelectedListener(new DocumentListSpinnerListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Added even if the lookups above threw, so documentSpinners and bitmaps keep one entry
        // per row.
        documentSpinners.add(rowSpinner);
        bitmaps.add(null);
        currentRowView = row;
        return currentRowView;
    }

    /**
     * Counts the rows whose spinner is off "Select Verification Document" and collects their
     * names. It then checks, in order: an item is chosen, every row's document is chosen, at least
     * one image is present, and the network is up. Each failed check shows its own toast. For
     * example, with three rows and two documents chosen, documentCount is 2, not 3, so the
     * category toast appears.
     */
    public final void submitVerification(String selectedDocumentType, ArrayList bitmaps, ArrayList
            documentSpinners) {
        documentCount = 0;
        documentNames.clear();
        if (documentSpinners.size() > 1) {
            for (int i = 0; i < documentSpinners.size(); i++) {

                // getSelectedItem is compared with equals, so the placeholder entry must be
                // exactly this string.
                if (!((Spinner) documentSpinners.get(i)).getSelectedItem().equals("Select Verification Document")) {
                    documentCount++;
                    Log.i("counter", "" + String.valueOf(documentCount) + String.valueOf(documentSpinners.size()));
                    documentNames.add((String) ((Spinner) documentSpinners.get(i)).getSelectedItem());
                }

            }
        } else {
            if (documentSpinners.size() > 0) {
                if (!((Spinner) documentSpinners.get(0)).getSelectedItem().equals("Select Verification Document")) {
                    documentCount++;
                    Log.i("counter", "" + String.valueOf(documentCount) + String.valueOf(documentSpinners.size()));
                    documentNames.add((String) ((Spinner) documentSpinners.get(0)).getSelectedItem());
                }
            }
        }
        if (!selectedDocumentType.equals("Select Verification item")) {
            if (documentSpinners.size() == documentCount) {
                // The null count equals the size only when no row has an image. For [null, bmp], 1
                // is not 2, so the upload goes ahead; for an empty list, 0 equals 0, so it is
                // blocked.
                if (Collections.frequency(bitmaps, null) != bitmaps.size()) {
                    if (ConnectHealthApi.isNetworkAvailable(self)) {
                        // The account number comes from the stored preference "account_no." at the
                        // moment of submission.
                        uploadDocuments(selectedDocumentType, bitmaps, documentNames, ConnectHealthApi.getPreference(self, "account_no."));
                        Log.i("error", "error");
                    } else {
                        Toast.makeText(self, "network not available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(self, "Please select document for upload", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(self, "Please select a category under verification document", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(self, "Please select a category under verification item", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the picker result for request code 200. With no Intent data, cameraImageUri is used;
     * otherwise the returned URI. The thumbnail replaces row selectedRow's entry in bitmaps and is
     * shown in that row, with its path stored as the view's tag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {


            // A cancelled picker returns a different result code, and nothing changes.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 200) {
                    String selectedImagePath = "";
                    if (data == null) {
                        selectedImagePath = getRealPath(cameraImageUri);
                        Log.i("url", selectedImagePath);
                    } else if (data != null && data.getData() != null) {
                        selectedImagePath = getRealPath(data.getData());
                        Log.i("url", selectedImagePath);
                    }
                    // If the result had data but no URI, the path is still the initial empty
                    // string, and nothing is updated.
                    if (selectedImagePath != "") {
                        Bitmap thumbnail = loadThumbnail(self, Uri.parse(selectedImagePath));


                        if (thumbnail != null) {
                            if (requestCode == 200) {
                                lastBitmap = thumbnail;
                                // set, not add, keeps exactly one entry per row; selectedRow must
                                // be a valid index into bitmaps and rowImageViews.
                                bitmaps.set(selectedRow, thumbnail);
                                ((ImageView) rowImageViews.get(selectedRow)).setImageBitmap(lastBitmap);
                                ((ImageView) rowImageViews.get(selectedRow)).setTag(selectedImagePath);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while reading or placing the image is only printed.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verfications);
        homeIcon = (ImageView) findViewById(R.id.homeicon);
        telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
        documentSpinner = (Spinner) findViewById(R.id.verification_spinner1);
        addUploadButton = (Button) findViewById(R.id.add_upload_image);
        rowContainer = (LinearLayout) findViewById(R.id.addnewlayout);
        submitButton = (Button) findViewById(R.id.submit_button);
        // These lists must exist before createUploadRow runs below, because that method appends to
        // them.
        documentSpinners = new ArrayList();
        documentNames = new ArrayList();
        rowImageViews = new ArrayList();
        bitmaps = new ArrayList();
        // This first row takes index 0 in the container and in every parallel list.
        rowContainer.addView(this.createUploadRow());
        initialized = 1;
        backButton = (Button) findViewById(R.id.back_button);
        backButton.setOnClickListener(new VerificationsCloseListener(this));
        documentSpinner.setOnItemSelectedListener(new DocumentTypeSpinnerListener(this));
        homeIcon.setOnClickListener(new VerificationsHomeListener(this));
        telephoneIcon.setOnClickListener(new VerificationsTelephoneListener(this));
        addUploadButton.setOnClickListener(new AddUploadRowListener(this));
        submitButton.setOnClickListener(new SubmitVerificationListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
