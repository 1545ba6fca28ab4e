/*
 * Holds one song entry from TB_Dati_Canzone (an id, a title, a short description, an image URL, a
 * preferita flag and a numero) and reads such entries from the local database. One reader fetches
 * the first row with a given numero. The other fetches all rows, or only those whose preferita is
 * 1, with favourites first and then by title. Both use the readable database from
 * MainActivity.dbLocale and close it in a finally block.
 */
package com.talbeto.homeworkoutpro.model.droid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.homeworkoutpro.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;

// questa classe contiene i dati sui cantanti della home delle canzoni di ispirazione
public class DatiCanzone implements Serializable
{
    public int id;
    public String titolo;
    public String descrizioneBreve;
    public String url_immagine;
    /**
     * Stored as an int; the list query treats the value 1 as a favourite.
     */
    public int preferita;
    public int numero;


    /**
     * The parameter order differs from the field order: preferita and numero come before
     * url_immagine, and the loaders pass them in that order.
     */
    public DatiCanzone(int id, String titolo, String descBreve, int preferita,int numero, String url_immagine) {
        this.id=id;
        this.titolo=titolo;
        this.descrizioneBreve=descBreve;
        this.preferita=preferita;
        this.numero = numero;
        this.url_immagine=url_immagine;
    }


    // metodo che restituisce un dato canzone a partire dal numero canzone
    public  static  DatiCanzone getDatiCanzone(int numeroCanzone ){

        // Every row with the requested numero becomes an object, but only the first one is
        // returned. If no row matches, or the query fails, the list stays empty and the method
        // returns null, so callers must check for null.
        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();
        String titolo;
        String descrizioneB;
        String url_immagine;
        int id,preferita,numero;
        ArrayList<DatiCanzone> ris;
        ris=new ArrayList<>();

        try {
            String sql_s = " SELECT *  FROM TB_Dati_Canzone  WHERE numero="
                    + String.valueOf(numeroCanzone);
            Log.e(DataBaseBOT.LOG,sql_s);
            Cursor crs = db.rawQuery(sql_s, null);

            if (crs.moveToFirst()) {

                do {

                    id = crs.getInt(crs.getColumnIndex("id"));
                    titolo = crs.getString(crs.getColumnIndex("titolo"));
                    descrizioneB = crs.getString(crs.getColumnIndex("descrizione"));
                    url_immagine=crs.getString(crs.getColumnIndex("url_immagine"));
                    preferita=crs.getInt(crs.getColumnIndex("preferita"));
                    numero=crs.getInt(crs.getColumnIndex("numero"));

                    ris.add(  new DatiCanzone(id,titolo,descrizioneB,preferita,numero,url_immagine)  );

                } while (crs.moveToNext());
            }
            crs.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            db.close();
        }


        if(ris.size()>0) {
            return (ris.get(0));
        }

        return(null);
    }


    // se preferiti true allora estraggo solo i preferiti altrimenti TUTTI
    public  static   ArrayList<DatiCanzone> getDatiCanzoni( boolean preferiti ){
        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();
        String stringaQuery="";
        String titolo;
        String descrizioneB;
        String url_immagine;
        int id,preferita,numero;
        ArrayList<DatiCanzone> ris;
        ris=new ArrayList<>();

        try {
            // With preferiti true, only rows whose preferita is exactly 1 are kept; any other
            // nonzero value is left out.
            if(preferiti==true) {
                // estraiamo solo quelli 1
                stringaQuery = " SELECT *  FROM TB_Dati_Canzone " + " WHERE " + "preferita" + "= 1" ;

            } else {
                // estraiamo tutti
                stringaQuery = " SELECT *  FROM TB_Dati_Canzone "  ;
            }
            // Appended in both branches. preferita DESC puts higher flag values first, so in the
            // full list rows with 1 come before rows with 0, and ties are sorted by title
            // ascending.
            stringaQuery = stringaQuery + " ORDER BY preferita DESC ,titolo ASC";


            Log.e(DataBaseBOT.LOG,stringaQuery);
            Cursor crs = db.rawQuery(stringaQuery, null);

            if (crs.moveToFirst()) {

                do {

                    id = crs.getInt(crs.getColumnIndex("id"));
                    titolo = crs.getString(crs.getColumnIndex("titolo"));
                    descrizioneB = crs.getString(crs.getColumnIndex("descrizione"));
                    url_immagine=crs.getString(crs.getColumnIndex("url_immagine"));
                    preferita=crs.getInt(crs.getColumnIndex("preferita"));
                    numero=crs.getInt(crs.getColumnIndex("numero"));

                    ris.add(  new DatiCanzone(id,titolo,descrizioneB,preferita,numero,url_immagine)  );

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


}
