/*
 * Shows a profile screen of social links plus a menu button that opens the host's navigation
 * drawer. onCreateView takes the drawer from the host activity, then ButterKnife.bind goes through
 * AboutFragment_ViewBinding to assign two images and route six clicks here. Each link handler
 * shows a "Redirecting..." toast and starts an ACTION_VIEW intent. The Facebook, Instagram and
 * Twitter handlers try the app first, each falling back in its own way. onResume locks portrait
 * and onPause restores sensor rotation.
 */
package com.kj.holivideostatus.ui.fragments.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kj.cricmate.cricket.videos.R;

public class AboutFragment extends Fragment
{
    /**
     * Taken from the host activity's layout, not this fragment's, and used only by onMenuClicked.
     */
    private DrawerLayout drawerLayout;
    @BindView(R.id.imgDev)
    ImageView imgDev;
    @BindView(R.id.aboutCover)
    ImageView aboutCover;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View v = inflater.inflate(R.layout.fragment_about, null);
        // This is null if the host layout has no R.id.drawer_layout, and onMenuClicked would then
        // throw.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);


    }




    /**
     * Builds a view intent whose URI depends only on whether the package lookup succeeds: the
     * app-scheme profile URI if the app is installed, otherwise the web profile URL. The intent is
     * not checked against installed handlers here.
     */
    public static Intent createFacebookIntent(Context context) {
        String url = "https://www.facebook.com/example.profile";
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
            url = "fb://profile/example.profile"; //Trys to make intent with FB's URI
        } catch (Exception e) {
            // Facebook app missing: keep the web URL
        }

        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));

    }

    @OnClick(R.id.facebookBtn)
    public void onFBClick(View view)
    {

        Toast.makeText(getActivity(),"Redirecting...",Toast.LENGTH_SHORT).show();

        // Uses the intent from createFacebookIntent as it is, with no fallback of its own.
        startActivity(createFacebookIntent(getActivity()));

    }

    @OnClick(R.id.instaBtn)
    public void onInstaClick(View view)
    {
        Toast.makeText(getActivity(),"Redirecting...",Toast.LENGTH_SHORT).show();

        Uri uri = Uri.parse("https://www.instagram.com/example_profile");
        Intent instagram = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits the intent to the Instagram app. If that app is missing,
        // ActivityNotFoundException sends the same URI, with no package set, to whatever handles
        // it.
        instagram.setPackage("com.instagram.android");
        try {

            startActivity(instagram);

        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }

    }
    @OnClick(R.id.linkidinBtn)
    public void onLinekedinaClick(View view)
    {

        Toast.makeText(getActivity(),"Redirecting...",Toast.LENGTH_SHORT).show();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/in/example-profile/")));

    }
    @OnClick(R.id.gpIcon)
    public void onGPliusClick(View view)
    {

        Toast.makeText(getActivity(),"Redirecting...",Toast.LENGTH_SHORT).show();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/+ExampleProfile")));

    }
    @OnClick(R.id.twitter)
    public void onTwitterClick(View view)
    {

        Toast.makeText(getActivity(),"Redirecting...",Toast.LENGTH_SHORT).show();
        try {
            // Any exception, including a missing handler for the twitter: scheme, falls back to
            // the web profile URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + "exampleprofile")));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/" + "exampleprofile")));
        }

    }

    @OnClick(R.id.aboutMenu)
    public void onMenuClicked(View view)
    {
        // Opens the drawer from the left with animation; this depends on drawerLayout having been
        // found in onCreateView().
        drawerLayout.openDrawer(Gravity.LEFT, true);
    }

    /**
     * Portrait is locked while this fragment is shown and sensor rotation is restored in onPause(); getActivity()
     * is null-checked in both.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {

            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

    }
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }
}
