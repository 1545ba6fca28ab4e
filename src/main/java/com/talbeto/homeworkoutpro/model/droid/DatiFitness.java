package com.talbeto.homeworkoutpro.model.droid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.homeworkoutpro.MainActivity;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * One row of TB_Dati_Fitness: a date code, a type and a value, all kept as strings.
 */
public class DatiFitness {

    public String Data;
    public String tipo;
    public String valore;

    public long id;

    public DatiFitness(String numData, String tipoDato, String valoreDaSalvare) {
        Data = numData;
        tipo = tipoDato;
        valore = valoreDaSalvare;

        // Only "peso" entries look up their row id, which costs one extra query per object; other
        // types keep id at 0.
        if(tipoDato.equals("peso")){
            id = getDatoFitness(numData, tipoDato);
        }
    }

    /**
     * Returns every row of the given type, in the order SQLite returns them; on any error the list
     * holds whatever was read so far.
     */
    public static ArrayList<DatiFitness> getDatiFitness(String tipoDato) {

        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();
        String selectQuery = "";

        ArrayList<DatiFitness> listaDatiFitness = new ArrayList<DatiFitness>();
        try {
            selectQuery = " SELECT * "
                    + " FROM TB_Dati_Fitness "
                    + " WHERE tipo=? ";
            Log.e(DataBaseBOT.LOG, selectQuery);


            //Recupero i dati dalla tabella
            Cursor cr = db.rawQuery(selectQuery, new String[]{tipoDato});

            //se ho risultati, eseguo un ciclo su tutti i risultati
            if (cr.moveToFirst()) {
                // Each row builds a new DatiFitness, so for "peso" rows the constructor opens and
                // closes the database again inside this loop.
                do{
                    String numData = cr.getString(cr.getColumnIndex("data"));
                    String valoreDaSalvare = cr.getString(cr.getColumnIndex("valore"));
                    String tipo = cr.getString(cr.getColumnIndex("tipo"));

                    //ogni elemento della tabella va convrtito in un oggetto della classe associatarota
                    DatiFitness datoDaAggiungere = new DatiFitness(numData, tipo, valoreDaSalvare);

                        //aggiungo l'oggetto alla lista
                        listaDatiFitness.add(datoDaAggiungere);


                } while (cr.moveToNext());
            }

            //Libero la risorsa che occupa il risultato della query
            cr.close();
        }
        catch(Exception ex){
            ex.getMessage();
        }
        finally {
            // The database is closed on every path, including after an exception.
            db.close();
        }

        return listaDatiFitness;
    }

    /**
     * Returns the id of the first row matching type and date, or 0 when there is no match or the
     * query fails.
     */
    public static long getDatoFitness(String numData, String tipoDato) {

        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();
        String selectQuery = "";

        // 0 doubles as the "not found" value, so callers cannot tell a missing row from a failed
        // query.
        long idDato = 0;
        Cursor cr = null;

        try {
            // Only the id column is selected, so the "data", "valore" and "tipo" columns are not
            // in this cursor: reading them throws, and the cursor is closed in finally.
            selectQuery = " SELECT id "
                    + " FROM TB_Dati_Fitness "
                    + " WHERE tipo=? "
                    + "AND data = ? ";
            Log.e(DataBaseBOT.LOG, selectQuery);


            //Recupero i dati dalla tabella
            cr = db.rawQuery(selectQuery, new String[]{tipoDato, numData});

            //se ho risultati, leggo il primo
            if (cr.moveToFirst()) {
                idDato = cr.getLong(cr.getColumnIndex("id"));
                cr.getString(cr.getColumnIndex("data"));
                cr.getString(cr.getColumnIndex("valore"));
                cr.getString(cr.getColumnIndex("tipo"));
            }
        }
        catch(Exception ex){
            ex.getMessage();
        }
        finally {
            //Libero la risorsa che occupa il risultato della query
            if (cr != null)
                cr.close();
            db.close();
        }

        return idDato;
    }

    /**
     * Dates are compared as yyyyMMdd strings, so the range is inclusive at both ends and text
     * order matches date order.
     */
    public static ArrayList<DatiFitness> getDatiFitnessPerDate(DateTime dataInizio, DateTime dataFine, String tipoDato) {

        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();
        String selectQuery = "";

        // Month and day are zero-padded, e.g. 5 March 2021 gives "20210305"; without padding
        // "2021035" would sort wrongly as text.
        String dateCodeDa = String.valueOf(dataInizio.getYear())+String.format("%02d", dataInizio.monthOfYear().get())+String.format("%02d", dataInizio.dayOfMonth().get());
        String dateCodeA = String.valueOf(dataFine.getYear())+String.format("%02d", dataFine.monthOfYear().get())+String.format("%02d", dataFine.dayOfMonth().get());

        ArrayList<DatiFitness> listaDatiFitness = new ArrayList<DatiFitness>();
        try {
            selectQuery = " SELECT * "
                    + " FROM TB_Dati_Fitness "
                    + " WHERE data >= ? "
                    + "AND data <= ? "
                    + " AND tipo=? ";
            Log.e(DataBaseBOT.LOG, selectQuery);


            //Recupero i dati dalla tabella
            Cursor cr = db.rawQuery(selectQuery, new String[]{dateCodeDa, dateCodeA, tipoDato});

            //se ho risultati, eseguo un ciclo su tutti i risultati
            if (cr.moveToFirst()) {
                do{
                    String numData1 = cr.getString(cr.getColumnIndex("data"));
                    String valoreDaSalvare = cr.getString(cr.getColumnIndex("valore"));
                    String tipo = cr.getString(cr.getColumnIndex("tipo"));

                    //ogni elemento della tabella va convrtito in un oggetto della classe associatarota
                    DatiFitness datoDaAggiungere = new DatiFitness(numData1, tipo, valoreDaSalvare);

                    //aggiungo l'oggetto alla lista
                    listaDatiFitness.add(datoDaAggiungere);


                } while (cr.moveToNext());
            }

            //Libero la risorsa che occupa il risultato della query
            cr.close();
        }
        catch(Exception ex){
            Log.e(DataBaseBOT.LOG, ex.toString());
        }
        finally {
            db.close();
        }

        return listaDatiFitness;
    }

}
