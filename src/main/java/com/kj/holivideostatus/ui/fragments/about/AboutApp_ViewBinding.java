/*
 * Connects AboutApp to its inflated layout. The constructor assigns txtVerName and attaches
 * debounced click listeners to the rateUs, aboutFeedBack and shareApp views, and each listener
 * forwards the clicked view to the matching handler. It keeps those three views so unbind can
 * remove the listeners and clear the fragment's field. A second unbind throws.
 */
package com.kj.holivideostatus.ui.fragments.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kj.cricmate.cricket.videos.R;

public class AboutApp_ViewBinding implements Unbinder
{
    private AboutApp target;

    /**
     * One field per clickable view, kept only so unbind can detach its listener.
     */
    private View view2131689642;
    private View view2131689643;
    private View view2131689644;

    public AboutApp_ViewBinding(final AboutApp target, View source)
    {
        this.target = target;

        View view;
        // The required lookups throw IllegalStateException if the id is missing from the layout or
        // has the wrong type; the description string goes into that message.
        target.txtVerName = Utils.findRequiredViewAsType(source,R.id.txtVerName, "field 'txtVerName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rateUs, "method 'onRateUsClick'");
        view2131689642 = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onRateUsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutFeedBack, "method 'onFeedback'");
        view2131689643 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onFeedback(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareApp, "method 'onShareClick'");
        view2131689644 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onShareClick(p0);
            }
        });

    }

    @Override
    public void unbind()
    {
        AboutApp target = this.target;
        // The target is cleared first, so a second unbind call fails fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVerName = null;

        // Removing the listeners means the views no longer point at the fragment through the
        // anonymous classes.
        view2131689642.setOnClickListener(null);
        view2131689642 = null;
        view2131689643.setOnClickListener(null);
        view2131689643 = null;
        view2131689644.setOnClickListener(null);
        view2131689644 = null;
    }
}
