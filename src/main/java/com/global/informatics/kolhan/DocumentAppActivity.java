package com.global.informatics.kolhan;

/**
 * The documents step of the registration: the upload screen.
 */
public class DocumentAppActivity extends UploadDocActivity {
}
