/*
 * Uploads one image per chosen document type for the student. The spinner shows labels taken from
 * TYPES, and choosing an image starts the gallery picker. onActivityResult resolves the picked
 * item to a file path, previews it, and starts UploadFileToServer with the type's server key and
 * the stored student id. The upload task streams the file as a multipart POST and reports the
 * result from the first reply line, with imagepath shared between the two.
 */
package com.global.informatics.kolhan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads the student's documents: a document type, then an image from the gallery, sent to the
 * server under the student's id.
 */
public class UploadDocActivity extends AppCompatActivity {

    /**
     * Index 0 is the spinner's prompt, and pairs of server key then label follow it. So spinner
     * position n (1 and up) has label TYPES[2n] and key TYPES[2n - 1].
     */
    static final String[] TYPES = {"Document Type", "profile", "Photograph", "signature", "Signature",
            "castcategory", "Caste Certificate", "handicapped", "Physically Handicapped Certificate",
            "wardcertificate", "Ward Certificate", "ncccertificate", "N.C.C. Certificate",
            "nsscertificate", "N.S.S. Certificate", "exatraactivity", "Extra Curricular Activity Certificate",
            "idcard", "ID Card"};

    Spinner docType;
    ImageView docImage;
    /**
     * Set in onActivityResult before the upload task starts, and read by doInBackground.
     */
    String imagepath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_doc);
        docType = (Spinner) findViewById(R.id.docType);
        docImage = (ImageView) findViewById(R.id.docImage);
        // 19 entries give 19 / 2 + 1 = 10 labels: the prompt plus nine labels. For example,
        // labels[1] = TYPES[2] = "Photograph" and labels[9] = TYPES[18] = "ID Card".
        String[] labels = new String[TYPES.length / 2 + 1];
        labels[0] = TYPES[0];
        for (int i = 1; i < labels.length; i++) {
            labels[i] = TYPES[2 * i];
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, labels);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_new);
        docType.setAdapter(dataAdapter);
        findViewById(R.id.btn_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the prompt, which has no server key, so the picker is not opened
                // for it.
                if (docType.getSelectedItemPosition() == 0) {
                    popup("Please choose the document type to upload");
                } else {
                    // Request code 1 is the value onActivityResult checks to recognise this pick.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                }
            }
        });
    }

    void popup(String title) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setTitle(title);
        bld.setPositiveButton("OK", null);
        bld.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, another request code or missing data does nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null);
            // No cursor or no row means there is no file path, so it stops before the upload.
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) cursor.close();
                popup("The image could not be read");
                return;
            }
            try {
                imagepath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            } finally {
                cursor.close();
            }
            docImage.setImageBitmap(BitmapFactory.decodeFile(imagepath));
            String userid = getSharedPreferences("Valustoringfile", MODE_PRIVATE).getString("key18", "");
            // Maps the position to its key: position 1 gives TYPES[1] = "profile" and position 9
            // gives TYPES[17] = "idcard". The id comes from key18 and is empty if it was never
            // stored.
            new UploadFileToServer().execute(TYPES[2 * docType.getSelectedItemPosition() - 1], userid);
        }
    }

    private class UploadFileToServer extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... args) {
            HttpURLConnection connection = null;
            try {
                File sourceFile = new File(imagepath);
                // The type key and the student id become the last two path segments of the upload
                // URL.
                connection = (HttpURLConnection) new URL("http://203.0.113.10:8080/portal/account/pages/student/"
                        + args[0] + "/" + args[1]).openConnection();
                connection.setRequestMethod("POST");
                String boundaryString = "---------------------------boundary";
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundaryString);
                connection.setDoOutput(true);
                DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                // The part header names the form field imageupload and the picked file's name; the
                // blank line after it starts the raw bytes.
                out.writeBytes("--" + boundaryString + "\r\n"
                        + "Content-Disposition: form-data; name=\"imageupload\"; filename=\"" + sourceFile.getName() + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\n\r\n");
                FileInputStream in = new FileInputStream(sourceFile);
                try {
                    byte[] buf = new byte[1024];
                    int bytesRead;
                    // Copies the file in 1024-byte chunks; write uses bytesRead so that a short
                    // last chunk sends only its real bytes.
                    while ((bytesRead = in.read(buf)) != -1) {
                        out.write(buf, 0, bytesRead);
                    }
                } finally {
                    in.close();
                }
                // The closing boundary ends with "--", which marks the last part of the body.
                out.writeBytes("\r\n--" + boundaryString + "--\r\n");
                out.close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line1 = reader.readLine();
                reader.close();
                return line1;
            } catch (Exception e) {
                // Any failure, whether a missing file or the network, returns null and leads to
                // the upload error message.
                return null;
            } finally {
                if (connection != null) connection.disconnect();
            }
        }

        @Override
        protected void onPostExecute(String line1) {
            if ("success".equals(line1)) {
                popup(docType.getSelectedItem() + " successfully uploaded");
            } else {
                popup("Sorry! the document could not be uploaded, please try after some time");
            }
        }
    }
}
