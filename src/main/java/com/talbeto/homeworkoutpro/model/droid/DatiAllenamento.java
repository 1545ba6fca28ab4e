/*
 * Maps rows of the local table TB_Dati_Allenamento to training records, each holding a date
 * string, a type, a duration, an exercise count and seven per-area second counters taken from a
 * StatisticheAllenamento. Every static reader opens the readable database from
 * MainActivity.dbLocale, runs one query, copies each cursor row into an object or a running total,
 * and closes the database in a finally block, so each call opens and closes it on its own. Range
 * queries turn Joda DateTime bounds into year-month-day strings and compare them as text with the
 * stored data column. verificaCostanza loads the records up to a given day and counts how many
 * consecutive days back from it have at least one record.
 */
package com.talbeto.homeworkoutpro.model.droid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.homeworkoutpro.MainActivity;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class DatiAllenamento
{
    public String Data; // AAAAMMGG
    public int Durata;
    public int NumEsercizi;
    public String tipo;
    /**
     * The seven secondi fields each hold one body area or phase. Adding an area needs a field
     * here, a column read in every loader below and a new constructor argument.
     */
    public int secondiAddominali;
    public int secondiBraccia;
    public int secondiBusto;
    public int secondiGambeGlutei;
    public int secondiRiscaldamento;
    public int secondiSchienaSpalle;
    public int secondiStreching;


    /**
     * stats must be non-null, since its fields are read directly. Only int values are copied, so
     * later changes to stats do not reach this object.
     */
    public DatiAllenamento(String data, String tipo, int durata, int numEsercizi, StatisticheAllenamento stats)
    {


        Data = data;
        this.tipo = tipo;
        Durata = durata;
        NumEsercizi = numEsercizi;


        secondiBraccia=stats.secondiBraccia;
        secondiSchienaSpalle=stats.secondiSchienaSpalle;
        secondiBusto=stats.secondiBusto;
        secondiGambeGlutei=stats.secondiGambeGlutei;
        secondiAddominali=stats.secondiAddominali;
        secondiStreching=stats.secondiStreching;
        secondiRiscaldamento=stats.secondiRiscaldamento;
    }


    // leggo i dati allenamenti dal database locale
    public  static ArrayList<DatiAllenamento> getDatiAllenamenti(  ){

        // Reads every row with no filter and no ORDER BY, so the list follows whatever order
        // SQLite returns. The list is created before the try block, so an empty table gives an
        // empty list, never null.
        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();
        String data;
        int Durata;
        int NumEsercizi;
        StatisticheAllenamento statistiche;
        String tipo;
        int secondiAddominali;
        int secondiBraccia;
        int secondiBusto;
        int secondiGambeGlutei;
        int secondiRiscaldamento;
        int secondiStreching;
        int secondiSchienaSpalle;

        ArrayList<DatiAllenamento> ris;
        ris=new ArrayList<>();

        try {
            String sql_s = " SELECT *  FROM TB_Dati_Allenamento  ";
            Log.e(DataBaseBOT.LOG,sql_s);
            Cursor crs = db.rawQuery(sql_s, null);

            // moveToFirst returns false on an empty result, which skips the do-while entirely;
            // without this guard the first read would run on an invalid cursor position.
            if (crs.moveToFirst()) {

                do {

                    // Columns are looked up by name on each row, so their order in the table does
                    // not matter, but each name must exist: a missing column gives index -1 and
                    // the read throws, which the catch below handles.
                    data = crs.getString(crs.getColumnIndex("data"));
                    NumEsercizi = crs.getInt(crs.getColumnIndex("numesercizi"));
                    Durata = crs.getInt(crs.getColumnIndex("durata"));
                    tipo= crs.getString(crs.getColumnIndex("tipo"));
                    secondiAddominali=crs.getInt(crs.getColumnIndex("secondiAddominali"));
                    secondiBraccia=crs.getInt(crs.getColumnIndex("secondiBraccia"));
                    secondiBusto=crs.getInt(crs.getColumnIndex("secondiBusto"));
                    secondiGambeGlutei=crs.getInt(crs.getColumnIndex("secondiGambeGlutei"));
                    secondiRiscaldamento=crs.getInt(crs.getColumnIndex("secondiRiscaldamento"));
                    secondiSchienaSpalle=crs.getInt(crs.getColumnIndex("secondiSchienaSpalle"));
                    secondiStreching=crs.getInt(crs.getColumnIndex("secondiStreching"));


                    // The argument order here differs from the order the columns were read in. The
                    // constructor takes plain ints, so a swapped pair would compile and silently
                    // mix up two areas.
                    statistiche= new StatisticheAllenamento( secondiBraccia,  secondiGambeGlutei,  secondiAddominali,  secondiSchienaSpalle,  secondiBusto,  secondiRiscaldamento,  secondiStreching);

                    ris.add(  new DatiAllenamento(data,tipo,Durata,NumEsercizi,statistiche)  );

                } while (crs.moveToNext());
            }
            crs.close();

        } catch (Exception e) {
            // Any query or column error is logged and the rows read so far are returned.
            Log.e(DataBaseBOT.LOG, e.toString());

        } finally {
            // The finally block runs on success and on failure alike, so the database is closed
            // even when the query throws.
            db.close();
        }
        return  ris;

    }

    /**
     * Adds up the durata column of every row in Java rather than with SQL SUM. Rows with durata
     * 30, 45 and 20 give 95, and an empty table gives 0.
     */
    public  static  int getTotaleDurataAllenamenti(  ){
        int ris;
        ris=0;
        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();


        try {
            String sql_s = " SELECT *  FROM TB_Dati_Allenamento  ";
            Log.e(DataBaseBOT.LOG,sql_s);
            Cursor crs = db.rawQuery(sql_s, null);

            if (crs.moveToFirst()) {

                do {

                    int temp=crs.getInt(crs.getColumnIndex("durata"));
                    ris=ris+temp;


                } while (crs.moveToNext());
            }
            crs.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            db.close();
        }
        return  ris;
    }


    /**
     * Returns the records whose data lies between the two days, both ends included, and whose tipo
     * equals filtroTipo exactly. Only the calendar fields of each DateTime are used, so the time
     * of day has no effect.
     */
    public static   ArrayList<DatiAllenamento> getDatiAllenamentiPerDate(DateTime dataInizio, DateTime datafine, String filtroTipo ){
        ArrayList<DatiAllenamento> ris;
        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();
        // The bound is the year followed by a two-digit month and day; month 3 and day 7 become
        // "03" and "07". With four-digit years the padding keeps every value the same width, so
        // text comparison in the query follows calendar order.
        String s_dataInizio=String.valueOf(  dataInizio.getYear())  + String.format("%02d", dataInizio.monthOfYear().get()) + String.format("%02d", dataInizio.dayOfMonth().get());

        String s_dataFine=String.valueOf( datafine.getYear())  + String.format("%02d",datafine.monthOfYear().get()) + String.format("%02d", datafine.dayOfMonth().get());

        String data;
        int Durata;
        int NumEsercizi;
        StatisticheAllenamento statistiche;
        String tipo;
        int secondiAddominali;
        int secondiBraccia;
        int secondiBusto;
        int secondiGambeGlutei;
        int secondiRiscaldamento;
        int secondiStreching;
        int secondiSchienaSpalle;
        ris=new ArrayList<>();

        try {
            // il tipo viene passato come parametro della query
            String sql_s = " SELECT *  FROM TB_Dati_Allenamento  WHERE data >= '"
                    + s_dataInizio + "' AND data <= '" + s_dataFine + "' "
                    + " AND tipo=? "
                    ;
            Log.e(DataBaseBOT.LOG,sql_s);
            // filtroTipo fills the single ? placeholder; the two dates are already part of the SQL
            // text, so only one argument is bound.
            Cursor crs = db.rawQuery(sql_s, new String[]{filtroTipo});

            if (crs.moveToFirst()) {

                do {

                    data = crs.getString(crs.getColumnIndex("data"));
                    NumEsercizi = crs.getInt(crs.getColumnIndex("numesercizi"));
                    Durata = crs.getInt(crs.getColumnIndex("durata"));
                    tipo= crs.getString(crs.getColumnIndex("tipo"));
                    secondiAddominali=crs.getInt(crs.getColumnIndex("secondiAddominali"));
                    secondiBraccia=crs.getInt(crs.getColumnIndex("secondiBraccia"));
                    secondiBusto=crs.getInt(crs.getColumnIndex("secondiBusto"));
                    secondiGambeGlutei=crs.getInt(crs.getColumnIndex("secondiGambeGlutei"));
                    secondiRiscaldamento=crs.getInt(crs.getColumnIndex("secondiRiscaldamento"));
                    secondiSchienaSpalle=crs.getInt(crs.getColumnIndex("secondiSchienaSpalle"));
                    secondiStreching=crs.getInt(crs.getColumnIndex("secondiStreching"));


                    statistiche= new StatisticheAllenamento( secondiBraccia,  secondiGambeGlutei,  secondiAddominali,  secondiSchienaSpalle,  secondiBusto,  secondiRiscaldamento,  secondiStreching);

                    ris.add(  new DatiAllenamento(data,tipo,Durata,NumEsercizi,statistiche)  );

                } while (crs.moveToNext());
            }
            crs.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            db.close();
        }
        return  ris;
    }

    /**
     * Same range query as the overload above but without the tipo condition, so records of every
     * type within the inclusive date range are returned.
     */
    public static   ArrayList<DatiAllenamento> getDatiAllenamentiPerDate(DateTime dataInizio, DateTime datafine ){
        ArrayList<DatiAllenamento> ris;
        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();
        String s_dataInizio=String.valueOf(  dataInizio.getYear())  + String.format("%02d", dataInizio.monthOfYear().get()) + String.format("%02d", dataInizio.dayOfMonth().get());

        String s_dataFine=String.valueOf( datafine.getYear())  + String.format("%02d",datafine.monthOfYear().get()) + String.format("%02d", datafine.dayOfMonth().get());

        String data;
        int Durata;
        int NumEsercizi;
        StatisticheAllenamento statistiche;
        String tipo;
        int secondiAddominali;
        int secondiBraccia;
        int secondiBusto;
        int secondiGambeGlutei;
        int secondiRiscaldamento;
        int secondiStreching;
        int secondiSchienaSpalle;
        ris=new ArrayList<>();

        try {
            String sql_s = " SELECT *  FROM TB_Dati_Allenamento  WHERE data >= '"
                    + s_dataInizio + "' AND data <= '" + s_dataFine + "' "
                    + " "
                    ;
            Log.e(DataBaseBOT.LOG,sql_s);
            Cursor crs = db.rawQuery(sql_s, null);

            if (crs.moveToFirst()) {

                do {

                    data = crs.getString(crs.getColumnIndex("data"));
                    NumEsercizi = crs.getInt(crs.getColumnIndex("numesercizi"));
                    Durata = crs.getInt(crs.getColumnIndex("durata"));
                    tipo= crs.getString(crs.getColumnIndex("tipo"));
                    secondiAddominali=crs.getInt(crs.getColumnIndex("secondiAddominali"));
                    secondiBraccia=crs.getInt(crs.getColumnIndex("secondiBraccia"));
                    secondiBusto=crs.getInt(crs.getColumnIndex("secondiBusto"));
                    secondiGambeGlutei=crs.getInt(crs.getColumnIndex("secondiGambeGlutei"));
                    secondiRiscaldamento=crs.getInt(crs.getColumnIndex("secondiRiscaldamento"));
                    secondiSchienaSpalle=crs.getInt(crs.getColumnIndex("secondiSchienaSpalle"));
                    secondiStreching=crs.getInt(crs.getColumnIndex("secondiStreching"));


                    statistiche= new StatisticheAllenamento( secondiBraccia,  secondiGambeGlutei,  secondiAddominali,  secondiSchienaSpalle,  secondiBusto,  secondiRiscaldamento,  secondiStreching);

                    ris.add(  new DatiAllenamento(data,tipo,Durata,NumEsercizi,statistiche)  );

                } while (crs.moveToNext());
            }
            crs.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            db.close();
        }
        return  ris;
    }


    /**
     * Counts rows with SQL COUNT(*). An empty filtro counts every row; any other value counts only
     * rows whose tipo contains it. filtro must not be null, because equals is called on it before
     * the try block.
     */
    public  static  int getTotaleNumeroAllenamenti( String filtro){
        int ris;
        ris=0;
        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();

        String stringafiltro="";
        String[] argomenti=null;
        if(!filtro.equals("")){
            stringafiltro=" WHERE tipo like ? ";
            // For filtro "gambe" the bound argument is "%gambe%", which matches any tipo
            // containing that text; SQLite LIKE ignores case for ASCII letters.
            argomenti=new String[]{"%" + filtro + "%"};
        }

        try {
            String sql_s = " SELECT COUNT(*) AS num  FROM TB_Dati_Allenamento" + stringafiltro ;
            Log.e(DataBaseBOT.LOG,sql_s);
            Cursor crs = db.rawQuery(sql_s, argomenti);

            if (crs.moveToFirst()) {
                ris=crs.getInt(crs.getColumnIndex("num"));
            }
            crs.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            db.close();
        }
        return  ris;
    }




    /**
     * Returns the run of consecutive days, ending at giornoPartenza, on which at least one record
     * exists. The result ranges from 0 to 90, and it is 0 when giornoPartenza itself has no
     * record.
     */
    public static int verificaCostanza( DateTime giornoPartenza ){

        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();
        // The same converter produces this query bound and each day string in the loop below, so
        // those strings must match the stored data format for any day to be counted.
        String s_dataOdierna =   DataBaseBOT.convertiDateTime_ToString(  giornoPartenza ) ;

        String data;
        int Durata;
        int NumEsercizi;
        StatisticheAllenamento statistiche;
        String tipo;
        int secondiAddominali;
        int secondiBraccia;
        int secondiBusto;
        int secondiGambeGlutei;
        int secondiRiscaldamento;
        int secondiStreching;
        int secondiSchienaSpalle;

        ArrayList<DatiAllenamento> ris;
        ris=new ArrayList<>();

        int costanza=0;
        boolean trovato;

        try {
            // Only rows on or before the starting day are loaded. The DESC order does not change
            // the count, because the loop below scans the whole list for each day.
            String sql_s = " SELECT *  FROM TB_Dati_Allenamento WHERE data <='"
                    + s_dataOdierna + "' ORDER BY data DESC ";
            Log.e(DataBaseBOT.LOG,sql_s);

            Cursor crs = db.rawQuery(sql_s, null);

            if (crs.moveToFirst()) {

                do {

                    data = crs.getString(crs.getColumnIndex("data"));
                    NumEsercizi = crs.getInt(crs.getColumnIndex("numesercizi"));
                    Durata = crs.getInt(crs.getColumnIndex("durata"));
                    tipo= crs.getString(crs.getColumnIndex("tipo"));
                    secondiAddominali=crs.getInt(crs.getColumnIndex("secondiAddominali"));
                    secondiBraccia=crs.getInt(crs.getColumnIndex("secondiBraccia"));
                    secondiBusto=crs.getInt(crs.getColumnIndex("secondiBusto"));
                    secondiGambeGlutei=crs.getInt(crs.getColumnIndex("secondiGambeGlutei"));
                    secondiRiscaldamento=crs.getInt(crs.getColumnIndex("secondiRiscaldamento"));
                    secondiSchienaSpalle=crs.getInt(crs.getColumnIndex("secondiSchienaSpalle"));
                    secondiStreching=crs.getInt(crs.getColumnIndex("secondiStreching"));


                    statistiche= new StatisticheAllenamento( secondiBraccia,  secondiGambeGlutei,  secondiAddominali,  secondiSchienaSpalle,  secondiBusto,  secondiRiscaldamento,  secondiStreching);

                    ris.add(  new DatiAllenamento(data,tipo,Durata,NumEsercizi,statistiche)  );

                } while (crs.moveToNext());
            }
            crs.close();

        } catch (Exception e) {
            Log.e(DataBaseBOT.LOG, e.toString());

        } finally {
            db.close();
        }

        // conta i giorni consecutivi di allenamento a ritroso (massimo 90)
        for(int i=0;i<90;i++){
            // Day i is i days before giornoPartenza. With records on the starting day and the day
            // before but none two days before, i=0 and i=1 each add 1 and i=2 ends the loop,
            // giving 2.
            DateTime temp=giornoPartenza.minusDays(i);
            String data_s=DataBaseBOT.convertiDateTime_ToString(temp) ;
            trovato=false;
            // Several records on the same day count only once, because the inner loop stops at the
            // first match.
            for(int j=0;j<ris.size();j++){
                if(data_s.equals(ris.get(j).Data)) {
                    trovato=true;
                    costanza++;
                    break;
                }
            }
            // The first day with no record ends the streak; older days are never checked, even if
            // they have records.
            if(trovato==false) {
                break;
            }
        }




        return costanza;
    }//end verificaCostanza

    /**
     * Sums durata over all records of the given day with SQL SUM, so two sessions of 20 and 15 on
     * that day give 35. The day string comes from the same converter that verificaCostanza uses.
     */
    public static int verificaDurataStessoGiorno( DateTime giorno ){
        int totale=0;
        SQLiteDatabase db = MainActivity.dbLocale.getReadableDatabase();

        String data=DataBaseBOT.convertiDateTime_ToString(giorno);

        try {
            String sql_s = " SELECT SUM(durata) AS totale "
                    + " FROM TB_Dati_Allenamento WHERE data"
                    + " ='" + data + "'" ;
            Log.e(DataBaseBOT.LOG,sql_s);

            Cursor crs = db.rawQuery(sql_s, null);

            if (crs.moveToFirst()) {

                totale = crs.getInt(crs.getColumnIndex("totale"));

            }
            crs.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            db.close();
        }

        return  totale;

    }
}
