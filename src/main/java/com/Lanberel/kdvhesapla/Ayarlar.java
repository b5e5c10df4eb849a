/*
 * Settings screen that stores a theme number, three quick VAT rates and the auto-save flag through
 * YardimciSnf, and lists and clears the saved calculation history. Theme and rate changes start
 * Main and finish this screen, so Main is built again from the stored values. The auto-save
 * checkbox writes at once. Clearing the history deletes every row and then reloads the list
 * through arsiviHazirla, the same method onCreate ends with.
 */
package com.Lanberel.kdvhesapla;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class Ayarlar extends AppCompatActivity {

    EditText et_1, et_2, et_3;
    YardimciSnf yrdsnf;
    CheckBox cb_otokayit;
    List<YardimciSnf.arsivSnf> arsivlist = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerView.Adapter adaptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayarlar);

        yrdsnf = new YardimciSnf();
        recyclerView = findViewById(R.id.recycleview1);
        LinearLayout lyt_tema1 = findViewById(R.id.lyt_tema1);
        LinearLayout lyt_tema2 = findViewById(R.id.lyt_tema2);
        LinearLayout lyt_tema3 = findViewById(R.id.lyt_tema3);

        // Each theme row stores its number from 1 to 3. Fragman_1 inflates fragman_2 for 2,
        // fragman_3 for 3 and fragman_1 for anything else.
        lyt_tema1.setOnClickListener(v -> {
            yrdsnf.yaz_tema(this,1);
            startActivity(new Intent(this,Main.class));
            finish();
        });

        lyt_tema2.setOnClickListener(v -> {
            yrdsnf.yaz_tema(this,2);
            startActivity(new Intent(this,Main.class));
            finish();
        });

        lyt_tema3.setOnClickListener(v -> {
            yrdsnf.yaz_tema(this,3);
            startActivity(new Intent(this,Main.class));
            finish();
        });

        // This expects at least three ';'-separated values; with fewer, oranlar[1] or oranlar[2]
        // throws.
        String[] oranlar = yrdsnf.oku_haziroranlar(this).split(";");

        et_1 = findViewById(R.id.et_yenideger_1);
        et_2 = findViewById(R.id.et_yenideger_2);
        et_3 = findViewById(R.id.et_yenideger_3);

        et_1.setText(oranlar[0]);
        et_2.setText(oranlar[1]);
        et_3.setText(oranlar[2]);


        TextView kaydet_tv = findViewById(R.id.tv_hizlioranlarikaydet);
        kaydet_tv.setOnClickListener(v -> {
            // A field is kept only if it is digits with an optional dot and digits, such as "18"
            // or "0.5". Anything else, such as "", "18,5" or "-1", is replaced by a fixed value
            // before saving: 18, 8 or 1 for the three fields.
            if(!et_1.getText().toString().matches("\\d+(?:\\.\\d+)?")){
                et_1.setText("18");
            }
            if(!et_2.getText().toString().matches("\\d+(?:\\.\\d+)?")){
                et_2.setText("8");
            }
            if(!et_3.getText().toString().matches("\\d+(?:\\.\\d+)?")){
                et_3.setText("1");
            }
            // The rates are saved as "a;b;c", the order in which the split above and Fragman_1
            // read them back, so index 0 feeds the first quick-rate button and the default rate.
            String yeniOranlar = et_1.getText().toString() + ";"
                    +et_2.getText().toString() + ";"
                    +et_3.getText().toString();
            yrdsnf.yaz_haziroranlar(this,yeniOranlar);

            Intent git = new Intent(this, Main.class);
            startActivity(git);
            finish();
        });

        TextView sil_tv = findViewById(R.id.tv_gecmisisil);
        sil_tv.setOnClickListener(v -> {
            // The helper is opened and closed for this one action, and the list is rebuilt
            // afterwards so the screen shows the now empty history.
            DatabaseHelper myDB = new DatabaseHelper(Ayarlar.this);
            myDB.silTumBilgiler();
            myDB.close();
            arsiviHazirla();
        });

        cb_otokayit = findViewById(R.id.cb_otomaitkkayit);
        cb_otokayit.setChecked(yrdsnf.oku_otokayit(this));
        // The click listener runs after the checkbox has toggled, so isChecked gives the new state
        // that is stored.
        cb_otokayit.setOnClickListener(v ->{
            yrdsnf.yaz_otokayit(this,cb_otokayit.isChecked());
        });

        arsiviHazirla();

    }

    /**
     * Reads every stored row and sets a new adapter over the new list instead of updating the old
     * one. A one-column vertical StaggeredGridLayoutManager lays the rows out as a plain list.
     */
    private void arsiviHazirla(){
        DatabaseHelper myDB = new DatabaseHelper(Ayarlar.this);
        arsivlist = myDB.getirTumKayitlar();
        myDB.close();

        adaptor = new Adaptor(this, arsivlist);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adaptor);
    }
}
