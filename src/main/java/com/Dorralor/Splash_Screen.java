/*
 * Shows a loading animation, subscribes to a messaging topic and fetches the video entries from a
 * server into a static list that MainActivity reads through getList. When a network is up,
 * onCreate starts GetCatogery1. Its background step POSTs the request, clears the list and refills
 * it from the JSON array, and onPostExecute then opens MainActivity and finishes. A null response
 * or no network sends the user to internetCheck instead. onRestart repeats the fetch unless one is
 * still running.
 */
package com.Dorralor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_Screen extends AppCompatActivity {
    /**
     * Shared with MainActivity by reference through getList; it is created once, and each fetch
     * clears and refills it in place.
     */
    static ArrayList<MessageDetails> details = new ArrayList<MessageDetails>();
    private static String url = "http://www.app-host.example/Nohay_folder/category1.php";
    /**
     * Keys read from every object of the JSON array; the image URL comes from "link" and the text
     * stored through setDes comes from "Des".
     */
    private static final String TAG_ID = "id";
    private static final String TAG_Title = "title";
    private static final String TAG_Image = "link";
    private static final String TAG_date = "Des";
    private static final String TAG_videoURL = "video_urls";
    private static final String TAG_time = "time";
    Intent intent, intent2;
    /** The latest fetch; onRestart starts no second one while it runs. */
    AsyncTask<Void, Void, Void> fetch;

    String jsonStr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash__screen);
        ImageView imageView = findViewById(R.id.imageView);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);
        // GlideDrawableImageViewTarget lets an animated drawable play instead of showing a single
        // frame.
        Glide.with(this).load(R.drawable.loading).into(imageViewTarget);

        // Subscribes to the topic named by the app_package_name string resource on every launch,
        // whether or not a network is up.
        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.app_package_name));
        if (isNetworkAvailable()) {

            // Built before the fetch because onPostExecute starts it.
            intent2 = new Intent(this, MainActivity.class);
            // Calling async task to get json
            fetch = new GetCatogery1().execute();
        } else {
            Intent intent = new Intent(this, internetCheck.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
        }


    }

    public static ArrayList<MessageDetails> getList() {
        return details;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Coming back to this activity refetches, which clears and refills the shared list, unless
     * the last fetch is still running.
     */
    @Override
    protected void onRestart() {

        if (fetch == null || fetch.getStatus() == AsyncTask.Status.FINISHED) {
            intent2 = new Intent(this, MainActivity.class);
            // Calling async task to get json
            fetch = new GetCatogery1().execute();
        }
        super.onRestart();
    }

    /**
     * Async task class to get json by making HTTP call
     */
    private class GetCatogery1 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();


            // Making a request to url and getting response
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The single form field sent with the POST.
            params.add(new BasicNameValuePair("method", "GetCategory"));


            jsonStr =
                    sh.makeServiceCall(url, ServiceHandler.POST, params);

            if (jsonStr != null) {
                try {
                    // The response must be a top-level JSON array; anything else throws
                    // JSONException before the clear, leaving the list untouched.
                    JSONArray jsonArry = new JSONArray(jsonStr);
                    // Clearing the previously loaded list
                    if (details != null) {
                        // Cleared before refilling so that a refetch from onRestart does not
                        // append duplicates.
                        details.clear();
                    }


                    for (int i = 0; i < jsonArry.length(); i++) {

                        JSONObject c = jsonArry.getJSONObject(i);
                        // getString throws if a key is missing, which stops the loop; entries
                        // added before that stay in the list, and MainActivity is still opened
                        // because jsonStr is non-null.
                        String id = c.getString(TAG_ID);
                        String title = c.getString(TAG_Title);
                        String image = c.getString(TAG_Image);
                        String Video_urls = c.getString(TAG_videoURL);
                        String time = c.getString(TAG_time);
                        String date = c.getString(TAG_date);

                        MessageDetails messageDetails = new MessageDetails();
                        // The id must be an integer string, for example "7" becomes 7.
                        messageDetails.setId(Integer.parseInt(id));
                        messageDetails.setTitle(title);
                        messageDetails.setImage_url(image);
                        messageDetails.setVideo_url(Video_urls);
                        messageDetails.setTime(time);
                        messageDetails.setDes(date);

                        details.add(messageDetails);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();

                }
            } else {

                // A null response counts as no connection; onPostExecute then sees jsonStr as null
                // and skips opening MainActivity.
                Intent intent = new Intent(Splash_Screen.this, internetCheck.class);
                startActivity(intent);
                finish();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground, so it sees the jsonStr value that the
            // background step wrote.
            if (jsonStr != null) {
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
            }


        }


    }
}
