/*
 * Represents one training configuration from TB_Configurazione_Allenamento, with a title, a
 * description, an image URL, a display order and the allenamento_utente value, and loads these
 * rows from the local database. The list reader returns all rows sorted by ordine, while the
 * single reader looks one row up by id and always returns an object. Both use the readable
 * database from MainActivity.dbLocale and close it in a finally block.
 */
package com.talbeto.homeworkoutpro.model.droid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.homeworkoutpro.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;

// questa classe contiene i dati della configurazione dell'allenamento
public class DatiConfigurazioneAllenamento implements Serializable
{
    public int id;
    public String titolo;
    public String descrizioneBreve;
    public String url_immagine;
    public int allenamentoUtente;
    public int ordine;


    /**
     * descBreve fills descrizioneBreve and is read from the descrizione column; ordine comes
     * before url_immagine, and allenamentoUtente is last, so callers must keep this order.
     */
    public DatiConfigurazioneAllenamento(int id, String titolo, String descBreve, int ordine, String url_immagine, int allenamentoUtente) {
        this.id=id;
        this.titolo=titolo;
        this.descrizioneBreve=descBreve;
        this.allenamentoUtente=allenamentoUtente;
        this.ordine=ordine;
        this.url_immagine=url_immagine;
    }


    /**
     * Returns every configuration ordered by ordine ascending. An empty table or a failed query
     * gives an empty list rather than null.
     */
    public static ArrayList<DatiConfigurazioneAllenamento> getDatiConfigurazioneAllenamento( ){

        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();
        String titolo;
        String descrizioneB;
        String url_immagine;
        int allenamentoUtente,ordine,id;
        ArrayList<DatiConfigurazioneAllenamento> ris;
        ris=new ArrayList<>();

        try {
            String sql_s = " SELECT *  FROM TB_Configurazione_Allenamento  ORDER BY ordine"
                    + " ASC";
            Log.e(DataBaseBOT.LOG,sql_s);
            Cursor crs = db.rawQuery(sql_s, null);

            if (crs.moveToFirst()) {

                do {

                    id = crs.getInt(crs.getColumnIndex("id"));
                    titolo = crs.getString(crs.getColumnIndex("titolo"));
                    descrizioneB = crs.getString(crs.getColumnIndex("descrizione"));
                    url_immagine=crs.getString(crs.getColumnIndex("url_immagine"));
                    ordine=crs.getInt(crs.getColumnIndex("ordine"));
                    allenamentoUtente=crs.getInt(crs.getColumnIndex("allenamento_utente"));

                    ris.add(  new DatiConfigurazioneAllenamento(id,titolo,descrizioneB,ordine,url_immagine,allenamentoUtente)  );

                } while (crs.moveToNext());
            }
            crs.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            db.close();
        }
      return ris;
    }


    /**
     * Never returns null. The locals start at 0 and empty strings, so an unknown id gives an
     * object with id 0 and empty text, which callers can test for. If several rows share the id,
     * each pass of the loop overwrites the locals and the last row wins.
     */
    public static DatiConfigurazioneAllenamento getDatiConfigurazioneAllenamento(int idConfigurazioneAllenamento )
    {
        String descrizioneB="";
        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();
        String titolo="";
        String url_immagine="";
        int allenamentoUtente=0,ordine=0,id=0;

        try {
            String sql_s = " SELECT *  FROM TB_Configurazione_Allenamento  WHERE id"
                    + "=" + String.valueOf(idConfigurazioneAllenamento);
            Log.e(DataBaseBOT.LOG,sql_s);
            Cursor crs = db.rawQuery(sql_s, null);

            if (crs.moveToFirst()) {

                do {

                    id = crs.getInt(crs.getColumnIndex("id"));
                    titolo = crs.getString(crs.getColumnIndex("titolo"));
                    descrizioneB = crs.getString(crs.getColumnIndex("descrizione"));
                    url_immagine=crs.getString(crs.getColumnIndex("url_immagine"));
                    ordine=crs.getInt(crs.getColumnIndex("ordine"));
                    allenamentoUtente=crs.getInt(crs.getColumnIndex("allenamento_utente"));

                } while (crs.moveToNext());
            }
            crs.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            db.close();
        }


        // Built after the database is closed, from whatever values the loop last assigned, or from
        // the initial defaults if no row was read.
        return new DatiConfigurazioneAllenamento(id,titolo,descrizioneB,ordine,url_immagine,allenamentoUtente);

    }






}
