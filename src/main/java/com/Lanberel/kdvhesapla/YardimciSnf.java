/*
 * Keeps user settings in the SharedPreferences file "kdv" under the keys tema, hizli and otokayit,
 * with one writer and one reader for each key. It also formats today's date. The nested arsivSnf
 * holds one record as four strings.
 */
package com.Lanberel.kdvhesapla;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class YardimciSnf {


    /**
     * Gives a two-digit day, a two-digit month and a four-digit year, separated by dots.
     */
    public String bugununTarihiniGetir(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        return sdf.format(c.getTime());
    }



    public void yaz_tema(Context cc, int degisken){
        // Mode 0 is MODE_PRIVATE. apply saves to disk in the background, but reads in the same
        // process see the new value at once.
        SharedPreferences.Editor edit =  cc.getSharedPreferences("kdv", 0).edit();
        edit.putInt("tema", degisken);
        edit.apply();
    }

    public int oku_tema(Context cc){
        SharedPreferences pref = cc.getSharedPreferences("kdv", 0);
        // Gives 1 when no theme has been saved.
        return pref.getInt("tema", 1);
    }



    public void yaz_haziroranlar(Context cc, String degisken){
        SharedPreferences.Editor edit =  cc.getSharedPreferences("kdv", 0).edit();
        edit.putString("hizli", degisken);
        edit.apply();
    }

    public String oku_haziroranlar(Context cc){
        SharedPreferences pref = cc.getSharedPreferences("kdv", 0);
        // Until something is written, this gives three rates separated by semicolons, so callers
        // must split on ";".
        return pref.getString("hizli", "20;10;1");
    }


    public void yaz_otokayit(Context cc, boolean degisken){
        SharedPreferences.Editor edit =  cc.getSharedPreferences("kdv", 0).edit();
        edit.putBoolean("otokayit", degisken);
        edit.apply();
    }

    public boolean oku_otokayit(Context cc){
        SharedPreferences pref = cc.getSharedPreferences("kdv", 0);
        // Auto-save counts as on until it is turned off.
        return pref.getBoolean("otokayit", true);
    }



    /**
     * Plain holder whose fields are all strings, so the amount, rate and date are never parsed or
     * checked here.
     */
    public static class arsivSnf {

        String id, tutar, oran, tarih;

        public arsivSnf(String id, String tutar, String oran, String tarih) {
            this.id = id;
            this.tutar = tutar;
            this.oran = oran;
            this.tarih = tarih;
        }

        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        public String getTutar() {
            return tutar;
        }
        public void setTutar(String tutar){
            this.tutar = tutar;
        }
        public String getOran() {
            return oran;
        }
        public void setOran(String oran) {
            this.oran = oran;
        }
        public String getTarih() {
            return tarih;
        }
        public void setTarih(String tarih) {
            this.tarih = tarih;
        }
    }//arsivSnf
}
