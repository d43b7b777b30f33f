package com.kj.holivideostatus.ui.fragments.about;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.kj.cricmate.cricket.videos.R;

/**
 * Sets the two image fields from the source view and sends clicks on six views to the matching
 * AboutFragment handlers.
 */
public class AboutFragment_ViewBinding implements Unbinder
{
    private AboutFragment target;

    private View view2131689636;
    private View view2131689637;
    private View view2131689635;
    private View view2131689638;
    private View view2131689639;
    private View view2131689634;

    public AboutFragment_ViewBinding(final AboutFragment target, View source)
    {
        this.target = target;

        View view;
        // The ids and the ImageView type must match the fragment_about layout, or setting the
        // fields fails.
        target.aboutCover = b_2.a(source, R.id.aboutCover, "field 'aboutCover'", ImageView.class);
        target.imgDev = b_2.a(source, R.id.imgDev, "field 'imgDev'", ImageView.class);
        // Each listener calls the AboutFragment method named in its message string. If a handler
        // is renamed or removed, the matching block here must change too.
        view = b_2.a(source, R.id.facebookBtn, "method 'onFBClick'");
        view2131689636 = view;
        view.setOnClickListener(new a_2()
        {
            @Override
            public void a(View p0)
            {
                target.onFBClick(p0);
            }
        });
        view = b_2.a(source, R.id.linkidinBtn, "method 'onLinekedinaClick'");
        view2131689637 = view;
        view.setOnClickListener(new a_2()
        {
            @Override
            public void a(View p0)
            {
                target.onLinekedinaClick(p0);
            }
        });
        view = b_2.a(source, R.id.instaBtn, "method 'onInstaClick'");
        view2131689635 = view;
        view.setOnClickListener(new a_2()
        {
            @Override
            public void a(View p0)
            {
                target.onInstaClick(p0);
            }
        });
        view = b_2.a(source, R.id.gpIcon, "method 'onGPliusClick'");
        view2131689638 = view;
        view.setOnClickListener(new a_2()
        {
            @Override
            public void a(View p0)
            {
                target.onGPliusClick(p0);
            }
        });
        view = b_2.a(source, R.id.twitter, "method 'onTwitterClick'");
        view2131689639 = view;
        view.setOnClickListener(new a_2()
        {
            @Override
            public void a(View p0)
            {
                target.onTwitterClick(p0);
            }
        });
        // The menu view opens the drawer through onMenuClicked, which needs drawerLayout from the
        // host activity.
        view = b_2.a(source, R.id.aboutMenu, "method 'onMenuClicked'");
        view2131689634 = view;
        view.setOnClickListener(new a_2()
        {
            @Override
            public void a(View p0)
            {
                target.onMenuClicked(p0);
            }
        });

    }
}
