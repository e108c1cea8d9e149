/*
 * Shows one student's record from values passed in the starting Intent, then fetches that
 * student's photo and signature images over HTTP. onCreate reads each field as a string extra,
 * keyed by the TAG_ constants, and copies it into a TextView of the layout it sets. It builds two
 * image URLs from the student_id extra and hands each to its own AsyncTask. Each task downloads
 * and decodes on a background thread, then on the UI thread puts the bitmap into its ImageView and
 * hides its loading panel. The views are looked up in onCreate before the tasks start, so the
 * tasks only touch views that are already bound.
 */
package com.global.informatics.kolhan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class SingleContactActivity extends Activity {
    
    // JSON node keys
    private static final String TAG_COURSE_TYPE = "coursetype";
    /**
     * Each key is used as an Intent extra name in onCreate, so the sending screen must put its
     * values under exactly these strings or the matching label stays empty.
     */
    private static final String TAG_DISCIPLINE_ID = "discipline_id";
    private static final String TAG_DISCIPLINE_TYPE = "discipline_type";
    private static final String TAG_CORE_ELECT_SUB = "core_electivesubject";
    private static final String TAG_COLLEGE_NAME = "college_name";
    private static final String TAG_GENERAL_ELECT_SUB = "general_electivesubject";
    private static final String TAG_AECC = "ability_enhancementsubject";
    private static final String TAG_COURSE_MEDIUM = "coursemedium";
    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_STUDENT_ID = "student_id";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_MARITAL_STATUS = "maritalstatus";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_CAST_CATEGORY = "castcategory";
    private static final String TAG_BLOOD_GROUP = "bloodgroup";
    private static final String TAG_MOBILE_NO = "mobileno";
    private static final String TAG_EMAIL_ADDRESS = "emailaddress";
    private static final String TAG_PRESENT_STREET = "presentstreet";
    private static final String TAG_PRESENT_DISTRICT = "presentdistrict";
    private static final String TAG_PRESENT_STATE = "presentstate";
    private static final String TAG_PRESENT_COUNTRY = "presentcountry";
    private static final String TAG_PRESENT_ZIP_CODE = "presentzipcode";
    private static final String TAG_PERMANENT_STREET = "permanentstreet";
    private static final String TAG_PERMANENT_DISTRICT = "permanentdistrict";
    private static final String TAG_PERMANENT_STATE = "permanentstate";
    private static final String TAG_PERMANENT_COUNTRY = "permanentcountry";
    private static final String TAG_PERMANENT_ZIP_CODE = "permanentzipcode";
    private static final String TAG_IDENTIFICATION_MARKS = "identificationmarks";
    private static final String TAG_ENTRY_DATE = "entrydate";

   /**
    * Set once in onCreate from the student_id extra and then passed to the two download tasks.
    */
   String imgURL, sigURL;
    /**
     * Bound in onCreate before either task is started, because each task keeps the reference it is
     * given and writes to it later.
     */
    ImageView profile_image, profile_signature;
    
     
     
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, or the findViewById calls below return null and the
        // setText calls throw a NullPointerException.
        setContentView(R.layout.activity_basic2);

                // Getting intent data
                Intent in = getIntent();
         
                // Get JSON values from previous intent
                String course= in.getStringExtra(TAG_COURSE_TYPE);
                // getStringExtra returns null when the sender did not put a key; TextView.setText
                // shows a null value as empty text, so a missing field gives a blank row, not a
                // crash.
                String discipline = in.getStringExtra(TAG_DISCIPLINE_TYPE);
                String core_elective_sub=in.getStringExtra(TAG_CORE_ELECT_SUB);
                String college_name=in.getStringExtra(TAG_COLLEGE_NAME);
                String gen_elect_sub=in.getStringExtra(TAG_GENERAL_ELECT_SUB);
                String ability_enhancementsubject=in.getStringExtra(TAG_AECC);
                String dateofbirth=in.getStringExtra(TAG_DATE_OF_BIRTH);
                String maritalstatus=in.getStringExtra(TAG_MARITAL_STATUS);
                String emailaddress=in.getStringExtra(TAG_EMAIL_ADDRESS);
                String discipline_id=in.getStringExtra(TAG_DISCIPLINE_ID);
                String entrydate=in.getStringExtra(TAG_ENTRY_DATE);
                String gender=in.getStringExtra(TAG_GENDER);
                String fullname= in.getStringExtra(TAG_FULL_NAME);
                String student_id=in.getStringExtra(TAG_STUDENT_ID);
                String identificationmarks=in.getStringExtra(TAG_IDENTIFICATION_MARKS);
                String castcategory=in.getStringExtra(TAG_CAST_CATEGORY);
                String mothername=in.getStringExtra(TAG_MOTHER_NAME);
                String bloodgroup=in.getStringExtra(TAG_BLOOD_GROUP);
                String coursemedium=in.getStringExtra(TAG_COURSE_MEDIUM);
                String mobileno=in.getStringExtra(TAG_MOBILE_NO);
                String fathername=in.getStringExtra(TAG_FATHER_NAME);
                

                
                // Present and permanent address parts are read the same way.
                String presentstreet=in.getStringExtra(TAG_PRESENT_STREET);
                String presentdistrict=in.getStringExtra(TAG_PRESENT_DISTRICT);
                String presentstate=in.getStringExtra(TAG_PRESENT_STATE);
                String presentcountry=in.getStringExtra(TAG_PRESENT_COUNTRY);
                String presentzipcode=in.getStringExtra(TAG_PRESENT_ZIP_CODE);
                String permanentstreet=in.getStringExtra(TAG_PERMANENT_STREET);
                String permanentdistrict=in.getStringExtra(TAG_PERMANENT_DISTRICT);
                String permanentstate=in.getStringExtra(TAG_PERMANENT_STATE);
                String permanentcountry=in.getStringExtra(TAG_PERMANENT_COUNTRY);
                String permanentzipcode=in.getStringExtra(TAG_PERMANENT_ZIP_CODE);
                

   // 		displaying all data in textview
                TextView lbl1 = (TextView) findViewById(R.id.stuDetValue22);
                // The lbl numbers do not match the stuDetValue IDs (lbl2 is stuDetValue44 and
                // shows the discipline type), so a field is moved by changing both its ID here and
                // its setText pairing below.
                TextView lbl2 = (TextView) findViewById(R.id.stuDetValue44);
                
                TextView lbl3 = (TextView) findViewById(R.id.stuDetValue16);

                TextView lbl4 = (TextView) findViewById(R.id.stuDetValue32);
                
                TextView lbl5 = (TextView) findViewById(R.id.stuDetValue20);
                
                TextView lbl6 = (TextView) findViewById(R.id.stuDetValue4);
                
                TextView lbl7 = (TextView) findViewById(R.id.stuDetValue6);
                
                TextView lbl8 = (TextView) findViewById(R.id.stuDetValue13);

                TextView lbl9 = (TextView) findViewById(R.id.stuDetValue15);

               
               TextView lbl11 = (TextView) findViewById(R.id.stuDetValue17);

               TextView lbl12 = (TextView) findViewById(R.id.stuDetValue18);

               
               TextView lbl14 = (TextView) findViewById(R.id.stuDetValue21);
               
               TextView lbl15 = (TextView) findViewById(R.id.stuDetValue24);

               TextView lbl16 = (TextView) findViewById(R.id.stuDetValue30);

               TextView lbl17 = (TextView) findViewById(R.id.stuDetValue31);

             
TextView lbl19 = (TextView) findViewById(R.id.stuDetValue38);
TextView lbl20 = (TextView) findViewById(R.id.stuDetValue39);

TextView lbl22 = (TextView) findViewById(R.id.stuDetValue49);

TextView lbl23 = (TextView) findViewById(R.id.stuDetValue52);

TextView lbl24 = (TextView) findViewById(R.id.stuDetValue60);
TextView lbl25 = (TextView) findViewById(R.id.stuDetValue62);
TextView lbl26 = (TextView) findViewById(R.id.stuDetValue43);
TextView lbl27 = (TextView) findViewById(R.id.stuDetValue53);

                
                // imageView1 gets the profile photo and imageView2 the signature, through the
                // tasks started at the end of onCreate.
                profile_image = (ImageView) findViewById(R.id.imageView1);
                profile_signature = (ImageView) findViewById(R.id.imageView2);


                // Displaying all values on the screen
                lbl1.setText(course);
                // Pairing by position: lbl1 course type, lbl2 discipline type, lbl3 core elective,
                // lbl4 college name, and so on down the list.
                lbl2.setText(discipline);
                lbl3.setText(core_elective_sub);
                lbl4.setText(college_name);
                lbl5.setText(gen_elect_sub);
                lbl6.setText(ability_enhancementsubject);
                lbl7.setText(dateofbirth);
                lbl8.setText(maritalstatus);
                lbl9.setText(emailaddress);
                
                lbl11.setText(discipline_id);
                lbl12.setText(entrydate);
                
                
                lbl14.setText(gender);
                lbl15.setText(fullname);
                lbl16.setText(student_id);
                lbl17.setText(identificationmarks);
                
                lbl19.setText(castcategory);
                lbl20.setText(mothername);
                
                lbl22.setText(bloodgroup);
                lbl23.setText(coursemedium);
                lbl24.setText(mobileno);
                lbl25.setText(fathername);
                
                
                lbl26.setText(presentstreet);
                lbl27.setText(permanentstreet);
                
                
                
                
                // Folder and file name both come from student_id, so for an id S1 the path ends in
                // S1/S1_PROFILE.jpg; a missing id is joined in by string concatenation as the text
                // null.
                String url_image_string ="http://www.portal.example/ftpwebapps/campus/resources/studentdata/documents/"+student_id+"/"+student_id+"_"+"PROFILE.jpg";

                // Same folder as the photo, with the SIGNATURE suffix instead of PROFILE.
                String url_sig_string ="http://www.portal.example/ftpwebapps/campus/resources/studentdata/documents/"+student_id+"/"+student_id+"_"+"SIGNATURE.jpg";
                
                imgURL=url_image_string;
                sigURL=url_sig_string;
                
                // Any exception thrown while starting the tasks is caught and dropped, so the text
                // fields filled above stay on screen.
                try {
                     // On Android versions where execute uses the default serial executor, the
                     // signature download starts only after the photo task finishes; each task
                     // hides only its own loading panel.
                     new DownLoadImageTask(profile_image).execute(imgURL);
                     new DownLoadImageTask1(profile_signature).execute(sigURL);
                 }
                 catch (Exception ignore) {
                }
                
    }
    
    
    
    
    
    
    /**
     * Downloads the signature image; it matches DownLoadImageTask line for line except that it
     * hides loadingPanel1 instead of loadingPanel.
     */
    private class DownLoadImageTask1 extends AsyncTask<String,Void,Bitmap>{
        /**
         * The view that receives the bitmap, fixed at construction.
         */
        ImageView imageView;
        
     public DownLoadImageTask1(ImageView imageView){
         this.imageView = imageView;
     }
  
   /*
       doInBackground(Params... params)
           Override this method to perform a computation on a background thread. 
   */
        protected Bitmap doInBackground(String...urls){
            // Only the first URL is read; onCreate passes exactly one.
            String urlOfImage = urls[0];
            Bitmap logo = null;
            try{
                // The stream is opened here and not in onCreate because Android throws
                // NetworkOnMainThreadException for network access on the UI thread.
                InputStream is = new URL(urlOfImage).openStream();
                try {
   /*
            decodeStream(InputStream is)
               Decode an input stream into a bitmap. 
           */
                logo = BitmapFactory.decodeStream(is);
                } finally {
                    // Runs whether decoding succeeds or throws, so the connection stream is closed
                    // on both paths.
                    is.close();
                }
            }catch(Exception e){ // Catch the download exception
                // A bad URL, a network error or a decoding error is logged here and leaves logo
                // null.
                e.printStackTrace();
            }
            // null here means the download failed or BitmapFactory could not decode the data.
            return logo;
        }
  
   /*
           onPostExecute(Result result)
               Runs on the UI thread after doInBackground(Params...). 
   */
        protected void onPostExecute(Bitmap result){
            // A null result clears the ImageView instead of keeping a previous image.
            imageView.setImageBitmap(result);     
            
            // The panel is hidden after success and after failure alike; this is a non-static
            // inner class, so findViewById searches the enclosing activity's layout.
            findViewById(R.id.loadingPanel1).setVisibility(View.GONE);
        }
    }
 
    
    
    
    /**
     * Downloads the profile photo into profile_image and then hides loadingPanel.
     */
    private class DownLoadImageTask extends AsyncTask<String,Void,Bitmap>{
        ImageView imageView;
        
     public DownLoadImageTask(ImageView imageView){
         this.imageView = imageView;
     }
  
   /*
       doInBackground(Params... params)
           Override this method to perform a computation on a background thread. 
   */
        protected Bitmap doInBackground(String...urls){
            // As in the signature task, one URL is expected and only urls[0] is used.
            String urlOfImage = urls[0];
            Bitmap logo = null;
            try{
                // Opens the stream on the background thread, as the platform requires for network
                // access.
                InputStream is = new URL(urlOfImage).openStream();
                try {
   /*
            decodeStream(InputStream is)
               Decode an input stream into a bitmap. 
           */
                logo = BitmapFactory.decodeStream(is);
                } finally {
                    // Closes the stream even when decodeStream throws.
                    is.close();
                }
            }catch(Exception e){ // Catch the download exception
                // Any failure is only logged, and null is returned to onPostExecute.
                e.printStackTrace();
            }
            return logo;
        }
  
   /*
           onPostExecute(Result result)
               Runs on the UI thread after doInBackground(Params...). 
   */
        protected void onPostExecute(Bitmap result){
            // Shows the photo, or clears the view when the download returned null.
            imageView.setImageBitmap(result);     
            
            // Hidden whatever the result, so the spinner never stays up after the task ends.
            findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        }
    }
 

}
