package com.Lanberel.kdvhesapla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The calculator screen, Fragman_1, as Main shows it. */
@RunWith(RobolectricTestRunner.class)
public class HesapEkraniTest {

    @Test
    public void mainShowsTheCalculatorInItsFrame() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Fragment fragman = main.getSupportFragmentManager().findFragmentByTag("kdv");
        assertTrue(fragman instanceof Fragman_1);
        assertEquals(R.id.frm_ana_lyt, ((View) fragman.getView().getParent()).getId());
    }
}
