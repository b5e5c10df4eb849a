/*
 * VAT calculator screen that inflates one of three layouts by the stored theme and fills the rate
 * field and three quick-rate buttons from the stored "a;b;c" rate string. kdvhesaplayici runs from
 * the calculate button or any quick-rate button. It replaces invalid inputs with "0", works out
 * VAT-exclusive and VAT-inclusive figures, shows them formatted with spelled-out totals, and saves
 * amount, rate and date when auto-save is on. The share action builds its report from the values
 * on screen, so it reflects the last calculation.
 */
package com.Lanberel.kdvhesapla;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Locale;

public class Fragman_1 extends Fragment {

    /**
     * These hold the last computed values. bilgileriPaylas reads the text views instead of these
     * fields.
     */
    Double harickdv, dahilkdv, kdvdahiltoplamtutar, kdvharictoplamtutar, kdvdahiltoplamtutarx, hamtutar, kdvorani, kdvharictoplamtutary;
    EditText hamtutar_d, kdvorani_d;
    TextView kdvdahiltoptutar_d, kdvharictoptutar_d, kdvdahiltoptutar_dx, kdvharictoptutar_dy, harickdv_d, dahilkdv_d, hesaplamabilgisi, yz_dahil, yz_haric;
    Button tutar_sil, kdv_sil;
    /**
     * This is reset at the start of each calculation and set when any input had to be replaced by
     * "0". It decides whether the warning toast is shown.
     */
    Boolean hatalimiydi = false;
    String[] haziroranlar;
    YardimciSnf yrdsnf;

    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        yrdsnf = new YardimciSnf();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (yrdsnf == null) {
            yrdsnf = new YardimciSnf();
        }
        View rootView = inflater.inflate(R.layout.fragman_1, container, false);
        // Theme 2 or 3 replaces the first inflated view, and any other value keeps fragman_1.
        // Every layout needs all the ids looked up below, because the listeners are set on them
        // without null checks.
        int sira = yrdsnf.oku_tema(requireContext());
        if (sira == 2) {
            rootView = inflater.inflate(R.layout.fragman_2, container, false);
        } else if (sira == 3) {
            rootView = inflater.inflate(R.layout.fragman_3, container, false);
        }

        // Indices 0 to 2 are used below, for the three buttons and the starting rate.
        haziroranlar = yrdsnf.oku_haziroranlar(requireContext()).split(";");
        hamtutar_d = rootView.findViewById(R.id.editTextmiktar);
        kdvorani_d = rootView.findViewById(R.id.editTextkavorani);
        kdvdahiltoptutar_d = rootView.findViewById(R.id.textViewkdvdahiltoplamtutari);
        kdvharictoptutar_d = rootView.findViewById(R.id.textViewkdvharictoplamtutari);
        dahilkdv_d = rootView.findViewById(R.id.textViewkdvdahilkdvtutari);
        harickdv_d = rootView.findViewById(R.id.textViewkdvharickdvtutari);
        hesaplamabilgisi = rootView.findViewById(R.id.textView1sonucbilgisi);
        kdvdahiltoptutar_dx = rootView.findViewById(R.id.textViewkdvdahiltoplamtutarix);
        kdvharictoptutar_dy = rootView.findViewById(R.id.textViewkdvharictoplamtutariy);
        yz_dahil = rootView.findViewById(R.id.tv_yaziyla_dahil);
        yz_haric = rootView.findViewById(R.id.tv_yaziyla_haric);

        Button islemyapbutonu = rootView.findViewById(R.id.buttonhesapla1);
        Button hizlioran2butonu = rootView.findViewById(R.id.buttonyuzdedegistir8);
        Button hizlioran1butonu = rootView.findViewById(R.id.buttonyuzdedegistir18);
        Button hizlioran3butonu = rootView.findViewById(R.id.buttonyuzdedegistir1);
        hizlioran3butonu.setText("% " + haziroranlar[2]);
        hizlioran2butonu.setText("% " + haziroranlar[1]);
        hizlioran1butonu.setText("% " + haziroranlar[0]);

        tutar_sil = rootView.findViewById(R.id.btn_tutarsil);
        kdv_sil = rootView.findViewById(R.id.btn_kdvsil);

