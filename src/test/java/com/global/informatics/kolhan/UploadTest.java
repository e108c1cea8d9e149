/*
 * Robolectric tests of the document upload that a signed-in student reaches from the drawer. The
 * first test creates an image with App.image, answers the gallery pick with that file, and then
 * fetches the upload from the documents URL to compare bytes. The second test checks two things:
 * without a type, no pick is sent to another app, and with the server marked down, the failure
 * message appears.
 */
package com.global.informatics.kolhan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Color;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A signed-in student uploads a document from the drawer ("doc"); the image reaches the server
 * under the student's id and type. And its error paths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest {

    static final String ID = "URN201707010930150001";
    /**
     * Uploads are fetched at this prefix plus a suffix for the document type, for example
     * DOCUMENTS + "_CASTCATEGORY.jpg" for a caste certificate. The id appears twice, as folder and
     * as file name.
     */
    static final String DOCUMENTS = "http://portal.example/ftpwebapps/campus/resources/studentdata/documents/" + ID + "/" + ID;

    @Test
    public void drawerDocUploadsTheChosenImageUnderTheStudentsIdAndType() throws Exception {
        App app = uploadScreen();
        File image = App.image(40, 30, Color.RED);
        app.select("docType", "Caste Certificate").click("btn_choose");
        // btn_choose must ask for a result with ACTION_PICK, which pickImage then answers.
        assertEquals(Intent.ACTION_PICK, app.forResult.intent.getAction());
        app.pickImage(image);
        app.awaitText("Caste Certificate successfully uploaded");
        // The stored file must have exactly the chosen image's bytes.
        assertArrayEquals(Files.readAllBytes(image.toPath()), App.fetch(DOCUMENTS + "_CASTCATEGORY.jpg"));
        app.stop();
    }

    @Test
    public void noTypeGivesItsMessageAndAFailedUploadSaysSo() throws Exception {
        App app = uploadScreen();
        app.click("btn_choose");
        app.awaitText("Please choose the document type to upload");
        // No ACTION_PICK intent may have left the app while the type was missing.
        for (Intent sent : app.external) {
            assertFalse(Intent.ACTION_PICK.equals(sent.getAction()));
        }
        app.click("OK");

        app.select("docType", "Signature").click("btn_choose");
        // The server is marked down after the chooser opened and before the image is picked, so it
        // is the upload after the pick that fails.
        app.server.down = true;
        app.pickImage(App.image(40, 30, Color.RED));
        app.awaitText("Sorry! the document could not be uploaded, please try after some time");
        app.stop();
    }

    /** From the app's start: the student signs in and opens the drawer's document upload. */
    static App uploadScreen() throws Exception {
        App app = App.start();
        app.type("editTextUserName", "amitkumar").type("editTextPassword", "amit1234").click("buttonSignIn");
        app.await(ApplyingForActivity.class);
        app.drawer("doc");
        app.await(UploadDocActivity.class);
        return app;
    }

}
