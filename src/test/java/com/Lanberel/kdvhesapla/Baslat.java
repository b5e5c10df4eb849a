/*
 * Runs Main through its lifecycle under Robolectric and prints every text of the calculator frame
 * that has an id, one 'entry name: text' line each, so the screen can be seen without a device.
 */
package com.Lanberel.kdvhesapla;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: Robolectric stands in for the device, runs Main through its lifecycle and this
 * prints every text that the calculator screen shows.
 * Run it with: mvn -B -q test -Dtest=Baslat
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

    @Test
    public void baslat() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        yazdir(main.findViewById(R.id.frm_ana_lyt));
    }

    private void yazdir(View view) {
        // Walks the view tree depth first. EditTexts and buttons count as TextViews here, and
        // views with no id are skipped because getResourceEntryName needs a real id.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                    + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                yazdir(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