        // Clears the amount, focuses it and asks for the keyboard. Any exception in the keyboard
        // part is only logged, so the field is still cleared.
        tutar_sil.setOnClickListener(v -> {
            hamtutar_d.setText("");
            try {
                hamtutar_d.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(hamtutar_d, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                Log.i("hata", "klavye1");
            }

        });

        kdv_sil.setOnClickListener(v -> {
            kdvorani_d.setText("");
            try {
                kdvorani_d.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(kdvorani_d, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                Log.i("hata", "klavye2");
            }

        });

        // A quick-rate button puts its stored rate into the field and calculates right away with
        // the current amount.
        hizlioran3butonu.setOnClickListener(v -> {
            kdvorani_d.setText(haziroranlar[2]);
            kdvhesaplayici();
        });

        hizlioran2butonu.setOnClickListener(v -> {
            kdvorani_d.setText(haziroranlar[1]);
            kdvhesaplayici();
        });

        hizlioran1butonu.setOnClickListener(v -> {
            kdvorani_d.setText(haziroranlar[0]);
            kdvhesaplayici();
        });

        // The rate field starts with the first quick rate.
        kdvorani_d.setText(haziroranlar[0]);

        islemyapbutonu.setOnClickListener(v -> kdvhesaplayici());

        TextView tv_paylas = rootView.findViewById(R.id.tv_paylas);
        tv_paylas.setOnClickListener(v -> {
            bilgileriPaylas();
        });

        LinearLayout lyt_ayar = rootView.findViewById(R.id.lyt_ayar);
        lyt_ayar.setOnClickListener(v -> {
            Intent git = new Intent(getContext(), Ayarlar.class);
            startActivity(git);
        });


        return rootView;
    }

    public void kdvhesaplayici() {
        hatalimiydi = false;
        // The pattern takes digits with an optional dot and digits, such as "100" or "99.5", and
        // rejects "", "-5", "1,5" and "1e3". A rejected value becomes "0", so Double.parseDouble
        // below only sees numbers it can parse.
        if (hamtutar_d.getText().toString().matches("\\d+(?:\\.\\d+)?")) {
            System.out.println("Hesaplanabilir");
        } else {
            System.out.println("Zor Hesaplanabilir");
            hamtutar_d.setText("0");
            hatalimiydi = true;
        } //İŞLEM TUTARI SAYI MI?

        if (kdvorani_d.getText().toString().matches("\\d+(?:\\.\\d+)?")) {
            System.out.println("Hesaplanabilir");
        } else {
            System.out.println("Hesapalanamaz");
            kdvorani_d.setText("0");
            hatalimiydi = true;
        } //KDV ORANI SAYI MI?

        if (hamtutar_d.getText().toString().equals("") || hamtutar_d.getText().toString().equals(".") || hamtutar_d.getText().toString().equals(",")) {
            hamtutar_d.setText("0");
            hatalimiydi = true;
        }

        if (kdvorani_d.getText().toString().equals("") || kdvorani_d.getText().toString().equals(".") || kdvorani_d.getText().toString().equals(",")) {
            kdvorani_d.setText("0");
            hatalimiydi = true;
        }

        hamtutar = Double.parseDouble(hamtutar_d.getText().toString());
        kdvorani = Double.parseDouble(kdvorani_d.getText().toString());

        // Example with amount 100 and rate 18. Treating the amount as VAT-exclusive gives harickdv
        // 18 and a total of 118. Treating it as VAT-inclusive gives a base of 100/1.18 ≈ 84.75 and
        // VAT ≈ 15.25, which add back up to 100.
        harickdv = ((hamtutar) * (kdvorani)) / 100;
        kdvharictoplamtutar = hamtutar;
        kdvharictoplamtutary = hamtutar + harickdv;
        kdvdahiltoplamtutar = (hamtutar / ((kdvorani / 100) + 1));
        dahilkdv = hamtutar - kdvdahiltoplamtutar;
        kdvdahiltoplamtutarx = (kdvdahiltoplamtutar) + (dahilkdv);

        // Screen figures use the device locale with grouping and two decimals, for example
        // "1,234.50" in English or "1.234,50" in Turkish.
        kdvharictoptutar_d.setText(String.format(Locale.getDefault(), "%,.2f", kdvharictoplamtutar));
        harickdv_d.setText(String.format(Locale.getDefault(), "%,.2f", harickdv));
        kdvharictoptutar_dy.setText(String.format(Locale.getDefault(), "%,.2f", kdvharictoplamtutary));
        kdvdahiltoptutar_d.setText(String.format(Locale.getDefault(), "%,.2f", kdvdahiltoplamtutar));
        dahilkdv_d.setText(String.format(Locale.getDefault(), "%,.2f", dahilkdv));
        kdvdahiltoptutar_dx.setText(String.format(Locale.getDefault(), "%,.2f", kdvdahiltoplamtutarx));


        // Text in words is made only for amounts up to 1e17; larger amounts show a fixed message
        // in both fields.
        if (hamtutar <= 100000000000000000.0) {
            sayiyiYaziyaCevir cevirici = new sayiyiYaziyaCevir();
            // The converter reads "." as thousands and "," as decimals, so it gets the totals
            // formatted the Turkish way, whatever the device's locale shows on screen.
            yz_dahil.setText(cevirici.sayiyiYaziyaCevir(String.format(new Locale("tr"), "%,.2f", kdvdahiltoplamtutarx), 2, "TL", "Krş", "#", null, null, null));
            yz_haric.setText(cevirici.sayiyiYaziyaCevir(String.format(new Locale("tr"), "%,.2f", kdvharictoplamtutary), 2, "TL", "Krş", "#", null, null, null));
        } else {
            yz_dahil.setText("BU SAYI ÇOK BÜYÜK");
            yz_haric.setText("BU SAYI ÇOK BÜYÜK");
        }

        // The label uses the rate text after validation, so it shows "% 0" when the rate was
        // replaced.
        hesaplamabilgisi.setText("% " + kdvorani_d.getText().toString() + " " + getResources().getString(R.string.sonuccumlesi));
// OTOMATİK KAYIT
        try {
            // Saving happens after the results are shown, and any exception during it is caught
            // and ignored, so a failed save leaves the results on screen. The stored amount and
            // rate are the validated field texts, not the parsed doubles.
            if (getContext() != null) {
                if (yrdsnf.oku_otokayit(getContext())) {
                    DatabaseHelper myDB = new DatabaseHelper(getContext());
                    myDB.ekleHesaplamaBilgisi(hamtutar_d.getText().toString(), kdvorani_d.getText().toString(), yrdsnf.bugununTarihiniGetir());
                    myDB.close();
                }
            }
        } catch (Exception e) {
            //HİÇBİR ŞEY YAPMA
        }

        // The keyboard is hidden before the warning toast, so the user can see both the results
        // and the warning.
        klavyegizle(getActivity());

        if (hatalimiydi) {
            Toast t = Toast.makeText(getContext(), getResources().getString(R.string.hatalideger), Toast.LENGTH_LONG);
            t.show();
        }
    }

    private void bilgileriPaylas() {
        // The report is built from the texts on screen, so it has the same locale formatting as
        // the last calculation. Before any calculation it holds whatever the layout shows
        // initially.
        String hesaplamabilgileri = " KDV DAHİL " + "\n" +
                " -------" + "\n" +
                "İŞLEM TUTARI : " + kdvdahiltoptutar_d.getText().toString() + "\n" +
                "KDV (%" + kdvorani_d.getText().toString() + ") : " + dahilkdv_d.getText().toString() + "\n" +
                "TOPLAM TUTAR : " + kdvdahiltoptutar_dx.getText().toString() + "\n" +
                yz_dahil.getText().toString() + "\n\n\n" +
                " KDV HARİÇ " + "\n" +
                " -------" + "\n" +
                "İŞLEM TUTARI : " + kdvharictoptutar_d.getText().toString() + "\n" +
                "KDV (%" + kdvorani_d.getText().toString() + ") : " + harickdv_d.getText().toString() + "\n" +
                "TOPLAM TUTAR : " + kdvharictoptutar_dy.getText().toString() + "\n" +
                yz_haric.getText().toString();

        paylas(hesaplamabilgileri);
    }

    private void paylas(String bilgi) {

        Intent gonderIntent = new Intent(Intent.ACTION_SEND);
        gonderIntent.setType("text/plain");
        gonderIntent.putExtra(Intent.EXTRA_TEXT, bilgi);
        // A chooser is shown so the user picks the target app each time.
        startActivity(Intent.createChooser(gonderIntent, "HESAPLAMAYI GÖNDER"));
    }


    /**
     * Hides the soft keyboard using the window token of the view that has focus in the given
     * activity. When no view has focus, nothing happens.
     */
    public static void klavyegizle(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
