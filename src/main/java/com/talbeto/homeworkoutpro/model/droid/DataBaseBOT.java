/*
 * Stores a fitness app's data in one SQLite database: workout configurations, the timed steps of
 * each workout, completed-session rows with per-area seconds, typed fitness records, and a song
 * list. The helper creates four tables when the database is first opened, but the song table only
 * exists after an explicit creaTabellaCanzone call, which must come before any song insert.
 * Seeding works parent-first: a configuration row is inserted and its returned row id is written
 * into each step row that belongs to it. Insert methods write through the helper held in
 * MainActivity.dbLocale, while deletes and updates use this instance, so that static must be set
 * before any insert. Most data methods catch and discard exceptions, so failure shows only as a 0
 * or -1 id, or not at all.
 */
package com.talbeto.homeworkoutpro.model.droid;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talbeto.homeworkoutpro.MainActivity;
import com.talbeto.homeworkoutpro.R;

import org.joda.time.DateTime;

/**
 * SQLiteOpenHelper subclass. The framework calls onCreate when the file has no schema yet, and
 * onUpgrade when the stored version is lower than the one passed to super. Both run on the first
 * getWritableDatabase or getReadableDatabase call, not at construction, and they run inside the
 * helper's own open transaction.
 */
public class DataBaseBOT extends SQLiteOpenHelper {

    /**
     * Constructing the helper does not open or create the file; the database named DATABASE_NAME
     * is opened lazily on the first get...Database call. The static fields declared below are
     * initialized when the class loads, before any constructor runs, so their position after this
     * constructor does not matter. DATABASE_VERSION is read at this point, so its value when the
     * helper is built decides whether onUpgrade will later run.
     */
    public DataBaseBOT(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //LOG
    public static final String LOG = "DATABASEBOT_LOG";

    //NOME DATABASE E VERSIONE
    private static final String DATABASE_NAME = "DATABASEBOT";
    /**
     * Compared by SQLiteOpenHelper against the user_version stored in the file. Raising it makes
     * onUpgrade drop and recreate four tables, losing their rows. It is static but not final, so
     * each new helper reads whatever value the field holds at construction time.
     */
    private static int DATABASE_VERSION = 1;

    //TABLE NAME
    public static final String TABLE_CONFIGURAZIONE_ALLENAMENTO = "TB_Configurazione_Allenamento";
    /**
     * Rows written by inserisciDatoAllenamento, each holding a date, an exercise count, a
     * duration, a type, three spare text columns and seven per-area second counters; the two
     * cancella_DatiAllenamento overloads delete from it.
     */
    public static final String TABLE_DATI_ALLENAMENTO = "TB_Dati_Allenamento";
    /**
     * Step rows that point at a configuration by value, with no declared foreign key.
     * inserisciDatoEserciziAllenamenti fills it, cancella_DatiEserciziAllenamento clears the steps
     * of one workout, and cancella_DatiConfigurazione clears it entirely.
     */
    public static final String TABLE_DATI_ESERCIZI_ALLENAMENTO = "TB_Dati_Esercizi_Allenamento";
    /**
     * Typed records whose COL_TIPO value decides, inside inserisciDatoFitness, whether a call
     * appends a new row or rewrites the valore of an existing one by id.
     */
    public static final String TABLE_DATI_FITNESS = "TB_Dati_Fitness";
    /**
     * Unlike the other four tables, this one is neither created in onCreate nor dropped in
     * onUpgrade. Only creaTabellaCanzone creates it, so its rows survive a version upgrade.
     */
    public static final String TABLE_DATI_CANZONE = "TB_Dati_Canzone";

    //CAMPI COMUNI
    public static final String COL_ID = "id";
    /**
     * Shared by the completed-session and fitness tables. The three-argument
     * cancella_DatiAllenamento filters on it, and inserisciDatoFitness branches on the value a
     * record carries for it.
     */
    public static final String COL_TIPO = "tipo";
    /**
     * Present only in the fitness table, declared TEXT. aggiornaDatoFitness rewrites just this
     * column and leaves the date and type of the row as they were.
     */
    public static final String COL_VALORE = "valore";
    /**
     * Declared TEXT in both tables that have it, so range filters compare it as text. Strings from
     * convertiDateTime_ToString sort in calendar order under that comparison because month and day
     * are zero-padded to two digits.
     */
    public static final String COL_DATA = "data";
    /**
     * Spare text columns in the session and fitness tables. Every insert in this class writes an
     * empty string to all three, so they are not NULL in rows created here.
     */
    public static final String COL_ALTRO_1 = "altro_1";
    public static final String COL_ALTRO_2 = "altro_2";
    public static final String COL_ALTRO_3 = "altro_3";

    //CAMPI TABELLA TB_DATI_CANZONE
    public static final String COL_NUMERO = "numero";
    /**
     * Integer column that creaDatiCanzone seeds with the value passed in fourth constructor
     * position, and that updateCanzonePreferita later changes by selecting rows on COL_NUMERO
     * rather than on COL_ID.
     */
    public static final String COL_PREFERITA = "preferita";

    //CAMPI COMUNI TABELLA ALLENAMENTI ESEGUITI
    public static final String COL_NUMESERCIZI = "numesercizi";
    /**
     * Only the completed-session table declares this and COL_NUMESERCIZI, both INTEGER, filled
     * from the Durata and NumEsercizi fields in inserisciDatoAllenamento.
     */
    public static final String COL_DURATA = "durata";

    //CAMPI TABELLA TB_CONFIGURAZIONE_ALLENAMENTO
    public static final String COL_TITOLO = "titolo";
    /**
     * Shared by the configuration and song tables. In both insert methods it is filled from the
     * object's descrizioneBreve field, while COL_TITOLO takes the titolo field.
     */
    public static final String COL_DESCRIZIONE = "descrizione";
    /**
     * In configurations it holds names such as "fitness_large" passed by the seeding code; in
     * songs it takes the url_immagine field of DatiCanzone, which creaDatiCanzone builds from
     * Canzone's small-image field.
     */
    public static final String COL_URL_IMMAGINE = "url_immagine";
    /**
     * Present in both the configuration and step tables. In seeded step rows it runs 1, 2, 3 and
     * on within each workout, except the stretching steps, which get 1, 3, 5 and 7.
     */
    public static final String COL_ORDINE = "ordine";
    /**
     * Integer column filled from the allenamentoUtente field by
     * inserisciConfigurazioneAllenamento; nothing in this class reads or filters on it.
     */
    public static final String COL_ALLENAMENTO_UTENTE = "allenamento_utente";

    //CAMPI TABELLA TB_DATI_ESERCIZI_ALLENAMENTO
    public static final String COL_ID_ALLENAMENTO = "id_allenamento";
    /**
     * Declared TEXT, like COL_ID_ALLENAMENTO and COL_NUM_SECONDI. Under SQLite column affinity,
     * numeric values put into these columns are stored as their decimal text.
     */
    public static final String COL_ID_ESERCIZIO = "id_esercizio";
    public static final String COL_NUM_SECONDI = "num_secondi";

    //CAMPI TABELLA TB_DATI_ALLENAMENTO
    public static final String COL_SEC_BRACCIA = "secondiBraccia";
    /**
     * One of seven per-area second counters. Each is copied, in inserisciDatoAllenamento, from the
     * matching field of the StatisticheAllenamento argument, not from DatiAllenamento.
     */
    public static final String COL_SEC_SCHIENASPALLE = "secondiSchienaSpalle";
    public static final String COL_SEC_BUSTO = "secondiBusto";
    public static final String COL_SEC_GAMBEGLUTEI = "secondiGambeGlutei";
    public static final String COL_SEC_ADDOMINALI = "secondiAddominali";
    public static final String COL_SEC_STRECHING = "secondiStreching";
    public static final String COL_SEC_RISCALDAMENTO = "secondiRiscaldamento";


    //CREO LA TABELLA TB_CONFIGURAZIONE_ALLENAMENTO
    private static final String CREATE_TABLE_CONFIGURAZIONE_ALLENAMENTO =
            "CREATE TABLE " + TABLE_CONFIGURAZIONE_ALLENAMENTO + "("
                    + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COL_TITOLO + " TEXT,"
                    + COL_DESCRIZIONE + " TEXT,"
                    + COL_URL_IMMAGINE + " TEXT,"
                    + COL_ORDINE + " INTEGER,"
                    + COL_ALLENAMENTO_UTENTE + " INTEGER"
                    + ")";

    //CREO LA TABELLA TB_DATI_ESERCIZI_ALLENAMENTO
    private static final String CREATE_TABLE_DATI_ESERCIZI_ALLENAMENTO =
            "CREATE TABLE " + TABLE_DATI_ESERCIZI_ALLENAMENTO + "("
                    + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COL_ID_ALLENAMENTO + " TEXT,"
                    + COL_ID_ESERCIZIO + " TEXT,"
                    + COL_NUM_SECONDI + " TEXT,"
                    + COL_ORDINE + " INTEGER"
                    + ")";

    //CREO LA TABELLA TB_DATI_ALLENAMENTO
    private static final String CREATE_TABLE_DATI_ALLENAMENTO =
            "CREATE TABLE " + TABLE_DATI_ALLENAMENTO + "("
                    + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COL_DATA + " TEXT,"
                    + COL_NUMESERCIZI + " INTEGER,"
                    + COL_SEC_BRACCIA + " INTEGER,"
                    + COL_SEC_SCHIENASPALLE + " INTEGER,"
                    + COL_SEC_BUSTO + " INTEGER,"
                    + COL_SEC_GAMBEGLUTEI + " INTEGER,"
                    + COL_SEC_ADDOMINALI + " INTEGER,"
                    + COL_SEC_STRECHING + " INTEGER,"
                    + COL_SEC_RISCALDAMENTO + " INTEGER,"
                    + COL_DURATA + " INTEGER,"
                    + COL_TIPO + " TEXT,"
                    + COL_ALTRO_1 + " TEXT,"
                    + COL_ALTRO_2 + " TEXT,"
                    + COL_ALTRO_3 + " TEXT"
                    + ")";

    //CREO LA TABELLA TB_DATI_FITNESS
    private static final String CREATE_TABLE_DATI_FITNESS =
            "CREATE TABLE " + TABLE_DATI_FITNESS + "("
                    + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COL_DATA + " TEXT,"
                    + COL_TIPO + " TEXT,"
                    + COL_VALORE + " TEXT,"
                    + COL_ALTRO_1 + " TEXT,"
                    + COL_ALTRO_2 + " TEXT,"
                    + COL_ALTRO_3 + " TEXT"
                    + ")";


    //CREO LA TABELLA TB_DATI_CANZONE
    private static final String CREATE_TABLE_DATI_CANZONE =
            "CREATE TABLE " + TABLE_DATI_CANZONE + "("
                    + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COL_TITOLO + " TEXT,"
                    + COL_DESCRIZIONE + " TEXT,"
                    + COL_PREFERITA + " INTEGER,"
                    + COL_NUMERO + " INTEGER,"
                    + COL_URL_IMMAGINE + " TEXT"
                    + ")";


    /**
     * Creates the song table on demand, since onCreate does not. The statement has no IF NOT
     * EXISTS, so a second call fails because the table is already there; that exception is
     * discarded and the existing table and its rows stay untouched. It must run before
     * inserisciDatiCanzone or creaDatiCanzone, otherwise their inserts fail and return -1.
     */
    public void creaTabellaCanzone()
    {
        try {
            // Opening the writable database first runs onCreate or onUpgrade if the file is new or
            // older than DATABASE_VERSION, so the four main tables exist before the song table is
            // added.
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(CREATE_TABLE_DATI_CANZONE);
        } catch (Exception e) {
        }

    }


    /**
     * Runs once, when the file has no schema, on the handle the helper passes in. It needs no
     * getWritableDatabase call, and it does not create the song table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // A single try covers all four statements. If one throws, the ones after it are skipped
        // and the exception does not reach SQLiteOpenHelper, so the database still opens and is
        // stamped with the current version even if not every table exists.
        try {
            //CREO LE VARIE TABELLE NECESSARIE
            db.execSQL(CREATE_TABLE_CONFIGURAZIONE_ALLENAMENTO);
            // The tables can be created in any order because no foreign keys are declared; step
            // rows refer to configurations only by the value stored in id_allenamento.
            db.execSQL(CREATE_TABLE_DATI_ESERCIZI_ALLENAMENTO);
            db.execSQL(CREATE_TABLE_DATI_ALLENAMENTO);
            db.execSQL(CREATE_TABLE_DATI_FITNESS);

        } catch (Exception e) {
        }

    }

    /**
     * Destructive upgrade: all rows in these four tables are lost. The song table is neither
     * dropped nor recreated, so its schema and rows carry over unchanged. Nothing here is caught,
     * so a failing statement propagates to the helper's open call.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //CANCELLO LE VARIE TABELLE
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONFIGURAZIONE_ALLENAMENTO);
        // IF EXISTS keeps each drop from failing when a table is absent, for example when an
        // earlier onCreate stopped partway and skipped the remaining statements.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DATI_ESERCIZI_ALLENAMENTO);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DATI_ALLENAMENTO);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DATI_FITNESS);

        // Reuses onCreate on the same handle, inside the upgrade transaction, so the schema after
        // an upgrade matches the schema of a fresh install.
        onCreate(db);
    }

    /**
     * Opening the database runs onCreate or onUpgrade first when needed, so after a successful
     * open the returned value equals DATABASE_VERSION. Nothing is caught, so an open failure
     * propagates to the caller, and the int result is boxed into an Integer.
     */
    public Integer getVersionDataBase()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        return  db.getVersion();

    }


