// Stand-in for the update checker: no store can be asked, so a() finds no newer version and shows nothing.
package com.c.a.a;

import android.content.Context;

import com.c.a.a.a.b_2;
import com.c.a.a.a.d_2;

public class a_2 {
    public a_2(Context context) {
    }

    public a_2 a(b_2 display) {
        return this;
    }

    public a_2 a(d_2 from) {
        return this;
    }

    public a_2 a(int showEvery) {
        return this;
    }

    public a_2 a(String title) {
        return this;
    }

    public a_2 b(String description) {
        return this;
    }

    public a_2 c(String titleNoUpdate) {
        return this;
    }

    public a_2 d(String descriptionNoUpdate) {
        return this;
    }

    public a_2 e(String updateButton) {
        return this;
    }

    public a_2 f(String dismissButton) {
        return this;
    }

    public a_2 g(String disableButton) {
        return this;
    }

    public void a() {
    }
}
