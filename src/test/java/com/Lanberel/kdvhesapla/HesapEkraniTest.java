/*
 * Checks the calculator fragment that Main shows under the tag 'kdv'. Each test gets a fresh Main
 * from baslat and works on the fragment's view through its fields and buttons. AyarlarTest also
 * uses the static hesapEkrani and hesapla helpers, so their view ids and their order (amount,
 * rate, then HESAPLA) must keep matching the layout. Results are read back as text from the result
 * views, from the toast Robolectric records, from the history in DatabaseHelper, and from the
 * intents Main starts.
 */
package com.Lanberel.kdvhesapla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The calculator screen, Fragman_1, as Main shows it. */
@RunWith(RobolectricTestRunner.class)
public class HesapEkraniTest {

    private Main main;
    private View ekran;

    @Before
    public void baslat() {
        main = Robolectric.buildActivity(Main.class).setup().get();
        // The fragment is looked up by its tag, and the assertion stops setup early if a different
        // type sits there.
        Fragment fragman = main.getSupportFragmentManager().findFragmentByTag("kdv");
        assertTrue(fragman instanceof Fragman_1);
        ekran = fragman.getView();
    }

    private String yazi(int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    /** The view of the calculator that Main shows under the tag "kdv". */
    static View hesapEkrani(Main main) {
        // Throws a NullPointerException if no fragment carries the tag.
        return main.getSupportFragmentManager().findFragmentByTag("kdv").getView();
    }

    /** Types the amount and the rate into Main's calculator and taps HESAPLA. */
    static void hesapla(Main main, String tutar, String oran) {
        View ekran = hesapEkrani(main);
        ((EditText) ekran.findViewById(R.id.editTextmiktar)).setText(tutar);
        ((EditText) ekran.findViewById(R.id.editTextkavorani)).setText(oran);
        // Both fields are set first and HESAPLA is clicked last, so one call performs one full
        // calculation.
        ekran.findViewById(R.id.buttonhesapla1).performClick();
    }

    private List<YardimciSnf.arsivSnf> gecmis() {
        return new DatabaseHelper(main).getirTumKayitlar();
    }

    @Test
    public void mainShowsTheCalculatorInItsFrame() {
        assertEquals(R.id.frm_ana_lyt, ((View) ekran.getParent()).getId());
        // The rate field starts at 20.
        assertEquals("20", yazi(R.id.editTextkavorani));
    }

    @Test
    public void hesaplaShowsBothDirectionsInTheDeviceLocaleAndInWords() {
        // Take 100 at 18%. The exclusive block gives 100.00 + 18.00 = 118.00. The inclusive block
        // treats 100 as the total: 100 / 1.18 = 84.745..., shown as 84.75, and 100.00 - 84.75 =
        // 15.25. Both totals, 118 and 100, are also spelled out in Turkish words, and no toast
        // appears.
        hesapla(main, "100", "18");
        assertEquals("100.00", yazi(R.id.textViewkdvharictoplamtutari));
        assertEquals("18.00", yazi(R.id.textViewkdvharickdvtutari));
        assertEquals("118.00", yazi(R.id.textViewkdvharictoplamtutariy));
        assertEquals("84.75", yazi(R.id.textViewkdvdahiltoplamtutari));
        assertEquals("15.25", yazi(R.id.textViewkdvdahilkdvtutari));
        assertEquals("100.00", yazi(R.id.textViewkdvdahiltoplamtutarix));
        assertEquals("#yüzonsekiz TL #", yazi(R.id.tv_yaziyla_haric));
        assertEquals("#yüz TL #", yazi(R.id.tv_yaziyla_dahil));
        assertEquals("% 18 " + main.getString(R.string.sonuccumlesi), yazi(R.id.textView1sonucbilgisi));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "tr")
    public void hesaplaInTurkishKeepsTheWordsRight() {
        hesapla(main, "100", "18");
        assertEquals("118,00", yazi(R.id.textViewkdvharictoplamtutariy));
        assertEquals("84,75", yazi(R.id.textViewkdvdahiltoplamtutari));
        assertEquals("#yüzonsekiz TL #", yazi(R.id.tv_yaziyla_haric));
        assertEquals("#yüz TL #", yazi(R.id.tv_yaziyla_dahil));
    }

    @Test
    public void aWrongValueBecomesZeroAndIsReported() {
        // The amount '1,5' and the empty rate are both rejected. Both fields are rewritten to '0',
        // the result becomes 0.00, and the hatalideger text is shown as a toast.
        hesapla(main, "1,5", "");
        assertEquals("0", yazi(R.id.editTextmiktar));
        assertEquals("0", yazi(R.id.editTextkavorani));
        assertEquals("0.00", yazi(R.id.textViewkdvharictoplamtutariy));
        assertEquals(main.getString(R.string.hatalideger), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachQuickRateButtonSetsItsRateAndCalculates() {
        ((EditText) ekran.findViewById(R.id.editTextmiktar)).setText("100");
        int[] dugmeler = {R.id.buttonyuzdedegistir18, R.id.buttonyuzdedegistir8, R.id.buttonyuzdedegistir1};
        String[] oranlar = {"20", "10", "1"};
        for (int i = 0; i < 3; i++) {
            assertEquals("% " + oranlar[i], yazi(dugmeler[i]));
            ekran.findViewById(dugmeler[i]).performClick();
            assertEquals(oranlar[i], yazi(R.id.editTextkavorani));
            assertEquals(oranlar[i] + ".00", yazi(R.id.textViewkdvharickdvtutari));
        }
    }

    @Test
    public void silEmptiesItsFieldAndFocusesIt() {
        hesapla(main, "100", "18");
        // Each pair is a clear button and the field it empties and then focuses.
        int[][] ciftler = {{R.id.btn_tutarsil, R.id.editTextmiktar}, {R.id.btn_kdvsil, R.id.editTextkavorani}};
        for (int[] cift : ciftler) {
            ekran.findViewById(cift[0]).performClick();
            assertEquals("", yazi(cift[1]));
            assertTrue(ekran.findViewById(cift[1]).isFocused());
        }
    }

    @Test
    public void autoSaveAddsOneRowPerCalculationOnlyWhileOn() {
        hesapla(main, "100", "18");
        List<YardimciSnf.arsivSnf> satirlar = gecmis();
        assertEquals(1, satirlar.size());
        // A saved row keeps the amount and rate as typed and stores today's date as dd.MM.yyyy.
        assertEquals("100", satirlar.get(0).getTutar());
        assertEquals("18", satirlar.get(0).getOran());
        assertEquals(new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(new Date()), satirlar.get(0).getTarih());

        // Turning the flag off through YardimciSnf directly, without the settings screen, also
        // stops the next calculation from adding a row.
        new YardimciSnf().yaz_otokayit(main, false);
        hesapla(main, "200", "10");
        assertEquals(1, gecmis().size());
    }

    @Test
    public void paylasSendsBothResultBlocksAsShown() {
        hesapla(main, "100", "18");
        ekran.findViewById(R.id.tv_paylas).performClick();
        // Sharing starts a chooser that wraps a plain-text ACTION_SEND. Its text holds both result
        // blocks, each with the rate written as '%18' and its total in words. contains does not
        // check which block comes first.
        Intent secici = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
        Intent gonder = secici.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, gonder.getAction());
        assertEquals("text/plain", gonder.getType());
        String metin = gonder.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(metin, metin.contains("İŞLEM TUTARI : 84.75\nKDV (%18) : 15.25\nTOPLAM TUTAR : 100.00\n#yüz TL #"));
        assertTrue(metin, metin.contains("İŞLEM TUTARI : 100.00\nKDV (%18) : 18.00\nTOPLAM TUTAR : 118.00\n#yüzonsekiz TL #"));
    }

    @Test
    public void ayarlarOpensTheSettings() {
        ekran.findViewById(R.id.lyt_ayar).performClick();
        // Only the recorded intent's target is checked; Ayarlar itself is never started here.
        assertEquals(Ayarlar.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
