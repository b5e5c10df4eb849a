/*
 * Stores past VAT calculations in the SQLite table kdv_tbl, where each row has an autoincrement id
 * plus amount, rate and date held as text. Each public method opens the database, does one insert,
 * delete-all or full read, and closes it again, so callers such as Ayarlar and Fragman_1 can
 * create a short-lived helper for each action. getirTumKayitlar turns every row into a
 * YardimciSnf.arsivSnf for the Adaptor list.
 */
package com.Lanberel.kdvhesapla;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String VERITABANI_ADI = "kdv2022.db";
	private static final int VERITABANI_VERSIYONU = 1;
	static String TABLO_ADI = "kdv_tbl";
	static String SUTUN_ID = "id";
	static String SUTUN_TUTAR = "tutar";
	static String SUTUN_ORAN = "oran";
	static String SUTUN_TARIH = "tarih";

	/**
	 * Every column except id is TEXT, so amount, rate and date come back as the strings that were
	 * inserted.
	 */
	private static final String KDV_TABLOSU_OLUSTURMA_STR = "CREATE TABLE IF NOT EXISTS " + TABLO_ADI +
			" (" + SUTUN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + SUTUN_TUTAR + " TEXT, " +
			SUTUN_ORAN + " TEXT, " + SUTUN_TARIH + " TEXT )";

	public DatabaseHelper(Context context) {
		super(context, VERITABANI_ADI, null, VERITABANI_VERSIYONU);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(KDV_TABLOSU_OLUSTURMA_STR);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// When the version number rises, the table is dropped and recreated, so the stored history
		// is deleted rather than carried over.
		db.execSQL("DROP TABLE IF EXISTS " + TABLO_ADI);
		onCreate(db);
	}

	//KULLANICI GEÇMİŞ HESAPLAMA EKLER
	public void ekleHesaplamaBilgisi(String tutar, String oran, String tarih) {
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();

		// Amount and rate are trimmed and the date is stored as given. The insert result (-1 on
		// failure) is only logged and never returned to the caller.
		contentValues.put(SUTUN_TUTAR, tutar.trim());
		contentValues.put(SUTUN_ORAN, oran.trim());
		contentValues.put(SUTUN_TARIH, tarih);

		//insert KDV in db
		long sonuc = database.insert(TABLO_ADI, null, contentValues);
		if (sonuc > -1) {
			Log.i("DatabaseHelper", "KDV girişi başarıyla kaydedildi");
		} else {
			Log.i("DatabaseHelper", "KDV girişi kaydedilemedi");
		}
		database.close();

	}

//TÜMÜNÜ SİLER
	public void silTumBilgiler(){
		SQLiteDatabase database = this.getWritableDatabase();
		// A null where clause deletes every row; the table itself stays.
		database.delete(TABLO_ADI, null, null);
		database.close();
	}

//KULLANICININ BİLGİLERİNİ ARRAY LİSTE EKLER
	public ArrayList<YardimciSnf.arsivSnf> getirTumKayitlar(){

		ArrayList<YardimciSnf.arsivSnf> kayitListesi = new ArrayList<>();

		SQLiteDatabase db = this.getReadableDatabase();
		// The query is distinct over all columns, but because each id is unique every row is
		// returned. No orderBy is given, so the list follows the order SQLite returns.
		Cursor cursor = db.query(true, TABLO_ADI, null, null, null,
				null, null, null, null);

		while (cursor.moveToNext()) {

			// The arsivSnf arguments are in the order id, amount, rate, date, with the id read as
			// a string.
			YardimciSnf.arsivSnf arsiv = new YardimciSnf.arsivSnf(

					cursor.getString(cursor.getColumnIndex(SUTUN_ID)),
					cursor.getString(cursor.getColumnIndex(SUTUN_TUTAR)),
					cursor.getString(cursor.getColumnIndex(SUTUN_ORAN)),
					cursor.getString(cursor.getColumnIndex(SUTUN_TARIH))
			);
			kayitListesi.add(arsiv);
		}
		cursor.close();
		db.close();
		return kayitListesi;
	}


}
