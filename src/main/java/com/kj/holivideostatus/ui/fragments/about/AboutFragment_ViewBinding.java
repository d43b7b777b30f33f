/*
 * Connects AboutFragment to its inflated layout. The constructor assigns aboutCover and imgDev and
 * attaches debounced listeners to six views: facebookBtn, linkidinBtn, instaBtn, gpIcon, twitter
 * and aboutMenu. Each listener forwards the clicked view to its handler. unbind clears the target,
 * both image fields, every listener and every stored view, and a second call throws.
 */
package com.kj.holivideostatus.ui.fragments.about;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kj.cricmate.cricket.videos.R;

public class AboutFragment_ViewBinding implements Unbinder
{
    private AboutFragment target;

    /**
     * One field per clicked view, kept so unbind can detach its listener; the declaration order
     * differs from the binding order below, which has no effect.
     */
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
        // The layout must contain all eight ids used here, two images and six clickable views, or
        // the required lookups throw.
        target.aboutCover = Utils.findRequiredViewAsType(source, R.id.aboutCover, "field 'aboutCover'", ImageView.class);
        target.imgDev = Utils.findRequiredViewAsType(source, R.id.imgDev, "field 'imgDev'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.facebookBtn, "method 'onFBClick'");
        view2131689636 = view;
        // The debounced listener drops a click that arrives while an earlier debounced click is
        // still in progress.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onFBClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linkidinBtn, "method 'onLinekedinaClick'");
        view2131689637 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onLinekedinaClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.instaBtn, "method 'onInstaClick'");
        view2131689635 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onInstaClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gpIcon, "method 'onGPliusClick'");
        view2131689638 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onGPliusClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.twitter, "method 'onTwitterClick'");
        view2131689639 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onTwitterClick(p0);
            }
        });
        // aboutMenu routes to onMenuClicked, which opens the drawer looked up in onCreateView.
        view = Utils.findRequiredView(source, R.id.aboutMenu, "method 'onMenuClicked'");
        view2131689634 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onMenuClicked(p0);
            }
        });

    }

    @Override
    public void unbind()
    {
        AboutFragment target = this.target;
        // A second unbind hits the already-null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding views after unbinding.
        target.aboutCover = null;
        target.imgDev = null;

        // Detaching each listener removes the views' references to the fragment through the
        // anonymous classes.
        view2131689636.setOnClickListener(null);
        view2131689636 = null;
        view2131689637.setOnClickListener(null);
        view2131689637 = null;
        view2131689635.setOnClickListener(null);
        view2131689635 = null;
        view2131689638.setOnClickListener(null);
        view2131689638 = null;
        view2131689639.setOnClickListener(null);
        view2131689639 = null;
        view2131689634.setOnClickListener(null);
        view2131689634 = null;
    }
}
