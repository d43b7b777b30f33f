/*
 * Shows a fullscreen, title-less splash layout that keeps the screen on, then opens MainActivity
 * after a 200 ms delay and finishes itself. onCreate starts that delay through
 * scheduleMainActivity. onRequestPermissionsResult starts it again when request code 1 comes back
 * granted, and a denial only shows a toast. The keep-screen-on flag is cleared in both onStop and
 * onDestroy, and a back press ends the whole process.
 */
package com.kj.holivideostatus.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.kj.cricmate.cricket.videos.R;
import com.kj.holivideostatus.MainActivity;
import com.kj.holivideostatus.data.remote.ApiClient;
import com.kj.holivideostatus.data.remote.ApiService;

public class SplashScreen extends AppCompatActivity
{

    /**
     * Request code that onRequestPermissionsResult matches; any other code falls through the
     * switch and is ignored.
     */
    private static final int MY_PERMISSION_REQUEST_ACCESS_STATE = 1;
    private final ApiService api = ApiClient.getClient().create(ApiService.class);

    private void scheduleMainActivity()
    {
        // The Handler is bound to the thread that calls this, which is the main thread from
        // onCreate; the runnable runs 200 ms later.
        new Handler().postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                Intent i = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(i);
                // Finishing here keeps the splash out of the back stack, so Back from MainActivity
                // does not return to it.
                finish();
            }
        }, 200);
    }

    @Override
    public void onBackPressed()
    {
        finish();
        // System.exit(0) ends the process right after finish(), so a delayed launch still pending
        // from scheduleMainActivity never runs.
        System.exit(0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature has to come before setContentView; Android throws if content was
        // already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        scheduleMainActivity();

    }

    @Override
    protected void onDestroy()
    {
        System.gc();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {

            case MY_PERMISSION_REQUEST_ACCESS_STATE:

                // grantResults can be empty when the request is interrupted, so the length check
                // comes before index 0 is read; only the first result decides.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    scheduleMainActivity();

                } else
                {
                    Toast.makeText(this, "Permission denied ", Toast.LENGTH_SHORT).show();

                }
                break;

        }


    }


    @Override
    protected void onStop()
    {


        // Clearing the flag here lets the screen sleep once the splash is no longer visible, even
        // before onDestroy runs.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }


}
