/*
 * Binds a list of archived calculation records to rows of a RecyclerView. onCreateViewHolder
 * inflates one arsiv_satiri row and the holder looks up its four text views once, then
 * onBindViewHolder fills them from the list entry at the same position. The constructor keeps the
 * caller's list reference, so the row count follows that list, and Ayarlar builds a new adapter
 * each time it reloads.
 */
package com.Lanberel.kdvhesapla;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Adaptor extends RecyclerView.Adapter<Adaptor.tasarimNesneTutucu> {
    private Context mContext;
    private List<YardimciSnf.arsivSnf> arsivlistesi;

    public Adaptor(Context mContext, List<YardimciSnf.arsivSnf> arsivlistesi) {
        this.mContext = mContext;
        this.arsivlistesi = arsivlistesi;
    }

    @NonNull
    @Override
    public tasarimNesneTutucu onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.arsiv_satiri,parent,false);
        return new tasarimNesneTutucu(view);
    }

    @Override
    public void onBindViewHolder(@NonNull tasarimNesneTutucu holder, int i) {

        // The number shown is the position plus one, not the stored record id, so position 0 shows
        // "1".
        holder.tv_sirano.setText(String.valueOf(i+1));
        holder.tv_tutar.setText(arsivlistesi.get(i).getTutar());
        // The stored rate gets a "% " prefix, so "18" is shown as "% 18".
        String oran = "% "+arsivlistesi.get(i).getOran();
        holder.tv_oran.setText(oran);
        holder.tv_tarih.setText(arsivlistesi.get(i).getTarih());

    }

    @Override
    public int getItemCount() {
        return arsivlistesi.size();
    }


    public class tasarimNesneTutucu extends RecyclerView.ViewHolder{

        TextView tv_sirano;
        TextView tv_tutar;
        TextView tv_oran;
        TextView tv_tarih;

        public tasarimNesneTutucu(@NonNull View itemView) {
            super(itemView);

            tv_sirano = itemView.findViewById(R.id.tv_satir_sirano);
            tv_tutar = itemView.findViewById(R.id.tv_satir_tutar);
            tv_oran = itemView.findViewById(R.id.tv_satir_oran);
            tv_tarih = itemView.findViewById(R.id.tv_satir_tarih);

        }
    }
}
