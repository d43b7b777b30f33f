/*
 * Shows the About screen: the installed version name plus feedback, rate and share actions.
 * ButterKnife.bind in onCreateView goes through AboutApp_ViewBinding to assign txtVerName and
 * route the three clicks to the handlers here. onActivityCreated then runs showVersion, which
 * fills the label and stores versionName, and the feedback subject reuses that value. onResume
 * locks the host to portrait and onPause restores sensor rotation.
 */
package com.kj.holivideostatus.ui.fragments.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kj.cricmate.cricket.videos.R;

public class AboutApp extends Fragment
{

    @BindView(R.id.txtVerName)
    TextView txtVerName;

    /**
     * Stays null if the package lookup fails, and string concatenation then puts "null" into the
     * feedback subject.
     */
    private String versionName;

    private void showVersion()
    {

        try {
            // Looks up this app's own package with flags 0, which is enough to read versionName.
            versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            // Prefixes a "v", so a versionName of 1.2 shows as v1.2.
            txtVerName.setText("v"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the trace is printed, and both the label and versionName stay as they
            // were.
            e.printStackTrace();
        }



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against the container.
        View v = inflater.inflate(R.layout.fragment_about_app, null);
        // txtVerName is only usable after this bind, which is why showVersion waits until
        // onActivityCreated.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);


        // Runs after onCreateView, so the bound text view already exists.
        showVersion();
    }

    @OnClick(R.id.aboutFeedBack)
    public void onFeedback(View view) {
        // Builds a debug block that is appended to the mail body: the kernel os.version with the
        // build's incremental number, the API level, the device name, and the model with its
        // product.
        String deviceInfo = "Debug-infos:";
        deviceInfo +=  "\n OS Version: " + System.getProperty("os.version") + "(" + android.os.Build.VERSION.INCREMENTAL + ")";
        deviceInfo += "\n OS API Level: " + android.os.Build.VERSION.SDK_INT;
        deviceInfo += "\n Device: " + android.os.Build.DEVICE;
        deviceInfo += "\n Model (and Product): " + android.os.Build.MODEL + " ("+ android.os.Build.PRODUCT + ")";

        // ACTION_SEND with text/plain is offered through a chooser, so any app that accepts plain
        // text can appear, not just mail apps.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // set type
        emailIntent.setType("text/plain");
        // add email address
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        // set subject
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Whatsapp video status "+versionName+ " - Feedback");
        // Email message body
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Your feedback here \n\n\n" + deviceInfo);
        // If no app can handle the intent, a toast is shown instead of crashing.
        try {
            //  start send Intent
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));

        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }



    }

    @OnClick(R.id.rateUs)
    public void onRateUsClick(View view)
    {

        // The market: scheme opens a store app on this package's page. If nothing handles it, the
        // catch below opens the same page as a web URL.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName()));
        // These are distinct single-bit flags, so adding them equals OR-ing them. NO_HISTORY keeps
        // the store screen out of the history, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a
        // task of its own.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY +
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT +
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }

    }

    @OnClick(R.id.shareApp)
    public void onShareClick(View view)
    {

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // The shared text is only the web store link built from this package name.
        String sharebody = "https://play.google.com/store/apps/details?id="+ getActivity().getPackageName();

        i.putExtra(Intent.EXTRA_SUBJECT, "WhatsApp video status - The First Great Video Status App ");
        i.putExtra(Intent.EXTRA_TEXT, sharebody);

        startActivity(Intent.createChooser(i, "Share With"));



    }

    /**
     * Locks the host to portrait while this screen is shown; onPause() restores sensor rotation. Both
     * check getActivity() for null first.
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
            // FULL_SENSOR lets the host rotate to any of the four orientations again.
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }
}
