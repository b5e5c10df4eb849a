/*
 * Drives the settings screen, Ayarlar, through Robolectric. Each test starts Main, may run some
 * calculations on its calculator, taps AYARLAR and builds Ayarlar from the intent Main recorded. A
 * setting is changed by clicking views, then checked twice: once through YardimciSnf's readers or
 * DatabaseHelper, and once by starting Main again from the intent Ayarlar fires as it finishes.
 * Calculations run on one Main while saved state is read through another activity, so the tests
 * rely on stored settings and history being shared by every activity of the app.
 */
package com.Lanberel.kdvhesapla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen, Ayarlar, opened from the calculator's AYARLAR. */
@RunWith(RobolectricTestRunner.class)
public class AyarlarTest {

    /**
     * A null intent starts Main as a plain launch. setup() runs it through create, start and
     * resume, so its fragment and views exist when this returns.
     */
    private static Main mainBaslat(Intent niyet) {
        return Robolectric.buildActivity(Main.class, niyet).setup().get();
    }

    /** Starts Main, calculates each amount and rate pair, then opens Ayarlar with AYARLAR's intent. */
    private static Ayarlar ayarlariAc(String... hesaplar) {
        Main main = mainBaslat(null);
        // The arguments are read in amount, rate pairs, so an odd count makes hesaplar[i + 1]
        // throw.
        for (int i = 0; i < hesaplar.length; i += 2) {
            HesapEkraniTest.hesapla(main, hesaplar[i], hesaplar[i + 1]);
        }
        HesapEkraniTest.hesapEkrani(main).findViewById(R.id.lyt_ayar).performClick();
        // Under Robolectric, clicking AYARLAR only records the intent, so Ayarlar is built here
        // from that recorded intent.
        return Robolectric.buildActivity(Ayarlar.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The Main that the settings screen started as it closed. */
    private static Main acilanMain(Ayarlar ayarlar) {
        // Ayarlar must be finishing and must have started Main. The Main built from that intent is
        // the one the tests then inspect.
        assertTrue(ayarlar.isFinishing());
        Intent niyet = shadowOf(ayarlar).getNextStartedActivity();
        assertEquals(Main.class.getName(), niyet.getComponent().getClassName());
        return mainBaslat(niyet);
    }

    private static String yazi(View ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    @Test
    public void aThemeIsSavedAndMainShowsItsLayout() {
        // Each row holds a theme number, the layout to click for it, and the colour Main's
        // calculator must show as its background.
        int[][] temalar = {{2, R.id.lyt_tema2, R.color.tema2}, {3, R.id.lyt_tema3, R.color.tema3}, {1, R.id.lyt_tema1, R.color.tema1}};
        for (int[] tema : temalar) {
            Ayarlar ayarlar = ayarlariAc();
            ayarlar.findViewById(tema[1]).performClick();
            // The chosen theme is first read back from storage, then a fresh Main must paint its
            // calculator view in that theme's colour.
            assertEquals(tema[0], new YardimciSnf().oku_tema(ayarlar));
            View ekran = HesapEkraniTest.hesapEkrani(acilanMain(ayarlar));
            assertEquals(ayarlar.getColor(tema[2]), ((ColorDrawable) ekran.getBackground()).getColor());
        }
    }

    @Test
    public void quickRatesAreSavedWithDefaultsForWrongValues() {
        Ayarlar ayarlar = ayarlariAc();
        View kok = ayarlar.getWindow().getDecorView();
        // Before any edit, the three quick-rate fields show 20, 10 and 1.
        assertEquals("20", yazi(kok, R.id.et_yenideger_1));
        assertEquals("10", yazi(kok, R.id.et_yenideger_2));
        assertEquals("1", yazi(kok, R.id.et_yenideger_3));

        ((EditText) ayarlar.findViewById(R.id.et_yenideger_1)).setText("0.5");
        ((EditText) ayarlar.findViewById(R.id.et_yenideger_2)).setText("1,5");
        ((EditText) ayarlar.findViewById(R.id.et_yenideger_3)).setText("");
        // Saving stores the three rates joined by ';' in field order: 0.5 is kept, the comma value
        // 1,5 comes back as 8, and the empty third field comes back as 1.
        ayarlar.findViewById(R.id.tv_hizlioranlarikaydet).performClick();
        assertEquals("0.5;8;1", new YardimciSnf().oku_haziroranlar(ayarlar));

        View ekran = HesapEkraniTest.hesapEkrani(acilanMain(ayarlar));
        // Main labels its quick-rate buttons with '% ' followed by the stored value.
        assertEquals("% 0.5", yazi(ekran, R.id.buttonyuzdedegistir18));
        assertEquals("% 8", yazi(ekran, R.id.buttonyuzdedegistir8));
        assertEquals("% 1", yazi(ekran, R.id.buttonyuzdedegistir1));
    }

    @Test
    public void theAutoSaveBoxTurnsSavingOffAndOn() {
        Ayarlar ayarlar = ayarlariAc();
        // The box starts checked. Each click flips the stored flag, and each calculation runs on a
        // new Main, which saves a row only while the flag is on: 0 rows after the first
        // calculation, 1 after the second.
        CheckBox kutu = ayarlar.findViewById(R.id.cb_otomaitkkayit);
        assertTrue(kutu.isChecked());
        kutu.performClick();
        assertFalse(new YardimciSnf().oku_otokayit(ayarlar));
        HesapEkraniTest.hesapla(mainBaslat(null), "100", "18");
        assertEquals(0, new DatabaseHelper(ayarlar).getirTumKayitlar().size());

        kutu.performClick();
        assertTrue(new YardimciSnf().oku_otokayit(ayarlar));
        HesapEkraniTest.hesapla(mainBaslat(null), "100", "18");
        assertEquals(1, new DatabaseHelper(ayarlar).getirTumKayitlar().size());
    }

    @Test
    public void theHistoryListShowsEverySavedCalculation() {
        Ayarlar ayarlar = ayarlariAc("100", "18", "250.5", "1");
        RecyclerView liste = ayarlar.findViewById(R.id.recycleview1);
        // Two calculations before opening give two laid-out rows. Each row shows its 1-based order
        // number, the amount as typed, the rate with a '% ' prefix, and today's date as
        // YardimciSnf formats it.
        assertEquals(2, liste.getChildCount());
        String bugun = new YardimciSnf().bugununTarihiniGetir();
        String[][] satirlar = {{"1", "100", "% 18", bugun}, {"2", "250.5", "% 1", bugun}};
        for (int i = 0; i < 2; i++) {
            View satir = liste.getChildAt(i);
            assertEquals(satirlar[i][0], yazi(satir, R.id.tv_satir_sirano));
            assertEquals(satirlar[i][1], yazi(satir, R.id.tv_satir_tutar));
            assertEquals(satirlar[i][2], yazi(satir, R.id.tv_satir_oran));
            assertEquals(satirlar[i][3], yazi(satir, R.id.tv_satir_tarih));
        }
    }

    @Test
    public void gecmisiSilEmptiesTheHistoryAndTheList() {
        Ayarlar ayarlar = ayarlariAc("100", "18", "200", "10");
        RecyclerView liste = ayarlar.findViewById(R.id.recycleview1);
        assertEquals(2, liste.getAdapter().getItemCount());
        // Deleting the history must empty both the adapter the list already shows and the database
        // behind it.
        ayarlar.findViewById(R.id.tv_gecmisisil).performClick();
        assertEquals(0, liste.getAdapter().getItemCount());
        assertEquals(0, new DatabaseHelper(ayarlar).getirTumKayitlar().size());
    }
}