    /******************
     CREAZIONE PREDEFINITI
     ****************/


    public void creaAllenamentiPredefiniti(Context context)
    {
        //CREO GLI ALLENAMENTI PREDEFINITI

        //RISCALDAMENTO
        //CARICO LE DESCRIZIONI CON I NOMI A PARTIRE DAI FILE DI STRING
        String desc=context.getString(R.string.allenamento_riscaldamento_eti);
        // Seeds 15 configurations with 263 step rows in total. Each insert commits on its own,
        // with no surrounding transaction and no check for existing rows, so a second call
        // duplicates everything. It requires MainActivity.dbLocale to be set and the tables to
        // exist. A missing string resource throws from context.getString, and that exception is
        // not caught here, so seeding stops partway. i only feeds the first constructor argument
        // as i+1, giving 1 here and 2 to 14 for the later blocks.
        int i=0;
        // The warm-up label is used twice: upper-cased as the second argument, and, with " - 5 "
        // and the localized minutes word appended, as the third. Its nine steps add up to
        // 40+40+10+40+40+10+40+40+40 = 300 seconds, the five minutes named in that text.
        DatiConfigurazioneAllenamento riscaldamento = new DatiConfigurazioneAllenamento((i+1),desc.toUpperCase(),desc+" - 5 "+context.getString(R.string.allenamento_minuti), 1,"riscaldamento_large",0);
        // The returned row id becomes the parent key of every step below. If the insert fails,
        // SQLiteDatabase.insert returns -1, or the wrapper returns 0 after a caught exception, and
        // the steps are still inserted with that value.
        long idAllenamentoRiscaldamento = inserisciConfigurazioneAllenamento(riscaldamento);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        int j=0;
        // Each step is built from the parent id narrowed to int, followed by three integers. The
        // last integer is j+1, j+2 and so on, so positions within one workout are consecutive from
        // 1. The cast would truncate a row id above Integer.MAX_VALUE.
        DatiEserciziAllenamenti DatoEsercizioAlternate_legs = new DatiEserciziAllenamenti((int) idAllenamentoRiscaldamento,92,40,(j+1));
        DatiEserciziAllenamenti DatoEsercizioJumpingJack = new DatiEserciziAllenamenti((int) idAllenamentoRiscaldamento,96,40,(j+2));
        // Every object named Riposo in this method passes 0 as its second argument. The third
        // argument is 10, except for two rows in the second legs-and-glutes workout, which pass
        // 20.
        DatiEserciziAllenamenti DatoRiposo0 = new DatiEserciziAllenamenti((int) idAllenamentoRiscaldamento,0,10,(j+3));
        DatiEserciziAllenamenti DatoEsercizioTorsioni_del_torso = new DatiEserciziAllenamenti((int) idAllenamentoRiscaldamento,93,40,(j+4));
        DatiEserciziAllenamenti DatoEsercizioPiegate_avanti = new DatiEserciziAllenamenti((int) idAllenamentoRiscaldamento,94,40,(j+5));
        DatiEserciziAllenamenti DatoRiposo1 = new DatiEserciziAllenamenti((int) idAllenamentoRiscaldamento,0,10,(j+6));
        DatiEserciziAllenamenti DatoEsercizioSegaossa= new DatiEserciziAllenamenti((int) idAllenamentoRiscaldamento,97,40,(j+7));
        DatiEserciziAllenamenti DatoEsercizioTorsioniLaterali= new DatiEserciziAllenamenti((int) idAllenamentoRiscaldamento,98,40,(j+8));
        DatiEserciziAllenamenti DatoEsercizioAllungamentiSpalle= new DatiEserciziAllenamenti((int) idAllenamentoRiscaldamento,95,40,(j+9));
        // INSERISCO TUTTI GLI ESERCIZI PER IL RISCALDAMENTO
        inserisciDatoEserciziAllenamenti(DatoEsercizioAlternate_legs);
        // The insert calls follow construction order, but the stored position comes from the j+n
        // argument, so reordering these calls alone would not change the position column.
        inserisciDatoEserciziAllenamenti(DatoEsercizioJumpingJack);
        inserisciDatoEserciziAllenamenti(DatoRiposo0);
        inserisciDatoEserciziAllenamenti(DatoEsercizioTorsioni_del_torso);
        inserisciDatoEserciziAllenamenti(DatoEsercizioPiegate_avanti);
        inserisciDatoEserciziAllenamenti(DatoRiposo1);
        inserisciDatoEserciziAllenamenti(DatoEsercizioSegaossa);
        inserisciDatoEserciziAllenamenti(DatoEsercizioTorsioniLaterali);
        inserisciDatoEserciziAllenamenti(DatoEsercizioAllungamentiSpalle);


        //GAMBE E GLUTEI 1 COMBO 1
        i=1;
        // The labels for the three levels of each body area come from the same resource,
        // upper-cased, plus a literal " 1", " 2" or " 3". The third argument joins the matching
        // combo title and description resources with ": ".
        desc=context.getString(R.string.allenamento_gambeglutei).toUpperCase()+" "+"1";
        String titolo=context.getString(R.string.allenamento_combo_1_titolo)+": "+context.getString(R.string.allenamento_combo_1_desc);
        // The fourth argument follows the level suffix (1, 2 or 3). The warm-up and weight-loss
        // workouts pass 1 and the stretching workout passes 4. All three levels of a body area
        // share the same image name.
        DatiConfigurazioneAllenamento gambeglutei1 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 1,"gluteigambe_large",0);
        long idAllenamentoGambeGlutei1 = inserisciConfigurazioneAllenamento(gambeglutei1);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // j is reset to 0 before each workout, so positions restart at 1. These nine steps
        // alternate five 50-second entries with four 10-second ones, 290 seconds in total.
        DatiEserciziAllenamenti DatoEsercizioSquat = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei1,1,50,(j+1));
        DatiEserciziAllenamenti DatoRiposo0gl1 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei1,0,10,(j+2));
        DatiEserciziAllenamenti DatoEsercizioSeduta= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei1,2,50,(j+3));
        DatiEserciziAllenamenti DatoRiposo1gl1 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei1,0,10,(j+4));
        DatiEserciziAllenamenti DatoEsercizioCalfraises2= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei1,5,50,(j+5));
        DatiEserciziAllenamenti DatoRiposo2gl1 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei1,0,10,(j+6));
        DatiEserciziAllenamenti DatoEsercizioPushUp10= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei1,10,50,(j+7));
        DatiEserciziAllenamenti DatoRiposo3gl1 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei1,0,10,(j+8));
        DatiEserciziAllenamenti DatoEsercizioChiuSquat= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei1,14,50,(j+9));
        // INSERISCO TUTTI GLI ESERCIZI
        inserisciDatoEserciziAllenamenti(DatoEsercizioSquat);
        inserisciDatoEserciziAllenamenti(DatoRiposo0gl1);
        inserisciDatoEserciziAllenamenti(DatoEsercizioSeduta);
        inserisciDatoEserciziAllenamenti(DatoRiposo1gl1);
        inserisciDatoEserciziAllenamenti(DatoEsercizioCalfraises2);
        inserisciDatoEserciziAllenamenti(DatoRiposo2gl1);
        inserisciDatoEserciziAllenamenti(DatoEsercizioPushUp10);
        inserisciDatoEserciziAllenamenti(DatoRiposo3gl1);
        inserisciDatoEserciziAllenamenti(DatoEsercizioChiuSquat);


        //GAMBE E GLUTEI 2
        i=2;
        desc=context.getString(R.string.allenamento_gambeglutei).toUpperCase()+" "+"2";
        titolo=context.getString(R.string.allenamento_combo_2_titolo)+": "+context.getString(R.string.allenamento_combo_2_desc);
        DatiConfigurazioneAllenamento gambeglutei2 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 2,"gluteigambe_large",0);
        long idAllenamentoGambeGlutei2 = inserisciConfigurazioneAllenamento(gambeglutei2);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // Ten steps totalling 60+60+20+50+50+20+50+50+10+50 = 470 seconds. Here two of the three
        // Riposo rows pass 20 as the third argument instead of 10.
        DatiEserciziAllenamenti DatoEsercizioFootraises1= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei2,3,60,(j+1));
        DatiEserciziAllenamenti DatoEsercizioFootraises2= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei2,4,60,(j+2));
        DatiEserciziAllenamenti DatoRiposo0gl2 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei2,0,20,(j+3));
        DatiEserciziAllenamenti DatoEsercizioLatSx= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei2,6,50,(j+4));
        DatiEserciziAllenamenti DatoEsercizioLatDx= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei2,7,50,(j+5));
        DatiEserciziAllenamenti DatoRiposo1gl2 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei2,0,20,(j+6));
        DatiEserciziAllenamenti DatoEsercizioDonkeySx= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei2,19,50,(j+7));
        DatiEserciziAllenamenti DatoEsercizioDonkeyDx= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei2,20,50,(j+8));
        DatiEserciziAllenamenti DatoRiposo2gl2 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei2,0,10,(j+9));
        DatiEserciziAllenamenti DatoEsercizioDiplomatico= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei2,25,50,(j+10));
        // INSERISCO TUTTI GLI ESERCIZI
        inserisciDatoEserciziAllenamenti(DatoEsercizioFootraises1);
        inserisciDatoEserciziAllenamenti(DatoEsercizioFootraises2);
        inserisciDatoEserciziAllenamenti(DatoRiposo0gl2);
        inserisciDatoEserciziAllenamenti(DatoEsercizioLatSx);
        inserisciDatoEserciziAllenamenti(DatoEsercizioLatDx);
        inserisciDatoEserciziAllenamenti(DatoRiposo1gl2);
        inserisciDatoEserciziAllenamenti(DatoEsercizioDonkeySx);
        inserisciDatoEserciziAllenamenti(DatoEsercizioDonkeyDx);
        inserisciDatoEserciziAllenamenti(DatoRiposo2gl2);
        inserisciDatoEserciziAllenamenti(DatoEsercizioDiplomatico);



        //GAMBE E GLUTEI 3
        i=3;
        desc=context.getString(R.string.allenamento_gambeglutei).toUpperCase()+" "+"3";
        titolo=context.getString(R.string.allenamento_combo_3_titolo)+": "+context.getString(R.string.allenamento_combo_3_desc);
        DatiConfigurazioneAllenamento gambeglutei3 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 3,"gluteigambe_large",0);
        long idAllenamentoGambeGlutei3 = inserisciConfigurazioneAllenamento(gambeglutei3);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // Sixteen steps: mostly 50-second entries alternating with 10-second Riposo rows, opening
        // and closing with 60, for 540 seconds in total.
        DatiEserciziAllenamenti DatoEsercizio20calf1= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,8,60,(j+1));
        DatiEserciziAllenamenti DatoEsercizio20calf2= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,9,50,(j+2));
        DatiEserciziAllenamenti DatoRiposo0gl3 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,0,10,(j+3));
        DatiEserciziAllenamenti DatoEsercizio20calf3= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,12,50,(j+4));
        DatiEserciziAllenamenti DatoRiposo1gl3 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,0,10,(j+5));
        DatiEserciziAllenamenti DatoEsercizio20calf4= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,15,50,(j+6));
        DatiEserciziAllenamenti DatoRiposo2gl3 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,0,10,(j+7));
        DatiEserciziAllenamenti DatoEsercizioSuperLifes1= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,16,50,(j+8));
        DatiEserciziAllenamenti DatoRiposo3gl3 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,0,10,(j+9));
        DatiEserciziAllenamenti DatoEsercizioSuperLifes3= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,17,50,(j+10));
        DatiEserciziAllenamenti DatoRiposo4gl3 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,0,10,(j+11));
        DatiEserciziAllenamenti DatoEsercizioTorsioniTalloneTramaPancia= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,18,50,(j+12));
        DatiEserciziAllenamenti DatoRiposo5gl3 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,0,10,(j+13));
        DatiEserciziAllenamenti DatoEsercizioTorsioniTalloneTramaDx= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,23,50,(j+14));
        DatiEserciziAllenamenti DatoRiposo6gl3 = new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,0,10,(j+15));
        DatiEserciziAllenamenti DatoEsercizioTorsioniTalloneTramaSx= new DatiEserciziAllenamenti((int) idAllenamentoGambeGlutei3,24,60,(j+16));
        // INSERISCO TUTTI GLI ESERCIZI
        inserisciDatoEserciziAllenamenti(DatoEsercizio20calf1);
        inserisciDatoEserciziAllenamenti(DatoEsercizio20calf2);
        inserisciDatoEserciziAllenamenti(DatoRiposo0gl3);
        inserisciDatoEserciziAllenamenti(DatoEsercizio20calf3);
        inserisciDatoEserciziAllenamenti(DatoRiposo1gl3);
        inserisciDatoEserciziAllenamenti(DatoEsercizio20calf4);
        inserisciDatoEserciziAllenamenti(DatoRiposo2gl3);
        inserisciDatoEserciziAllenamenti(DatoEsercizioSuperLifes1);
        inserisciDatoEserciziAllenamenti(DatoRiposo3gl3);
        inserisciDatoEserciziAllenamenti(DatoEsercizioSuperLifes3);
        inserisciDatoEserciziAllenamenti(DatoRiposo4gl3);
        inserisciDatoEserciziAllenamenti(DatoEsercizioTorsioniTalloneTramaPancia);
        inserisciDatoEserciziAllenamenti(DatoRiposo5gl3);
        inserisciDatoEserciziAllenamenti(DatoEsercizioTorsioniTalloneTramaDx);
        inserisciDatoEserciziAllenamenti(DatoRiposo6gl3);
        inserisciDatoEserciziAllenamenti(DatoEsercizioTorsioniTalloneTramaSx);




        //BRACCIA 1
        i=4;
        desc=context.getString(R.string.allenamento_braccio).toUpperCase()+" "+"1";
        titolo=context.getString(R.string.allenamento_combo_1_titolo)+": "+context.getString(R.string.allenamento_combo_1_desc);
        DatiConfigurazioneAllenamento braccia1 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 1,"bracciabusto_large",0);
        long idAllenamentoBraccia1 = inserisciConfigurazioneAllenamento(braccia1);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // Thirteen steps: six 30-second entries, six 10-second Riposo rows and a final 60-second
        // entry, 300 seconds in all. The same shape and total appear in the first abdominal
        // workout.
        DatiEserciziAllenamenti DatoTWIST1 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,26,30,(j+1));
        DatiEserciziAllenamenti DatoRiposo0br1 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,0,10,(j+2));
        DatiEserciziAllenamenti DatoTWIST2 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,34,30,(j+3));
        DatiEserciziAllenamenti DatoRiposo1br1 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,0,10,(j+4));
        DatiEserciziAllenamenti DatoTSign = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,35,30,(j+5));
        DatiEserciziAllenamenti DatoRiposo2br1 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,0,10,(j+6));
        DatiEserciziAllenamenti DatoJacks = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,29,30,(j+7));
        DatiEserciziAllenamenti DatoRiposo3br1 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,0,10,(j+8));
        DatiEserciziAllenamenti DatoBicepsI = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,28,30,(j+9));
        DatiEserciziAllenamenti DatoRiposo4br1 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,0,10,(j+10));
        DatiEserciziAllenamenti DatoBicepsII = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,47,30,(j+11));
        DatiEserciziAllenamenti DatoRiposo5br1 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,0,10,(j+12));
        // The second argument 79 also appears as the last step of the first abdominal workout and
        // as the fifteenth step of the first full-body workout, so the same value can occur in
        // several configurations.
        DatiEserciziAllenamenti DatoPlankiJack = new DatiEserciziAllenamenti((int) idAllenamentoBraccia1,79,60,(j+13));
        // INSERISCO TUTTI GLI ESERCIZI PER LE BRACCIA 1
        inserisciDatoEserciziAllenamenti(DatoTWIST1);
        inserisciDatoEserciziAllenamenti(DatoRiposo0br1);
        inserisciDatoEserciziAllenamenti(DatoTWIST2);
        inserisciDatoEserciziAllenamenti(DatoRiposo1br1);
        inserisciDatoEserciziAllenamenti(DatoTSign);
        inserisciDatoEserciziAllenamenti(DatoRiposo2br1);
        inserisciDatoEserciziAllenamenti(DatoJacks);
        inserisciDatoEserciziAllenamenti(DatoRiposo3br1);
        inserisciDatoEserciziAllenamenti(DatoBicepsI);
        inserisciDatoEserciziAllenamenti(DatoRiposo4br1);
        inserisciDatoEserciziAllenamenti(DatoBicepsII);
        inserisciDatoEserciziAllenamenti(DatoRiposo5br1);
        inserisciDatoEserciziAllenamenti(DatoPlankiJack);





        //BRACCIA 2
        i=5;
        desc=context.getString(R.string.allenamento_braccio).toUpperCase()+" "+"2";
        titolo=context.getString(R.string.allenamento_combo_2_titolo)+": "+context.getString(R.string.allenamento_combo_2_desc);
        DatiConfigurazioneAllenamento braccia2 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 2,"bracciabusto_large",0);
        long idAllenamentoBraccia2 = inserisciConfigurazioneAllenamento(braccia2);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // Fifteen steps: nine 40-second entries and six 10-second Riposo rows, 9×40 + 6×10 = 420
        // seconds. The second abdominal workout has the same total.
        DatiEserciziAllenamenti DatoVSign = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,37,40,(j+1));
        DatiEserciziAllenamenti DatoKSign = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,38,40,(j+2));
        DatiEserciziAllenamenti DatoRiposo0br2 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,0,10,(j+3));
        DatiEserciziAllenamenti DatoISign = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,39,40,(j+4));
        DatiEserciziAllenamenti DatoRiposo1br2 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,0,10,(j+5));
        DatiEserciziAllenamenti DatoDesire = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,30,40,(j+6));
        DatiEserciziAllenamenti DatoRiposo2br2 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,0,10,(j+7));
        DatiEserciziAllenamenti DatoAnanas = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,36,40,(j+8));
        DatiEserciziAllenamenti DatoRiposo3br2 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,0,10,(j+9));
        DatiEserciziAllenamenti DatoPiank = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,42,40,(j+10));
        DatiEserciziAllenamenti DatoPiankWide = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,43,40,(j+11));
        DatiEserciziAllenamenti DatoRiposo4br2 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,0,10,(j+12));
        DatiEserciziAllenamenti DatoArmover = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,90,40,(j+13));
        DatiEserciziAllenamenti DatoRiposo5br2 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,0,10,(j+14));
        DatiEserciziAllenamenti DatoPlank = new DatiEserciziAllenamenti((int) idAllenamentoBraccia2,46,40,(j+15));
        // INSERISCO TUTTI GLI ESERCIZI PER LE BRACCIA 2
        inserisciDatoEserciziAllenamenti(DatoVSign);
        inserisciDatoEserciziAllenamenti(DatoKSign);
        inserisciDatoEserciziAllenamenti(DatoRiposo0br2);
        inserisciDatoEserciziAllenamenti(DatoISign);
        inserisciDatoEserciziAllenamenti(DatoRiposo1br2);
        inserisciDatoEserciziAllenamenti(DatoDesire);
        inserisciDatoEserciziAllenamenti(DatoRiposo2br2);
        inserisciDatoEserciziAllenamenti(DatoAnanas);
        inserisciDatoEserciziAllenamenti(DatoRiposo3br2);
        inserisciDatoEserciziAllenamenti(DatoPiank);
        inserisciDatoEserciziAllenamenti(DatoPiankWide);
        inserisciDatoEserciziAllenamenti(DatoRiposo4br2);
        inserisciDatoEserciziAllenamenti(DatoArmover);
        inserisciDatoEserciziAllenamenti(DatoRiposo5br2);
        inserisciDatoEserciziAllenamenti(DatoPlank);


        //BRACCIA 3
        i=6;
        desc=context.getString(R.string.allenamento_braccio).toUpperCase()+" "+"3";
        titolo=context.getString(R.string.allenamento_combo_3_titolo)+": "+context.getString(R.string.allenamento_combo_3_desc);
        DatiConfigurazioneAllenamento braccia3 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 3,"bracciabusto_large",0);
        long idAllenamentoBraccia3 = inserisciConfigurazioneAllenamento(braccia3);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // Seventeen steps totalling 600 seconds. The second argument 31 appears twice, at
        // positions 1 and 10, so one value can recur inside a single workout.
        DatiEserciziAllenamenti DatoTSign2 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,31,50,(j+1));
        DatiEserciziAllenamenti DatoRiposo0br3 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,0,10,(j+2));
        DatiEserciziAllenamenti DatoISign2 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,27,50,(j+3));
        DatiEserciziAllenamenti DatoRiposo1br3 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,0,10,(j+4));
        DatiEserciziAllenamenti DatoWSign = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,33,50,(j+5));
        DatiEserciziAllenamenti DatoRiposo2br3 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,0,10,(j+6));
        DatiEserciziAllenamenti DatoKickback = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,40,60,(j+7));
        DatiEserciziAllenamenti DatoKickback2 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,41,60,(j+8));
        DatiEserciziAllenamenti DatoRiposo3br3 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,0,10,(j+9));
        DatiEserciziAllenamenti DatoTSign3 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,31,50,(j+10));
        DatiEserciziAllenamenti DatoRiposo4br3 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,0,10,(j+11));
        DatiEserciziAllenamenti DatoDOPPIA_RAMPA = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,44,60,(j+12));
        DatiEserciziAllenamenti DatoRiposo5br3 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,0,10,(j+13));
        DatiEserciziAllenamenti DatoTripla_rampa = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,45,50,(j+14));
        DatiEserciziAllenamenti DatoQuadrupla_rampa = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,48,50,(j+15));
        DatiEserciziAllenamenti DatoRiposo6br3 = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,0,10,(j+16));
        DatiEserciziAllenamenti DatoHigh_Shears = new DatiEserciziAllenamenti((int) idAllenamentoBraccia3,89,50,(j+17));
        // INSERISCO TUTTI GLI ESERCIZI PER LE BRACCIA 3
        inserisciDatoEserciziAllenamenti(DatoTSign2);
        inserisciDatoEserciziAllenamenti(DatoRiposo0br3);
        inserisciDatoEserciziAllenamenti(DatoISign2);
        inserisciDatoEserciziAllenamenti(DatoRiposo1br3);
        inserisciDatoEserciziAllenamenti(DatoWSign);
        inserisciDatoEserciziAllenamenti(DatoRiposo2br3);
        inserisciDatoEserciziAllenamenti(DatoKickback);
        inserisciDatoEserciziAllenamenti(DatoKickback2);
        inserisciDatoEserciziAllenamenti(DatoRiposo3br3);
        inserisciDatoEserciziAllenamenti(DatoTSign3);
        inserisciDatoEserciziAllenamenti(DatoRiposo4br3);
        inserisciDatoEserciziAllenamenti(DatoDOPPIA_RAMPA);
        inserisciDatoEserciziAllenamenti(DatoRiposo5br3);
        inserisciDatoEserciziAllenamenti(DatoTripla_rampa);
        inserisciDatoEserciziAllenamenti(DatoQuadrupla_rampa);
        inserisciDatoEserciziAllenamenti(DatoRiposo6br3);
        inserisciDatoEserciziAllenamenti(DatoHigh_Shears);




        //ADDOMINALI  1
        i=7;
        desc=context.getString(R.string.allenamento_addominali).toUpperCase()+" "+"1";
        titolo=context.getString(R.string.allenamento_combo_1_titolo)+": "+context.getString(R.string.allenamento_combo_1_desc);
        DatiConfigurazioneAllenamento addominali1 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 1,"addominali_large",0);
        long idAllenamentoAddominali1 = inserisciConfigurazioneAllenamento(addominali1);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // Thirteen steps with the same pattern as the first arm workout: six 30-second entries,
        // six 10-second Riposo rows and a final 60-second entry, 300 seconds.
        DatiEserciziAllenamenti DatoLeg_lift_Combo1 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,57,30,(j+1));
        DatiEserciziAllenamenti DatoRiposo0ad1 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,0,10,(j+2));
        DatiEserciziAllenamenti DatoTwist_leg_lift =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,66,30,(j+3));
        DatiEserciziAllenamenti DatoRiposo1ad1=  new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,0,10,(j+4));
        DatiEserciziAllenamenti DatoLeg_lift_Combo2 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,67,30,(j+5));
        DatiEserciziAllenamenti DatoRiposo2ad1 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,0,10,(j+6));
        DatiEserciziAllenamenti DatoUp_Down_Combo =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,59,30,(j+7));
        DatiEserciziAllenamenti DatoRiposo3ad1=  new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,0,10,(j+8));
        DatiEserciziAllenamenti DatoSide_Crunch_dx  = new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,68,30,(j+9));
        DatiEserciziAllenamenti DatoRiposo4ad1  = new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,0,10,(j+10));
        DatiEserciziAllenamenti DatoCrunch  = new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,49,30,(j+11));
        DatiEserciziAllenamenti DatoRiposo5ad1  = new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,0,10,(j+12));
        DatiEserciziAllenamenti DatoPlank_Combo  = new DatiEserciziAllenamenti((int) idAllenamentoAddominali1,79,60,(j+13));
        // INSERISCO TUTTI GLI ESERCIZI
        inserisciDatoEserciziAllenamenti(DatoLeg_lift_Combo1);
        inserisciDatoEserciziAllenamenti(DatoRiposo0ad1);

        inserisciDatoEserciziAllenamenti(DatoTwist_leg_lift);
        inserisciDatoEserciziAllenamenti(DatoRiposo1ad1);

        inserisciDatoEserciziAllenamenti(DatoLeg_lift_Combo2);
        inserisciDatoEserciziAllenamenti(DatoRiposo2ad1);

        inserisciDatoEserciziAllenamenti(DatoUp_Down_Combo);
        inserisciDatoEserciziAllenamenti(DatoRiposo3ad1);

        inserisciDatoEserciziAllenamenti(DatoSide_Crunch_dx);
        inserisciDatoEserciziAllenamenti(DatoRiposo4ad1);

        inserisciDatoEserciziAllenamenti(DatoCrunch);
        inserisciDatoEserciziAllenamenti(DatoRiposo5ad1);

        inserisciDatoEserciziAllenamenti(DatoPlank_Combo);



        //ADDOMINALI 2
        i=8;
        desc=context.getString(R.string.allenamento_addominali).toUpperCase()+" "+"2";
        titolo=context.getString(R.string.allenamento_combo_2_titolo)+": "+context.getString(R.string.allenamento_combo_2_desc);
        DatiConfigurazioneAllenamento addominali2 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 2,"addominali_large",0);
        long idAllenamentoAddominali2 = inserisciConfigurazioneAllenamento(addominali2);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // Fifteen steps, nine at 40 seconds and six Riposo rows at 10, 420 seconds in total. Two
        // 40-second entries follow each other at positions 1–2 and 10–11.
        DatiEserciziAllenamenti DatoSide_Crunch_sxCombo1 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,51,40,(j+1));
        DatiEserciziAllenamenti DatoCrunch_IICombo2 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,53,40,(j+2));
        DatiEserciziAllenamenti DatoRiposo0ad2 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,0,10,(j+3));
        DatiEserciziAllenamenti DatoBicycle_ICombo3  = new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,56,40,(j+4));
        DatiEserciziAllenamenti DatoRiposo1ad2=  new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,0,10,(j+5));
        DatiEserciziAllenamenti DatoBicycle_IICombo3 = new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,58,40,(j+6));
        DatiEserciziAllenamenti DatoRiposo2ad2 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,0,10,(j+7));
        DatiEserciziAllenamenti DatoDiagonal_CrunchDXCombo4 = new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,62,40,(j+8));
        DatiEserciziAllenamenti DatoRiposo3ad2 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,0,10,(j+9));
        DatiEserciziAllenamenti DatoDiagonal_CrunchSXCombo5 = new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,63,40,(j+10));
        DatiEserciziAllenamenti DatoPlank_JackCombo6 = new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,64,40,(j+11));
        DatiEserciziAllenamenti DatoRiposo4ad2=  new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,0,10,(j+12));
        DatiEserciziAllenamenti DatoUP_DownCombo7 = new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,88,40,(j+13));
        // The variable name skips a number, but its position argument is j+14, continuing the
        // sequence. Positions come only from the j+n values, never from the names.
        DatiEserciziAllenamenti DatoRiposo6ad2=  new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,0,10,(j+14));
        DatiEserciziAllenamenti DatoTWIST_UpDownCombo = new DatiEserciziAllenamenti((int) idAllenamentoAddominali2,65,40,(j+15));
        // INSERISCO TUTTI GLI ESERCIZI
        inserisciDatoEserciziAllenamenti(DatoSide_Crunch_sxCombo1);
        inserisciDatoEserciziAllenamenti(DatoCrunch_IICombo2);
        inserisciDatoEserciziAllenamenti(DatoRiposo0ad2);

        inserisciDatoEserciziAllenamenti(DatoBicycle_ICombo3);
        inserisciDatoEserciziAllenamenti(DatoRiposo1ad2);

        inserisciDatoEserciziAllenamenti(DatoBicycle_IICombo3);
        inserisciDatoEserciziAllenamenti(DatoRiposo2ad2);

        inserisciDatoEserciziAllenamenti(DatoDiagonal_CrunchDXCombo4);
        inserisciDatoEserciziAllenamenti(DatoRiposo3ad2);

        inserisciDatoEserciziAllenamenti(DatoDiagonal_CrunchSXCombo5);
        inserisciDatoEserciziAllenamenti(DatoPlank_JackCombo6);
        inserisciDatoEserciziAllenamenti(DatoRiposo4ad2);

        inserisciDatoEserciziAllenamenti(DatoUP_DownCombo7);
        inserisciDatoEserciziAllenamenti(DatoRiposo6ad2);

        inserisciDatoEserciziAllenamenti(DatoTWIST_UpDownCombo);

        //ADDOMINALI 3
        i=9;
        desc=context.getString(R.string.allenamento_addominali).toUpperCase()+" "+"3";
        titolo=context.getString(R.string.allenamento_combo_3_titolo)+": "+context.getString(R.string.allenamento_combo_3_desc);
        DatiConfigurazioneAllenamento addominali3 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 3,"addominali_large",0);
        long idAllenamentoAddominali3 = inserisciConfigurazioneAllenamento(addominali3);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // Seventeen steps totalling 600 seconds, mixing 50- and 60-second entries with 10-second
        // Riposo rows, the same total as the third arm workout.
        DatiEserciziAllenamenti DatoSCISSORCROSSES =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,50,50,(j+1));
        DatiEserciziAllenamenti DatoRiposo0at3 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,0,10,(j+2));
        DatiEserciziAllenamenti DatoMULTI_FITNESS_CRUNCH =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,52,50,(j+3));
        DatiEserciziAllenamenti DatoRiposo1ad3=  new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,0,10,(j+4));
        DatiEserciziAllenamenti DatoSUSTAINED_CLOCKS  = new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,55,50,(j+5));
        DatiEserciziAllenamenti DatoRiposo2ad3 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,0,10,(j+6));
        DatiEserciziAllenamenti DatoDIAGONAL_CRUNCH_SX = new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,60,60,(j+7));
        DatiEserciziAllenamenti DatoDIAGONAL_CRUNCH_DX = new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,61,60,(j+8));
        DatiEserciziAllenamenti DatoRiposo3ad3 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,0,10,(j+9));
        DatiEserciziAllenamenti DatoSINGLE_LEG_EXTENSION_DX = new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,89,50,(j+10));
        DatiEserciziAllenamenti DatoRiposo4ad3 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,0,10,(j+11));
        DatiEserciziAllenamenti DatoABDOMINAL_I_Y = new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,86,60,(j+12));
        DatiEserciziAllenamenti DatoRiposo5ad3 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,0,10,(j+13));
        DatiEserciziAllenamenti DatoI20_CALF_RAISES = new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,91,50,(j+14));
        DatiEserciziAllenamenti DatoCRUNCH_IS_HP_Combo4 = new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,82,50,(j+15));
        DatiEserciziAllenamenti DatoRiposo6ad3 =  new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,0,10,(j+16));
        DatiEserciziAllenamenti DatoSCISSOR_KICK = new DatiEserciziAllenamenti((int) idAllenamentoAddominali3,64,50,(j+17));
        // INSERISCO TUTTI GLI ESERCIZI
        inserisciDatoEserciziAllenamenti(DatoSCISSORCROSSES);
        inserisciDatoEserciziAllenamenti(DatoRiposo0at3);

        inserisciDatoEserciziAllenamenti(DatoMULTI_FITNESS_CRUNCH);
        inserisciDatoEserciziAllenamenti(DatoRiposo1ad3);

        inserisciDatoEserciziAllenamenti(DatoSUSTAINED_CLOCKS);
        inserisciDatoEserciziAllenamenti(DatoRiposo2ad3);

        inserisciDatoEserciziAllenamenti(DatoDIAGONAL_CRUNCH_SX);
        inserisciDatoEserciziAllenamenti(DatoDIAGONAL_CRUNCH_DX);
        inserisciDatoEserciziAllenamenti(DatoRiposo3ad3);

        inserisciDatoEserciziAllenamenti(DatoSINGLE_LEG_EXTENSION_DX);
        inserisciDatoEserciziAllenamenti(DatoRiposo4ad3);

        inserisciDatoEserciziAllenamenti(DatoABDOMINAL_I_Y);
        inserisciDatoEserciziAllenamenti(DatoRiposo5ad3);

        inserisciDatoEserciziAllenamenti(DatoI20_CALF_RAISES);
        inserisciDatoEserciziAllenamenti(DatoCRUNCH_IS_HP_Combo4);
        inserisciDatoEserciziAllenamenti(DatoRiposo6ad3);

        inserisciDatoEserciziAllenamenti(DatoSCISSOR_KICK);



        //CORPO INTIERO 1
        i=10;
        desc=context.getString(R.string.allenamento_corpo).toUpperCase()+" "+"1";
        titolo=context.getString(R.string.allenamento_combo_1_titolo)+": "+context.getString(R.string.allenamento_combo_1_desc);
        // String.replace swaps every occurrence of "5" in the joined localized title for "10",
        // including one inside a longer number (a "15" would become "110"). The seventeen steps
        // below add up to 600 seconds.
        titolo=titolo.replace("5","10");
        DatiConfigurazioneAllenamento corpo1 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 1,"fitness_large",0);
        long idAllenamentoCorpo1 = inserisciConfigurazioneAllenamento(corpo1);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // Seventeen steps: 50-, 60- and 10-second entries in the order given, accumulating 50, 60,
        // 110 … up to 600 seconds, ten minutes.
        DatiEserciziAllenamenti DatoJUMP_SQUATS = new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,71,50,(j+1));
        DatiEserciziAllenamenti RiposoCJ1 =  new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,0,10,(j+2));
        DatiEserciziAllenamenti DatoLeg_lift_sinistro1  = new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,70,50,(j+3));
        DatiEserciziAllenamenti RiposoCJ2  = new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,0,10,(j+4));
        DatiEserciziAllenamenti DatoUP_DOWN_COMBO = new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,1,50,(j+5));
        DatiEserciziAllenamenti RiposoCJ3=  new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,0,10,(j+6));
        DatiEserciziAllenamenti DatoCRUNCH = new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,14,60,(j+7));
        DatiEserciziAllenamenti DatoPUSHUP_BUMBAT  = new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,64,60,(j+8));
        DatiEserciziAllenamenti RiposoCJ4=  new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,0,10,(j+9));
        DatiEserciziAllenamenti DatoPlank1 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,49,50,(j+10));
        DatiEserciziAllenamenti RiposoCJ5  = new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,0,10,(j+11));
        DatiEserciziAllenamenti DatoPlank_out_1 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,36,60,(j+12));
        DatiEserciziAllenamenti RiposoCJ6=  new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,0,10,(j+13));
        DatiEserciziAllenamenti DatoScissor_Kick  = new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,75,50,(j+14));
        DatiEserciziAllenamenti DatoT_SIGN = new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,79,50,(j+15));
        DatiEserciziAllenamenti RiposoCJ7=  new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,0,10,(j+16));
        DatiEserciziAllenamenti DatoI_SIGN = new DatiEserciziAllenamenti((int) idAllenamentoCorpo1,87,50,(j+17));
        // INSERISCO TUTTI GLI ESERCIZI
        inserisciDatoEserciziAllenamenti(DatoJUMP_SQUATS);
        inserisciDatoEserciziAllenamenti(RiposoCJ1);
        inserisciDatoEserciziAllenamenti(DatoLeg_lift_sinistro1);
        inserisciDatoEserciziAllenamenti(RiposoCJ2);
        inserisciDatoEserciziAllenamenti(DatoUP_DOWN_COMBO);
        inserisciDatoEserciziAllenamenti(RiposoCJ3);
        inserisciDatoEserciziAllenamenti(DatoCRUNCH);
        inserisciDatoEserciziAllenamenti(DatoPUSHUP_BUMBAT);
        inserisciDatoEserciziAllenamenti(RiposoCJ4);
        inserisciDatoEserciziAllenamenti(DatoPlank1);
        inserisciDatoEserciziAllenamenti(RiposoCJ5);
        inserisciDatoEserciziAllenamenti(DatoPlank_out_1);
        inserisciDatoEserciziAllenamenti(RiposoCJ6);
        inserisciDatoEserciziAllenamenti(DatoScissor_Kick);
        inserisciDatoEserciziAllenamenti(DatoT_SIGN);
        inserisciDatoEserciziAllenamenti(RiposoCJ7);
        inserisciDatoEserciziAllenamenti(DatoI_SIGN);



        //CORPO INTIERO 2
        i=11;
        desc=context.getString(R.string.allenamento_corpo).toUpperCase()+" "+"2";
        titolo=context.getString(R.string.allenamento_combo_2_titolo)+": "+context.getString(R.string.allenamento_combo_2_desc);
        // Replaces every "7" in the joined title with "20", with the same all-occurrences
        // behaviour as the replace in the first full-body block. The thirty-six steps below total
        // 1260 seconds.
        titolo=titolo.replace("7","20");
        DatiConfigurazioneAllenamento corpo2 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 2,"fitness_large",0);
        long idAllenamentoCorpo2 = inserisciConfigurazioneAllenamento(corpo2);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // Thirty-six steps, twenty of them non-Riposo, positions 1 to 36. Each pair of consecutive
        // non-Riposo entries, such as positions 1–2 and 4–5, has no Riposo row between them.
        DatiEserciziAllenamenti DatoCorpo2_1 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,26,60,(j+1));
        DatiEserciziAllenamenti DatoCorpo2_2 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,28,50,(j+2));
        DatiEserciziAllenamenti RiposoC2_1 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+3));
        DatiEserciziAllenamenti DatoCorpo2_3 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,40,60,(j+4));
        DatiEserciziAllenamenti DatoCorpo2_4 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,41,60,(j+5));
        DatiEserciziAllenamenti RiposoC2_2 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+6));
        DatiEserciziAllenamenti DatoCorpo2_5 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,8,50,(j+7));
        DatiEserciziAllenamenti RiposoC2_3 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+8));
        DatiEserciziAllenamenti DatoCorpo2_6 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,25,50,(j+9));
        DatiEserciziAllenamenti RiposoC2_4 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+10));
        DatiEserciziAllenamenti DatoCorpo2_7 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,6,50,(j+11));
        DatiEserciziAllenamenti DatoCorpo2_8 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,7,50,(j+12));
        DatiEserciziAllenamenti RiposoC2_5 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+13));
        DatiEserciziAllenamenti DatoCorpo2_9 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,53,60,(j+14));
        DatiEserciziAllenamenti RiposoC2_6 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+15));
        DatiEserciziAllenamenti DatoCorpo2_10 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,54,60,(j+16));
        DatiEserciziAllenamenti RiposoC2_7 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+17));
        DatiEserciziAllenamenti DatoCorpo2_11 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,55,50,(j+18));
        DatiEserciziAllenamenti RiposoC2_8 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+19));
        DatiEserciziAllenamenti DatoCorpo2_12 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,58,50,(j+20));
        DatiEserciziAllenamenti RiposoC2_9 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+21));
        DatiEserciziAllenamenti DatoCorpo2_13 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,37,60,(j+22));
        DatiEserciziAllenamenti RiposoC2_10 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+23));
        DatiEserciziAllenamenti DatoCorpo2_14 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,38,60,(j+24));
        DatiEserciziAllenamenti RiposoC2_11 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+25));
        DatiEserciziAllenamenti DatoCorpo2_15 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,76,50,(j+26));
        DatiEserciziAllenamenti RiposoC2_12 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+27));
        DatiEserciziAllenamenti DatoCorpo2_16 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,90,50,(j+28));
        DatiEserciziAllenamenti RiposoC2_13 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+29));
        DatiEserciziAllenamenti DatoCorpo2_17 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,83,50,(j+30));
        DatiEserciziAllenamenti RiposoC2_14 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+31));
        DatiEserciziAllenamenti DatoCorpo2_18 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,89,60,(j+32));
        DatiEserciziAllenamenti RiposoC2_15 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+33));
        DatiEserciziAllenamenti DatoCorpo2_19 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,78,60,(j+34));
        DatiEserciziAllenamenti RiposoC2_16 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,0,10,(j+35));
        DatiEserciziAllenamenti DatoCorpo2_20 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo2,86,60,(j+36));
        // INSERISCO TUTTI GLI ESERCIZI
        inserisciDatoEserciziAllenamenti(DatoCorpo2_1);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_2);
        inserisciDatoEserciziAllenamenti(RiposoC2_1);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_3);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_4);
        inserisciDatoEserciziAllenamenti(RiposoC2_2);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_5);
        inserisciDatoEserciziAllenamenti(RiposoC2_3);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_6);
        inserisciDatoEserciziAllenamenti(RiposoC2_4);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_7);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_8);
        inserisciDatoEserciziAllenamenti(RiposoC2_5);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_9);
        inserisciDatoEserciziAllenamenti(RiposoC2_6);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_10);
        inserisciDatoEserciziAllenamenti(RiposoC2_7);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_11);
        inserisciDatoEserciziAllenamenti(RiposoC2_8);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_12);
        inserisciDatoEserciziAllenamenti(RiposoC2_9);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_13);
        inserisciDatoEserciziAllenamenti(RiposoC2_10);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_14);
        inserisciDatoEserciziAllenamenti(RiposoC2_11);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_15);
        inserisciDatoEserciziAllenamenti(RiposoC2_12);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_16);
        inserisciDatoEserciziAllenamenti(RiposoC2_13);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_17);
        inserisciDatoEserciziAllenamenti(RiposoC2_14);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_18);
        inserisciDatoEserciziAllenamenti(RiposoC2_15);
        inserisciDatoEserciziAllenamenti(DatoCorpo2_19);
        inserisciDatoEserciziAllenamenti(RiposoC2_16);
        //INSERISCO L'ULTIMO ESERCIZIO
        inserisciDatoEserciziAllenamenti(DatoCorpo2_20);




        //CORPO INTIERO 3
        i=12;
        desc=context.getString(R.string.allenamento_corpo).toUpperCase()+" "+"3";
        titolo=context.getString(R.string.allenamento_combo_3_titolo)+": "+context.getString(R.string.allenamento_combo_3_desc);
        // Replaces every "10" in the joined title with "30". The fifty-five steps below total 1810
        // seconds.
        titolo=titolo.replace("10","30");
        DatiConfigurazioneAllenamento corpo3 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 3,"fitness_large",0);
        long idAllenamentoCorpo3 = inserisciConfigurazioneAllenamento(corpo3);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // Fifty-five steps, thirty non-Riposo and twenty-five Riposo, positions 1 to 55. The
        // second argument 27 occurs at positions 4 and 39, and the second argument 89 at position
        // 43.
        DatiEserciziAllenamenti DatoCorpo3_1 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,32,50,(j+1));
        DatiEserciziAllenamenti RiposoC3_1 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+2));
        DatiEserciziAllenamenti DatoCorpo3_2 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,39,50,(j+3));
        DatiEserciziAllenamenti DatoCorpo3_3 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,27,50,(j+4));
        DatiEserciziAllenamenti RiposoC3_2 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+5));
        DatiEserciziAllenamenti DatoCorpo3_4 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,45,50,(j+6));
        DatiEserciziAllenamenti RiposoC3_3 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+7));
        DatiEserciziAllenamenti DatoCorpo3_5 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,46,50,(j+8));
        DatiEserciziAllenamenti RiposoC3_4 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+9));
        DatiEserciziAllenamenti DatoCorpo3_6 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,48,50,(j+10));
        DatiEserciziAllenamenti RiposoC3_5 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+11));
        DatiEserciziAllenamenti DatoCorpo3_7 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,21,50,(j+12));
        DatiEserciziAllenamenti DatoCorpo3_8 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,22,50,(j+13));
        DatiEserciziAllenamenti RiposoC3_6 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+14));
        DatiEserciziAllenamenti DatoCorpo3_9 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,15,60,(j+15));
        DatiEserciziAllenamenti DatoCorpo3_10 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,16,60,(j+16));
        DatiEserciziAllenamenti RiposoC3_7 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+17));
        DatiEserciziAllenamenti DatoCorpo3_11 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,14,50,(j+18));
        DatiEserciziAllenamenti RiposoC3_8 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+19));
        DatiEserciziAllenamenti DatoCorpo3_12 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,9,50,(j+20));
        DatiEserciziAllenamenti RiposoC3_9 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+21));
        DatiEserciziAllenamenti DatoCorpo3_13 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,57,50,(j+22));
        DatiEserciziAllenamenti RiposoC3_10 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+23));
        DatiEserciziAllenamenti DatoCorpo3_14 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,60,50,(j+24));
        DatiEserciziAllenamenti RiposoC3_11 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+25));
        DatiEserciziAllenamenti DatoCorpo3_15 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,61,50,(j+26));
        DatiEserciziAllenamenti RiposoC3_12 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+27));
        DatiEserciziAllenamenti DatoCorpo3_16 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,63,50,(j+28));
        DatiEserciziAllenamenti RiposoC3_13 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+29));
        DatiEserciziAllenamenti DatoCorpo3_17 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,68,50,(j+30));
        DatiEserciziAllenamenti RiposoC3_14 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+31));
        DatiEserciziAllenamenti DatoCorpo3_18 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,42,60,(j+32));
        DatiEserciziAllenamenti DatoCorpo3_19 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,43,60,(j+33));
        DatiEserciziAllenamenti RiposoC3_15 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+34));
        DatiEserciziAllenamenti DatoCorpo3_20 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,52,50,(j+35));
        DatiEserciziAllenamenti RiposoC3_16 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+36));
        DatiEserciziAllenamenti DatoCorpo3_21 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,44,50,(j+37));
        DatiEserciziAllenamenti RiposoC3_17 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+38));
        DatiEserciziAllenamenti DatoCorpo3_22 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,27,50,(j+39));
        DatiEserciziAllenamenti RiposoC3_18 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+40));
        DatiEserciziAllenamenti DatoCorpo3_23 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,29,50,(j+41));
        DatiEserciziAllenamenti RiposoC3_19 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+42));
        DatiEserciziAllenamenti DatoCorpo3_24 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,89,50,(j+43));
        DatiEserciziAllenamenti RiposoC3_20 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+44));
        DatiEserciziAllenamenti DatoCorpo3_25 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,82,50,(j+45));
        DatiEserciziAllenamenti RiposoC3_21 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+46));
        DatiEserciziAllenamenti DatoCorpo3_26 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,83,50,(j+47));
        DatiEserciziAllenamenti RiposoC3_22 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+48));
        DatiEserciziAllenamenti DatoCorpo3_27 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,78,50,(j+49));
        DatiEserciziAllenamenti RiposoC3_23 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+50));
        DatiEserciziAllenamenti DatoCorpo3_28 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,84,50,(j+51));
        DatiEserciziAllenamenti RiposoC3_24 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+52));
        DatiEserciziAllenamenti DatoCorpo3_29 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,86,60,(j+53));
        DatiEserciziAllenamenti RiposoC3_25 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,0,10,(j+54));
        DatiEserciziAllenamenti DatoCorpo3_30 = new DatiEserciziAllenamenti((int) idAllenamentoCorpo3,94,60,(j+55));
        // INSERISCO TUTTI GLI ESERCIZI
        inserisciDatoEserciziAllenamenti(DatoCorpo3_1);
        inserisciDatoEserciziAllenamenti(RiposoC3_1);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_2);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_3);
        inserisciDatoEserciziAllenamenti(RiposoC3_2);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_4);
        inserisciDatoEserciziAllenamenti(RiposoC3_3);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_5);
        inserisciDatoEserciziAllenamenti(RiposoC3_4);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_6);
        inserisciDatoEserciziAllenamenti(RiposoC3_5);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_7);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_8);
        inserisciDatoEserciziAllenamenti(RiposoC3_6);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_9);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_10);
        inserisciDatoEserciziAllenamenti(RiposoC3_7);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_11);
        inserisciDatoEserciziAllenamenti(RiposoC3_8);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_12);
        inserisciDatoEserciziAllenamenti(RiposoC3_9);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_13);
        inserisciDatoEserciziAllenamenti(RiposoC3_10);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_14);
        inserisciDatoEserciziAllenamenti(RiposoC3_11);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_15);
        inserisciDatoEserciziAllenamenti(RiposoC3_12);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_16);
        inserisciDatoEserciziAllenamenti(RiposoC3_13);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_17);
        inserisciDatoEserciziAllenamenti(RiposoC3_14);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_18);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_19);
        inserisciDatoEserciziAllenamenti(RiposoC3_15);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_20);
        inserisciDatoEserciziAllenamenti(RiposoC3_16);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_21);
        inserisciDatoEserciziAllenamenti(RiposoC3_17);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_22);
        inserisciDatoEserciziAllenamenti(RiposoC3_18);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_23);
        inserisciDatoEserciziAllenamenti(RiposoC3_19);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_24);
        inserisciDatoEserciziAllenamenti(RiposoC3_20);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_25);
        inserisciDatoEserciziAllenamenti(RiposoC3_21);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_26);
        inserisciDatoEserciziAllenamenti(RiposoC3_22);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_27);
        inserisciDatoEserciziAllenamenti(RiposoC3_23);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_28);
        inserisciDatoEserciziAllenamenti(RiposoC3_24);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_29);
        inserisciDatoEserciziAllenamenti(RiposoC3_25);
        inserisciDatoEserciziAllenamenti(DatoCorpo3_30);



        //DIMAGRISCI
        i=13;
        desc=context.getString(R.string.allenamento_dimagrire_titolo).toUpperCase();
        // The text starts with a literal " 10 " including a leading space, and the minutes word is
        // joined directly to the description resource with no separator. The seventeen steps below
        // total 600 seconds.
        titolo=" 10 "+context.getString(R.string.allenamento_minuti)+context.getString(R.string.allenamento_dimagrire_descrizione);
        DatiConfigurazioneAllenamento dimagrisci1 = new DatiConfigurazioneAllenamento((i+1),desc,titolo, 1,"brucia_grassi",0);
        long idAllenamentoDimagrisci1 = inserisciConfigurazioneAllenamento(dimagrisci1);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        j=0;
        // Seventeen steps, positions 1 to 17, accumulating 60, 70, 120 … to 600 seconds. Second
        // arguments such as 96, 14 and 50 also appear in other workouts.
        DatiEserciziAllenamenti DatoI20_WARM_UP = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,96,60,(j+1));
        DatiEserciziAllenamenti RiposoDIM1 =  new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,0,10,(j+2));
        DatiEserciziAllenamenti DatoJUMP_LUNGES  = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,14,50,(j+3));
        DatiEserciziAllenamenti RiposoDIM2  = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,0,10,(j+4));
        DatiEserciziAllenamenti DatoJUMP_STAR = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,50,50,(j+5));
        DatiEserciziAllenamenti RiposoDIM3=  new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,0,10,(j+6));
        DatiEserciziAllenamenti DatoJUMP_SQUATS2 = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,21,60,(j+7));
        DatiEserciziAllenamenti DatoCRUNCH_I  = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,22,60,(j+8));
        DatiEserciziAllenamenti RiposoDIM4=  new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,0,10,(j+9));
        DatiEserciziAllenamenti DatoBIKE_I = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,44,50,(j+10));
        DatiEserciziAllenamenti RiposoDIM5  = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,0,10,(j+11));
        DatiEserciziAllenamenti DatoI_TRICEPS = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,80,50,(j+12));
        DatiEserciziAllenamenti RiposoDIM6=  new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,0,10,(j+13));
        DatiEserciziAllenamenti DatoSIDE_KICKS = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,92,50,(j+14));
        DatiEserciziAllenamenti DatoI_SKATER = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,93,50,(j+15));
        DatiEserciziAllenamenti RiposoDIM7  = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,0,10,(j+16));
        DatiEserciziAllenamenti DatoI_SPRINTER = new DatiEserciziAllenamenti((int) idAllenamentoDimagrisci1,60,50,(j+17));
        // INSERISCO TUTTI GLI ESERCIZI
        inserisciDatoEserciziAllenamenti(DatoI20_WARM_UP);
        inserisciDatoEserciziAllenamenti(RiposoDIM1);
        inserisciDatoEserciziAllenamenti(DatoJUMP_LUNGES);
        inserisciDatoEserciziAllenamenti(RiposoDIM2);
        inserisciDatoEserciziAllenamenti(DatoJUMP_STAR);
        inserisciDatoEserciziAllenamenti(RiposoDIM3);
        inserisciDatoEserciziAllenamenti(DatoJUMP_SQUATS2);
        inserisciDatoEserciziAllenamenti(DatoCRUNCH_I);
        inserisciDatoEserciziAllenamenti(RiposoDIM4);
        inserisciDatoEserciziAllenamenti(DatoBIKE_I);
        inserisciDatoEserciziAllenamenti(RiposoDIM5);
        inserisciDatoEserciziAllenamenti(DatoI_TRICEPS);
        inserisciDatoEserciziAllenamenti(RiposoDIM6);
        inserisciDatoEserciziAllenamenti(DatoSIDE_KICKS);
        inserisciDatoEserciziAllenamenti(DatoI_SKATER);
        inserisciDatoEserciziAllenamenti(RiposoDIM7);
        //ULTIMO ESERCIZIO
        inserisciDatoEserciziAllenamenti(DatoI_SPRINTER);






        //STRECHING 1
        desc=context.getString(R.string.allenamento_streching_eti).toUpperCase();
        // The label is upper-cased for the second argument, and the third gets " - 4 " plus the
        // minutes word. The four steps below are 60 seconds each, 240 seconds in total.
        titolo=context.getString(R.string.allenamento_streching_eti)+" - 4 "+context.getString(R.string.allenamento_minuti);
        // The first argument is a literal 1, the same value the warm-up gets through i+1, and the
        // fourth argument is 4, a value no other seeded configuration uses.
        DatiConfigurazioneAllenamento streching = new DatiConfigurazioneAllenamento(1,desc,titolo, (4),"tappetino_large",0);
        long idAllenamentoStreching = inserisciConfigurazioneAllenamento(streching);
        //CREO L'ALLENAMENTO POI VADO AD AGGIUNGERE I DATI SPECIFICI RELATIVI AGLI ESERCIZI
        int k=0;
        // Positions are k+1, k+3, k+5 and k+7, so they are 1, 3, 5 and 7, leaving a gap of one
        // between neighbours, unlike the consecutive positions of every other seeded workout.
        DatiEserciziAllenamenti SpalleDx = new DatiEserciziAllenamenti((int) idAllenamentoStreching,99,60,(k+1));
        DatiEserciziAllenamenti SpalleSx = new DatiEserciziAllenamenti((int) idAllenamentoStreching,100,60,(k+3));
        DatiEserciziAllenamenti BicepDx = new DatiEserciziAllenamenti((int) idAllenamentoStreching,101,60,(k+5));
        DatiEserciziAllenamenti BicepSx = new DatiEserciziAllenamenti((int) idAllenamentoStreching,102,60,(k+7));
        // INSERISCO TUTTI GLI ESERCIZI PER LO STRECHING
        inserisciDatoEserciziAllenamenti(SpalleDx);
        inserisciDatoEserciziAllenamenti(SpalleSx);
        inserisciDatoEserciziAllenamenti(BicepDx);
        inserisciDatoEserciziAllenamenti(BicepSx);




    }



    /*******************************
     INSERIMENTI DATI
      ******************************/

    //INSERISCO UN NUOVO ESERCIZIO NELLA TABELLA CONFIGURAZIONE
    public long inserisciConfigurazioneAllenamento(DatiConfigurazioneAllenamento datiConfigurazioneAllenamento) {
        // The 0 default is what the caller gets when an exception is caught. It differs from the
        // -1 that SQLiteDatabase.insert itself returns when a row cannot be written.
        long id_return = 0;
        try {
            // Writes through the helper held in the static MainActivity.dbLocale rather than this
            // instance. If that field is null, the NullPointerException is caught and 0 is
            // returned with nothing inserted.
            SQLiteDatabase db = MainActivity.dbLocale.getWritableDatabase();
            ContentValues values = new ContentValues();
            // ContentValues stores a null field as SQL NULL, so a configuration with no short
            // description or title still inserts. A null argument object throws here, which is
            // caught, and 0 is returned.
            values.put(COL_DESCRIZIONE, datiConfigurazioneAllenamento.descrizioneBreve);
            values.put(COL_TITOLO, datiConfigurazioneAllenamento.titolo);
            values.put(COL_ORDINE, datiConfigurazioneAllenamento.ordine);
            values.put(COL_ALLENAMENTO_UTENTE, datiConfigurazioneAllenamento.allenamentoUtente);
            values.put(COL_URL_IMMAGINE, datiConfigurazioneAllenamento.url_immagine);

            // On success this is the new row id, which equals the AUTOINCREMENT COL_ID. The
            // seeding code uses it as the parent key for step rows.
            id_return = db.insert(TABLE_CONFIGURAZIONE_ALLENAMENTO, null, values);
            return id_return;

        } catch (Exception ex) {
        }
        // Reached only after an exception was caught, so it returns the initial 0.
        return id_return;
    }

    //CANCELLAZIONI DATI

    //ELIMINO UN ALLENAMENTO
    public void cancella_DatiAllenamento(String tipo, String dataInizio, String dataFine) {
        // Deletes session rows whose type equals tipo and whose date lies in the inclusive range
        // dataInizio to dataFine. The column is TEXT and the bounds are bound as strings, so the
        // range is compared as text. A null argument matches no rows, because a comparison with
        // NULL is never true in SQL.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from " + TABLE_DATI_ALLENAMENTO + " where " + COL_TIPO + "=?" + " AND " + COL_DATA + ">=?" + " AND " + COL_DATA + " <=?",
                    new Object[]{tipo, dataInizio, dataFine});
        } catch (Exception ex) {
        }

    }

    //ELIMINO UNA CONFIGURAZIONE DI ALLENAMENTO
    public void cancella_ConfigurazioneAllenamento(int id) {
        try {
            // Removes only the configuration row. Its step rows stay until
            // cancella_DatiEserciziAllenamento is called with the same id, since no cascade is
            // declared. An id with no matching row changes nothing and reports nothing.
            SQLiteDatabase db = this.getWritableDatabase();
            //CANCELLO L'ALLENAMENTO DALLA CONFIGURAZIONE
            db.execSQL("delete from " + TABLE_CONFIGURAZIONE_ALLENAMENTO + " where " + COL_ID + "=" + id);
        } catch (Exception ex) {
        }

    }

    //CANCELLO GLI ESERCIZI DI UN ALLENAMENTO
    public void cancella_DatiEserciziAllenamento(int Id_allenamento) {
        // The id_allenamento column is declared TEXT. In this comparison SQLite applies text
        // affinity to the integer literal, so rows whose value was stored from the same integer
        // match. A workout with no steps simply deletes nothing.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            //CANCELLO LA RELATIVE ISTRUZIONI NELL'ALLENAMENTO
            db.execSQL("delete from " + TABLE_DATI_ESERCIZI_ALLENAMENTO + " where " + COL_ID_ALLENAMENTO + "=" + Id_allenamento);
        } catch (Exception ex) {
        }

    }

    //INSERISCO UN ESERCIZIO ALL'INTERNO DI UN ALLENAMENTO
    public long inserisciDatoEserciziAllenamenti(DatiEserciziAllenamenti DatiEserciziAllenamenti) {
        // Follows the same return convention as inserisciConfigurazioneAllenamento: the new id, -1
        // from a failed insert, or 0 after a caught exception, including a null
        // MainActivity.dbLocale.
        long id_return = 0;
        try {
            SQLiteDatabase db = MainActivity.dbLocale.getWritableDatabase();
            ContentValues values = new ContentValues();
            // There is no check that the parent configuration exists. Any id, including the -1 or
            // 0 left by a failed parent insert, is stored as given.
            values.put(COL_ID_ALLENAMENTO, DatiEserciziAllenamenti.Id_allenamento);
            values.put(COL_ID_ESERCIZIO, DatiEserciziAllenamenti.Id_esercizio);
            values.put(COL_NUM_SECONDI, DatiEserciziAllenamenti.num_secondi);
            values.put(COL_ORDINE, DatiEserciziAllenamenti.ordine);
            // The seeding code ignores this return value, so a failed step insert does not stop
            // the steps after it.
            id_return = db.insert(TABLE_DATI_ESERCIZI_ALLENAMENTO, null, values);
            return id_return;

        } catch (Exception ex) {
        }
        return id_return;
    }





    //INSERISCO I DATI DI UN ALLENAMENTO COMPLETO DI TUTTI I DATI PI DETTAGLIO
    public long inserisciDatoAllenamento(DatiAllenamento DatiAllenamento, StatisticheAllenamento statisticheAllenamento) {
        // Returns the new row id, -1 when SQLiteDatabase.insert fails, or 0 after a caught
        // exception.
        long id_return = 0;
        try {
            // Uses MainActivity.dbLocale like the other inserts, while the matching deletes go
            // through this helper.
            SQLiteDatabase db = MainActivity.dbLocale.getWritableDatabase();
            ContentValues values = new ContentValues();
            // A null DatiAllenamento or statisticheAllenamento makes a field access throw before
            // insert is reached. The exception is caught, 0 is returned and no row is written.
            values.put(COL_DATA, DatiAllenamento.Data);
            values.put(COL_NUMESERCIZI, DatiAllenamento.NumEsercizi);
            values.put(COL_DURATA, DatiAllenamento.Durata);
            values.put(COL_TIPO, DatiAllenamento.tipo);
            // The spare columns are written as empty strings, matching the fitness insert, so rows
            // from either table never carry NULL there.
            values.put(COL_ALTRO_1, "");
            values.put(COL_ALTRO_2, "");
            values.put(COL_ALTRO_3, "");
            // The seven per-area counters come only from the statistics object. Nothing here
            // checks that they add up to COL_DURATA.
            values.put(COL_SEC_ADDOMINALI, statisticheAllenamento.secondiAddominali);
            values.put(COL_SEC_BRACCIA, statisticheAllenamento.secondiBraccia);
            values.put(COL_SEC_BUSTO, statisticheAllenamento.secondiBusto);
            values.put(COL_SEC_GAMBEGLUTEI, statisticheAllenamento.secondiGambeGlutei);
            values.put(COL_SEC_RISCALDAMENTO, statisticheAllenamento.secondiRiscaldamento);
            values.put(COL_SEC_SCHIENASPALLE, statisticheAllenamento.secondiSchienaSpalle);
            values.put(COL_SEC_STRECHING, statisticheAllenamento.secondiStreching);
            id_return = db.insert(TABLE_DATI_ALLENAMENTO, null, values);
            return id_return;

        } catch (Exception ex) {
        }
        return id_return;
    }

    //ELIMINO I DATI DELLA TABELLA ALLENAMENTI ESEGUITI
    public void cancella_DatiAllenamento() {
        // Empties the whole session table, unlike the three-argument overload, which limits the
        // delete by type and date range. AUTOINCREMENT ids are not reset by this delete.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from " + TABLE_DATI_ALLENAMENTO);
        } catch (Exception ex) {
        }

    }

    /**
     * Rewrites valore for the row with this id. valore is bound as a parameter and the numeric id
     * is concatenated into the statement. If no row has the id, nothing changes and nothing
     * reports it.
     */
    public void aggiornaDatoFitness(long id, String valore)
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("UPDATE " + TABLE_DATI_FITNESS + " SET "+COL_VALORE+"=? WHERE "+COL_ID+" ="+String.valueOf(id), new Object[]{valore});
        }
        catch(Exception ex)
        {
        }
    }

    //INSERISCO DATI FITNESS
    public long inserisciDatoFitness(DatiFitness DatiFitness) {
        // 0 is returned both after a caught exception and after the update path, so the return
        // value cannot tell an update apart from a failure.
        long id_return =0;
        try {
            // The insert path writes through MainActivity.dbLocale, while the update path calls
            // aggiornaDatoFitness, which uses this instance.
            SQLiteDatabase db = MainActivity.dbLocale.getWritableDatabase();
            ContentValues values = new ContentValues();
            //CONTROLLO SE SE PRESENTE NEL DATA BASE
            if
                    (
                    (DatiFitness.id ==0 && DatiFitness.tipo.equals("peso")) ||
                            DatiFitness.tipo.equals("acqua")  ||
                            DatiFitness.tipo.equals("achievement")  ||
                            DatiFitness.tipo.equals("sfida")
                    )
                    {
                    // The insert path is taken for type "peso" only when id is 0, and for "acqua",
                    // "achievement" and "sfida" whatever the id; the match is case-sensitive. For
                    // example, a "peso" record with id 12 rewrites valore of row 12, while an
                    // "acqua" record with id 12 adds a new row. Any other type goes to the update
                    // path. A null tipo throws during the test, which is caught, and 0 is
                    // returned.
                    values.put(COL_DATA, DatiFitness.Data);
                    values.put(COL_VALORE, DatiFitness.valore);
                    values.put(COL_TIPO, DatiFitness.tipo);
                    values.put(COL_ALTRO_1, "");
                    values.put(COL_ALTRO_2, "");
                    values.put(COL_ALTRO_3, "");
                    id_return = db.insert(TABLE_DATI_FITNESS, null, values);
                    return id_return;
                    }
            else
            {
                //AGGIORNO IL DATO NEL DATA BASE
                aggiornaDatoFitness(DatiFitness.id, DatiFitness.valore);

            }

        } catch (Exception ex) {
        }
        // Reached after the update path or after a caught exception; in both cases the return
        // value is 0.
        return id_return;
    }

    /**
     * Builds the year digits followed by a two-digit month and a two-digit day with no separators.
     * For example, month 3 and day 7 contribute "03" then "07". Joda's monthOfYear is 1-based. The
     * year is not padded, so equal-length text, and hence textual order matching calendar order,
     * holds for four-digit years. A null argument throws NullPointerException, which is not caught
     * here.
     */
    public static String convertiDateTime_ToString(DateTime d)
    {
        String dataReturn = String.valueOf(d.getYear()) + String.format("%02d", (d.monthOfYear().get())) + String.format("%02d", (d.dayOfMonth().get()));
        return dataReturn;
    }



    /**
     * Needs the song table from creaTabellaCanzone; without it the insert fails and -1 is
     * returned. It writes through MainActivity.dbLocale like the other inserts.
     */
    public long inserisciDatiCanzone(DatiCanzone DatiCanzone) {
        long id_return =0;
        try {
            SQLiteDatabase db = MainActivity.dbLocale.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COL_TITOLO,DatiCanzone.titolo);
            values.put(COL_DESCRIZIONE,DatiCanzone.descrizioneBreve);
            values.put(COL_PREFERITA,DatiCanzone.preferita);
            values.put(COL_NUMERO,DatiCanzone.numero);
            values.put(COL_URL_IMMAGINE,DatiCanzone.url_immagine);
            // No uniqueness constraint exists on numero, so inserting the same song number twice
            // produces two rows.
            id_return = db.insert(TABLE_DATI_CANZONE, null, values);
            return id_return;

        } catch (Exception ex) {
        }
        return id_return;
    }

    /**
     * Sets preferita on every row whose numero matches. If creaDatiCanzone ran twice, both
     * duplicate rows change together. A numero with no row updates nothing, and nothing reports
     * it.
     */
    public void updateCanzonePreferita(int numero, int preferita)
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("UPDATE " + TABLE_DATI_CANZONE + " SET "+COL_PREFERITA+"="+String.valueOf(preferita)+" WHERE "+COL_NUMERO+" ="+String.valueOf(numero));
        }
        catch(Exception ex)
        {
        }
    }



    public void creaDatiCanzone()
    {
        // Seeds song numbers 1 through Parametri.NUM_CANZONI_DISPONIBILI() inclusive; a count of 0
        // or less inserts nothing. The bound is called again on each iteration because it sits in
        // the loop condition. There is no check for existing rows, so a repeat call duplicates
        // every song.
        for (int i=1; i<(Parametri.NUM_CANZONI_DISPONIBILI()+1); i++)
        {
            Canzone song = new Canzone(i);
            // The loop index is passed in first and fifth position, 0 in fourth, and the image
            // comes from Canzone's small-image field rather than any other image field.
            DatiCanzone datoCanzone = new DatiCanzone(i, song.titolo, song.descrizioneBreve,0,i, song.url_immagine_piccola);
            // Each result is ignored, so a failed insert for one song does not stop the songs
            // after it.
            inserisciDatiCanzone(datoCanzone);
        }


    }

    //ELIMINO I DATI DELLA TABELLA FITNESS
    public void cancella_DatiFitness() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Empties the fitness table, including records of every type. Later AUTOINCREMENT ids
            // continue past the deleted ones.
            db.execSQL("delete from " + TABLE_DATI_FITNESS);
        } catch (Exception ex) {
        }

    }

    //ELIMINO I DATI DELLA TABELLA CONFIGURAZIONI ALLENAMENTO
    public void cancella_DatiConfigurazione() {
        // Both deletes share one try with no transaction. If the first throws, the step rows are
        // left; if the second throws, the configurations are already gone. AUTOINCREMENT does not
        // restart after deletion: if the 15 seeded configurations had ids 1 to 15, reseeding gives
        // them 16 to 30.
        try {

            // Uses this instance, while the seeding inserts that would refill both tables go
            // through MainActivity.dbLocale.
            SQLiteDatabase db = this.getWritableDatabase();

            //CANCELLO LA CONFIGURAZIONE PREDEFINITA
            db.execSQL("delete from " + TABLE_CONFIGURAZIONE_ALLENAMENTO);

            //CANCELLO LA RELATIVE ISTRUZIONI NELL'ALLENAMENTO
            db.execSQL("delete from " + TABLE_DATI_ESERCIZI_ALLENAMENTO);

        } catch (Exception ex) {
        }

    }


}
