/*
 * Sets the activity layout, forces the light theme, then puts a new Fragman_1 into the frame
 * container with a fragment transaction. onCreate must run setContentView before the lookups and
 * the fragment swap.
 */
package com.Lanberel.kdvhesapla;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class Main extends AppCompatActivity {

    FrameLayout analyt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Gece modunu kapatır, uygulama her zaman açık temada çalışır
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // This lookup only works after setContentView, because analyt would be null otherwise and
        // removeAllViews would throw.
        analyt = findViewById(R.id.frm_ana_lyt);
        goruntuFragmentAyarla(false);
    }


    /**
     * The flag only decides whether slide animations are added. Both branches replace the
     * container with the same "kdv" tag, so finding the fragment by tag works either way.
     */
    private void goruntuFragmentAyarla(boolean animasyonlu) {
        analyt.removeAllViews();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragman_1 fragman = new Fragman_1();

        if (animasyonlu) {
            ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            ft.replace(R.id.frm_ana_lyt, fragman, "kdv");
            Log.i("fragmentim","degisti");
        } else {
            ft.replace(R.id.frm_ana_lyt, fragman, "kdv");
            Log.i("fragmentim","degisti mi");
        }

        // commit is asynchronous, so the fragment is attached after this method returns.
        ft.commit();
    }
}
