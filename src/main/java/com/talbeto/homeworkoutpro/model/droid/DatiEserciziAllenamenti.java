/*
 * Links a training to its exercises through TB_Dati_Esercizi_Allenamento and reads that table. The
 * static reader turns each row of one training into a configurazioneEsercizio, in ascending
 * ordine, and passes the caller's Context on to each of them.
 */
package com.talbeto.homeworkoutpro.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.homeworkoutpro.MainActivity;

import java.util.ArrayList;

// configurazioni specifiche dell'allenamento
public class DatiEserciziAllenamenti
{
    public int Id;
    public int Id_allenamento;
    public int Id_esercizio;
    public int num_secondi;
    public int ordine;

    /**
     * Id is always set to 0 here; only the other four values come from the arguments.
     */
    public DatiEserciziAllenamenti( int Id_allenamento,int Id_esercizio,int num_secondi,int ordine) {
        this.Id=0;
        this.Id_allenamento=Id_allenamento;
        this.Id_esercizio=Id_esercizio;
        this.num_secondi=num_secondi;
        this.ordine = ordine;
    }


    // restituisce tutti gli esercizi di un certo allenamento (ordinati per ordine ASC)
    public static ArrayList<configurazioneEsercizio> getDatiEserciziAllenamenti(int idAllenamento, Context context  ){

        // An id with no rows, or a failed query, gives an empty list. Rows come back sorted by
        // ordine, so a row's position in the list follows its stored order.
        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();
        int id ;
        int id_allenamento;
        int id_esercizio ;
        int num_secondi ;
        int ordine ;

        ArrayList<configurazioneEsercizio> ris;
        ris=new ArrayList<>();

        try {
            String sql_s = " SELECT *  FROM TB_Dati_Esercizi_Allenamento  WHERE id_allenamento="
                    + String.valueOf( idAllenamento )  + " ORDER BY ordine ASC";
            Log.e(DataBaseBOT.LOG,sql_s);
            Cursor crs = db.rawQuery(sql_s, null);

            if (crs.moveToFirst()) {

                do {

                     id = crs.getInt(crs.getColumnIndex("id"));
                     id_allenamento= crs.getInt(crs.getColumnIndex("id_allenamento"));
                     id_esercizio = crs.getInt(crs.getColumnIndex("id_esercizio"));
                     num_secondi = crs.getInt(crs.getColumnIndex("num_secondi"));
                     ordine= crs.getInt(crs.getColumnIndex("ordine"));

                    // The constructor takes id_esercizio, num_secondi and ordine, then the row id,
                    // then the context, so the row id is the fourth argument, not the first.
                    ris.add(  new configurazioneEsercizio(id_esercizio,num_secondi,ordine,id,context));

                } while (crs.moveToNext());
            }
            crs.close();

        } catch (Exception e) {
            Log.e(DataBaseBOT.LOG, e.toString());

        } finally {
            db.close();
        }
       return ris;

    }




}
