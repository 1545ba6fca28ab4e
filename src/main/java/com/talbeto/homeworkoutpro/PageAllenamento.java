/*
 * Runs one workout session on screen. It loads the exercise list, then takes each exercise through
 * a rest phase, a spoken announcement, a short start countdown and a timed exercise phase, until
 * the list ends and a results dialog appears. Control passes from inizializzaTimerStart to
 * runnableDroideParla, which polls the speech engine, then to countDownTimer_START, then to
 * inizializzaEsercizio and inizializzaTimer, and back to inizializzaTimerStart with the next
 * index. Shared state is allenamento.esercizioInCorso, the two timers with their started flags,
 * fasepausa, and the digits in txtStart and txtTimer, which the countdowns read back each second.
 * Menu taps, pause and lifecycle callbacks cancel or restart this chain through resettaProcessi
 * and cambiaEsercizio.
 */
package com.talbeto.homeworkoutpro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talbeto.homeworkoutpro.model.droid.Allenamento;
import com.talbeto.homeworkoutpro.model.droid.DataBaseBOT;
import com.talbeto.homeworkoutpro.model.droid.DatiAllenamento;
import com.talbeto.homeworkoutpro.model.droid.DatiCanzone;
import com.talbeto.homeworkoutpro.model.droid.DatiFitness;
import com.talbeto.homeworkoutpro.model.droid.Parametri;
import com.talbeto.homeworkoutpro.model.droid.Sfida;
import com.talbeto.homeworkoutpro.model.droid.StatisticheAllenamento;
import com.talbeto.homeworkoutpro.model.droid.Utility;
import com.talbeto.homeworkoutpro.model.droid.configurazioneAllenamento;
import com.talbeto.homeworkoutpro.model.droid.configurazioneEsercizio;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTime;

import pl.droidsonroids.gif.GifTextView;

/**
 * Expects the launching intent to carry Integer extras named id_allenamento, step_sfida and
 * tipo_musica. The background track, the whistle player and the speech engine are owned here and
 * are stopped, released or shut down in the lifecycle callbacks.
 */
public class PageAllenamento extends AppCompatActivity {

    /**
     * Rebuilt on each onResume and shut down in onPause, onStop and onDestroy. Every spoken cue
     * uses QUEUE_FLUSH, so a new phrase cuts off the one before it.
     */
    TextToSpeech tts;
    TextView txtNumEsercizio;
    TextView txtRipetizioni;
    public Context context;
    TextView txtTimer;
    TextView txtTitoloProssimoEsercizio;
    TextView lblProssimoEsercizio;
    TextView txtTitolo;
    TextView txtStart;
    TextView lblNumEsercizio;
    TextView lblRipetizioni;
    TextView lblTimer;
    GifTextView imgEsercizio;
    Menu menuPage;
    GifTextView imgProssimoEsercizio;
    LinearLayout  PannelloEsercizio;
    LinearLayout  PannelloProssimoEsercizio;
    LinearLayout  gridStartRiposo;
    /**
     * Current background track, replaced by a new player each time a track completes; it stays
     * null when tipoMusica is 0.
     */
    MediaPlayer mpSoundtrack;

    Allenamento allenamento;
    configurazioneAllenamento ca;
    /**
     * 0 turns music off; 2 is passed as true to DatiCanzone.getDatiCanzoni, and any other non-zero
     * value is passed as false.
     */
    int tipoMusica;
    /**
     * Index into the challenge's list of workouts, read only when id_allenamento is -999.
     */
    int step_sfida;
    int id_allenamento;
    /**
     * Set by visualizzaFineAllenamento. Once true, a finished track doesn't start another, and
     * pausing no longer removes the announcement callback.
     */
    Boolean allenamentoCompletato=false;
    /**
     * Screen size in pixels, read once in onCreate; adattaLinerLayout sizes the panels from it.
     */
    public int widthDisplay;
    public int heightDisplay;

    public int numSecondiAggiornaRipetizioni=0;

    /**
     * Start countdown run before each exercise. It is null until the first countdown is built, and
     * resettaProcessi tolerates that by catching the exception thrown by cancel.
     */
    private CountDownTimer countDownTimer_START;
    private long startTime_START;

    /**
     * True while the start countdown runs; pausaAllenamento checks it first to decide which timer
     * to stop.
     */
    private boolean timerHasStarted_START = false;

    private final long interval_START = 1 * 1000;

    // TIMER ESERCIZIO
    private CountDownTimer countDownTimer;

    /**
     * True while the exercise timer runs; cleared on finish, on pause and on reset.
     */
    private boolean timerHasStarted = false;

    private final long interval = 1 * 1000;
    private long startTime;
    /**
     * Set to the current exercise's duration in seconds, but the running timer takes durata
     * straight from the list.
     */
    public int TEMPO_TIMER=30;

    /**
     * Length in seconds of the start countdown that follows the announcement; reset to 3 in
     * onCreate and in inizializzoAllenamento.
     */
    public static int TEMPO_TIMER_START=3;
    /**
     * Callback that waits for the announcement to end. It is kept in a field so that pause and
     * reset can remove it from handlerDroideParla.
     */
    Runnable runnableDroideParla;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity, which is the main thread.
     */
    Handler handlerDroideParla = new Handler() ;


    boolean usaMusica = true;
    /**
     * Whistle player for the current exercise. It releases itself on completion, so a later stop
     * in resettaProcessi can throw, and that is caught.
     */
    MediaPlayer mp;

    /**
     * 0 means running, 1 means the start countdown or its announcement is paused, and 2 means the
     * exercise timer is paused.
     */
    int fasepausa = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_allenamento);

        context = this;
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        widthDisplay = point.x;
        heightDisplay = point.y;

        ActionBar actionbar = getSupportActionBar();
        actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionbar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actionbar.setTitle(Html.fromHtml("<font color=\"2131034124\"></font>"));

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Unboxing needs each of the three extras to be present as an Integer; a missing one
        // yields null, and the unboxing throws.
        id_allenamento = (Integer) getIntent().getSerializableExtra("id_allenamento");
        step_sfida = (Integer) getIntent().getSerializableExtra("step_sfida");
        tipoMusica = (Integer) getIntent().getSerializableExtra("tipo_musica");

        lblNumEsercizio =  findViewById(R.id.lblNumEsercizio);
        lblRipetizioni =  findViewById(R.id.lblRipetizioni);
        lblTimer =  findViewById(R.id.lblTimer);
        txtNumEsercizio =  findViewById(R.id.txtNumEsercizio);
        txtRipetizioni =  findViewById(R.id.txtRipetizioni);
        txtTimer =  findViewById(R.id.txtTimer);
        txtTitolo =  findViewById(R.id.txtTitolo);
        gridStartRiposo =  findViewById(R.id.gridStartRiposo);
        txtStart =  findViewById(R.id.txtStart);

        PannelloEsercizio =  findViewById(R.id.PannelloEsercizio);
        imgEsercizio = findViewById(R.id.imgEsercizio);

        PannelloProssimoEsercizio =  findViewById(R.id.PannelloProssimoEsercizio);
        txtTitoloProssimoEsercizio =  findViewById(R.id.txtTitoloProssimoEsercizio);
        lblProssimoEsercizio =  findViewById(R.id.lblProssimoEsercizio);
        imgProssimoEsercizio = findViewById(R.id.imgProssimoEsercizio);
        LinearLayout PannelloImmagineProssimoEsercizio = findViewById(R.id.contenitoreImgProssimoEsercizio);
        // Sizes the next-exercise image box to a third of dimMax in both directions, for example
        // 360 x 360 pixels on a 1080-wide portrait screen.
        adattaLinerLayout(PannelloImmagineProssimoEsercizio,3,3);
        // Must run before the next line, which reads allenamento, and before the menu is prepared,
        // which iterates its exercises.
        inizializzoAllenamento();

        TEMPO_TIMER = allenamento.listaEsercizi.get(allenamento.esercizioInCorso).durata;
        TEMPO_TIMER_START = 3;
        // Keeps the display from sleeping while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        inizializzaCanzone();

        // The speech engine must exist before inizializzaTimerStart, whose first step speaks the
        // announcement. The engine binds asynchronously, so that first phrase can be issued before
        // onInit has run.
        inizializzaTTS();

        inizializzaTimerStart();
    }

    /**
     * Picks a track from the DatiCanzone list at the index returned by Utility.getNumero, and
     * resolves the raw resource named soundtrack_ followed by that track's numero. It plays the
     * track once at 40% volume on both channels; the completion listener chains the next pick, so
     * music continues track by track.
     */
    public void inizializzaCanzone()
    {
        if(tipoMusica!=0)
        {
            ArrayList<DatiCanzone> lista = DatiCanzone.getDatiCanzoni(tipoMusica==2);

            int num = Utility.getNumero(0, lista.size());
            int indiceSuonoSelezionato = lista.get(num).numero;

            int soundRes = Utility.getSuonoDaChiaveRisorsaFile("soundtrack_"+ String.valueOf(indiceSuonoSelezionato), context);
            mpSoundtrack = MediaPlayer.create(context,soundRes);
            mpSoundtrack.setVolume(0.4f, 0.4f);
            mpSoundtrack.setLooping(false);
            mpSoundtrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    // This parameter shadows the whistle field mp. The call releases the finished
                    // soundtrack player, and the call below replaces mpSoundtrack with a new one.
                    mp.release();

                    // a fine brano ne parte un altro finché l'allenamento non è concluso
                    if(!allenamentoCompletato) {
                        inizializzaCanzone();
                    }
                }
            });
            mpSoundtrack.start();
        }
    }


    /**
     * Sizes a panel from dimMax, which is the display width in portrait or
     * MainActivity.heightDisplay when the width is the larger side. Each side is dimMax divided by
     * its divisor, truncated to int. A divisor below 1 makes that side larger than dimMax: with
     * dimMax 1080, divisors 1.2 and 0.96 give 900 high by 1125 wide. The params are changed in
     * place, so requestLayout is needed.
     */
    public void adattaLinerLayout(LinearLayout pannello,double divisoreAltezza,double divisoreLarghezza)
    {
        double dimMax=widthDisplay;
        if(widthDisplay>heightDisplay)
            dimMax=MainActivity.heightDisplay;



        pannello.getLayoutParams().width = (int) (dimMax/divisoreLarghezza);
        pannello.getLayoutParams().height = (int) (dimMax/divisoreAltezza);
        pannello.requestLayout();
    }

    /**
     * An id of -999 selects a challenge, and the workout is then entry step_sfida of the Sfida
     * built for MainActivity.tipoAllenamentoSelezionato. Any other id loads that configuration
     * directly.
     */
    public void inizializzoAllenamento()
    {


        if (id_allenamento != -999) {
            ca = new configurazioneAllenamento(this.id_allenamento, context);
        }else{
            Sfida s =  new Sfida(MainActivity.tipoAllenamentoSelezionato,context);
            ca=s.listaAllenamenti.get(step_sfida);
        }
        // Adds up all exercise durations in seconds, then converts to whole minutes by integer
        // division: 10 exercises of 30 s give 300 / 60 = 5, and 90 s in all give 1.
        int durata=0;
        for(configurazioneEsercizio c : ca.listaEsercizi)
            durata+=c.durata;

        durata /= 60;

        allenamento = new Allenamento(durata,false,ca.listaEsercizi,ca.tipo);

        TEMPO_TIMER = allenamento.listaEsercizi.get(allenamento.esercizioInCorso).durata;
        TEMPO_TIMER_START = 3;
    }

    /**
     * Reads the language code from settings and builds a new engine whose onInit picks the voice.
     * it, ja, fr, ko and de get their own locale. es and pt get theirs only when
     * Parametri.Android_TTS_es_pt() returns 1, and otherwise the device default. The listed zh,
     * ru, ar, pl and tr codes use the device default, and any other code uses English.
     */
    public void inizializzaTTS()
    {
        String id_cultura = appSettings.getset_stringa(context,appSettings.IDCultura_KeyName,appSettings.IDCultura_Default,false,"");
        // onCreate and onResume both build an engine: the one before is shut down first.
        if (tts != null)
            tts.shutdown();
        tts=new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if (status == TextToSpeech.SUCCESS) {

                    int result = 0;

                    switch (id_cultura) {

                        case "it":
                            result = tts.setLanguage(Locale.ITALIAN);
                            break;

                        case "ja":
                            result = tts.setLanguage(Locale.JAPANESE);
                            break;

                        case "fr":
                            result = tts.setLanguage(Locale.FRENCH);
                            break;
                        case "ko":
                            result = tts.setLanguage(Locale.KOREAN);
                            break;
                        case "de":
                            result = tts.setLanguage(Locale.GERMAN);
                            break;

                        case "es":  //spagnolo
                            if(Parametri.Android_TTS_es_pt()==1)
                                result = tts.setLanguage(new Locale("es"));
                            else
                            result = tts.setLanguage(Locale.getDefault());
                            break;

                        case "pt":
                            if(Parametri.Android_TTS_es_pt()==1)
                                result = tts.setLanguage(new Locale("pt"));
                            else
                                result = tts.setLanguage(Locale.getDefault());
                            break;

                        case "zh-rSG": //cinese in alfabeto semplificato
                        case "zh-rTW":
                            result = tts.setLanguage(Locale.getDefault());
                            break;

                        case "ru":  //russo
                            result = tts.setLanguage(Locale.getDefault());
                            break;

                        case "ar": //arabo
                            result = tts.setLanguage(Locale.getDefault());
                            break;
                        case "zh": //cinese
                            result = tts.setLanguage(Locale.getDefault());
                            break;
                        case "pl": //polacco
                            result = tts.setLanguage(Locale.getDefault());
                            break;
                        case "tr":  //turco
                            result = tts.setLanguage(Locale.getDefault());
                            break;
                        default:
                            result = tts.setLanguage(Locale.ENGLISH);
                            break;
                    }
                    // A missing or unsupported language is only logged; nothing else is done.
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("error", "This Language is not supported");
                    }

                } else if (status == TextToSpeech.ERROR_NOT_INSTALLED_YET) {
                    // When voice data isn't installed yet, the system screen for installing it is
                    // opened.
                    Intent ttsIntent = new Intent();
                    ttsIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    startActivity(ttsIntent);
                } else {
                    Log.e("error", "Initilization Failed!");
                }

            }


        });
    }

    /**
     * Adds one item per exercise, with item id and order equal to its list index. This runs each
     * time the menu is prepared, so findItem skips indexes already present and no title is added
     * twice. Inflated actions carry resource ids rather than small numbers, so the two sets don't
     * collide.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        for(int i=0;i<allenamento.listaEsercizi.size();i++)
        {
            String nome = allenamento.listaEsercizi.get(i).titolo;

            if(menu.findItem(i) == null)
                menu.add(Menu.NONE, i, i, nome);

        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuPage  = menu;
        // Stored in menuPage, which pausaAllenamento and cambiaEsercizio later search for the
        // pause item.
        getMenuInflater().inflate(R.menu.menu_page_allenamento, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Exercise entries are told apart from the four inflated actions by their id; the id < 100
        // bound means only exercise indexes 0 to 99 are handled here.
        if (id != R.id.action_previous && id != R.id.action_next && id != R.id.action_home && id != R.id.action_pausa && id < 100) {
            //voci degli esercizi: l'id è l'indice dell'esercizio
            allenamento.esercizioInCorso = id ;
            cambiaEsercizio();

        }

        if (id == R.id.action_previous) {
            //tap su freccia sinistra
            allenamento.esercizioInCorso = allenamento.esercizioInCorso-1;
            // Stepping back from index 0 stays on 0 and restarts that exercise's countdown.
            if( allenamento.esercizioInCorso < 0)
                allenamento.esercizioInCorso = 0 ;

            cambiaEsercizio();
        }

        if (id == R.id.action_next) {
            //tap su freccia destra
            this.allenamento.esercizioInCorso=this.allenamento.esercizioInCorso+1;
            // After the increment, an index equal to the size means the last exercise was passed.
            // With 5 exercises, next from index 4 gives 5, and 6 > 5, so the index is set back to
            // 4 and the end screen is shown.
            if(allenamento.esercizioInCorso+1 > allenamento.listaEsercizi.size()) {
                allenamento.esercizioInCorso = allenamento.listaEsercizi.size()-1 ;
                visualizzaFineAllenamento();
            }else
            {
                cambiaEsercizio();
            }
        }

        if (id == R.id.action_home) {
            //tap su home
            resettaProcessi();
            vaiAllaHome();
        }

        if (id == R.id.action_pausa) {
            pausaAllenamento();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles pause using fasepausa. Pausing swaps the icon to play, pauses the music and stops
     * whichever phase is active. Resuming rebuilds the stopped timer from the digits left on
     * screen, because a CountDownTimer can't be resumed. Requires menuPage, which
     * onCreateOptionsMenu sets.
     */
    private void pausaAllenamento()
    {
        MenuItem item = menuPage.findItem(R.id.action_pausa);

        if(fasepausa == 0)
        {
            item.setIcon(R.drawable.ico_play);

            if(usaMusica && mpSoundtrack != null)
                mpSoundtrack.pause();

            txtTitolo.setText(context.getString(R.string.alleanamenti_pausa).toUpperCase());

            // Only one timer is expected to be running. The start countdown is checked first, so
            // fasepausa records which of the two must be resumed: 1 for the start countdown, also
            // while the announcement before it still plays, 2 for the exercise timer.
            if(timerHasStarted_START) {
                timerHasStarted_START = false;
                fasepausa = 1;
                countDownTimer_START.cancel();
            }

            else if(timerHasStarted) {
                timerHasStarted = false;
                fasepausa = 2;
                countDownTimer.cancel();
                // While paused, the exercise panel shows url_immagine_piccola; resuming puts
                // url_immagini back.
                imgEsercizio.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(allenamento.listaEsercizi.get(allenamento.esercizioInCorso).url_immagine_piccola, context));
            }
            else if(!allenamentoCompletato) {
                fasepausa = 1;
                // Pausing during the announcement drops the polling callback. txtStart still shows
                // 03 from inizializzaTimerStart, so resuming runs a three-second countdown without
                // waiting for speech.
                handlerDroideParla.removeCallbacks(runnableDroideParla);
            }
        }
        else
        {
            item.setIcon(R.drawable.ico_pause);
            String nome =this.allenamento.listaEsercizi.get(allenamento.esercizioInCorso).titolo;
            txtTitolo.setText(nome.toUpperCase());

            if(usaMusica && mpSoundtrack != null)
                mpSoundtrack.start();

            if(fasepausa == 1 )
            {
                fasepausa = 0;

                if(mpSoundtrack != null)
                    mpSoundtrack.start();

                timerHasStarted_START=true;
                // Restarts the start countdown from the seconds shown; for example, 02 parses to 2
                // and gives a two-second countdown.
                riprendiTimerStart(Integer.parseInt(txtStart.getText().toString()));
            }
            else if(fasepausa == 2)
            {
                fasepausa = 0;
                imgEsercizio.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(allenamento.listaEsercizi.get(allenamento.esercizioInCorso).url_immagini, context));
                // A new exercise timer runs for the seconds left in txtTimer, so the exercise
                // continues from where it stopped.
                inizializzaTimer(Integer.parseInt(txtTimer.getText().toString()));
            }

        }
    }

    /**
     * Jumps to allenamento.esercizioInCorso, which the caller has already set. It stops
     * everything, updates the counter, clears any pause, and restarts from the rest phase, or
     * shows the end when the index is past the list.
     */
    private void cambiaEsercizio(){


        resettaProcessi();//resetta timer, tts e fischietto
        txtNumEsercizio.setText(String.valueOf(allenamento.esercizioInCorso+1) + "/" + String.valueOf(allenamento.listaEsercizi.size()));

        // Without this, a jump made while paused would leave fasepausa set and the play icon
        // shown, and the next pause tap would resume instead of pausing.
        if(fasepausa != 0)
        {
            MenuItem item = menuPage.findItem(R.id.action_pausa);
            item.setIcon(R.drawable.ico_pause);
            fasepausa = 0;
            if(usaMusica && mpSoundtrack != null)
                mpSoundtrack.start();
        }

        if(allenamento.esercizioInCorso+1 <= allenamento.listaEsercizi.size())
        {
            inizializzaTimerStart();

        }else
        {
            visualizzaFineAllenamento();
        }
    }

    /**
     * Stops the music and marks the workout finished, so the completion listener starts no new
     * track. It then hides all three panels, speaks the completion title and opens the results
     * dialog.
     */
    private void visualizzaFineAllenamento(){

        if(usaMusica &&  mpSoundtrack!=null)
            mpSoundtrack.stop();

        allenamentoCompletato=true;

        gridStartRiposo.setVisibility(View.GONE);
        PannelloProssimoEsercizio.setVisibility(View.GONE);
        PannelloEsercizio.setVisibility(View.GONE);

        // The reset has to come before speak, because resettaProcessi stops the engine while it is
        // talking and would cut the completion phrase.
        resettaProcessi();

        String msg =context.getString(R.string.alleanamenti_completato_titolo);

        txtTitolo.setText(msg);

        tts.speak(msg, TextToSpeech.QUEUE_FLUSH, null);

        vaiAiPunteggi();

    }
    /**
     * Same countdown as the one built in inizializzaTimerStart, but it starts from sec and doesn't
     * wait for speech; it is called only when resuming from pause.
     */
    private void riprendiTimerStart(int sec)
    {

        txtStart.setText(Integer.toString(sec));

        this.startTime_START = sec*1000;

        countDownTimer_START = new CountDownTimer(this.startTime_START, this.interval_START) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Each tick decrements the number on screen instead of using millisUntilFinished,
                // so the displayed digits are the state that pause relies on. Text that won't
                // parse counts as 0 and is shown as -1.
                int secondi =0;
                try{
                    secondi = Integer.parseInt(txtStart.getText().toString());

                }catch (Exception ee){

                }
                secondi =secondi-1;

                txtStart.setText(String.format("%02d",secondi));
                tts.speak(String.valueOf(secondi), TextToSpeech.QUEUE_FLUSH, null);

            }

            @Override
            public void onFinish() {

                try {
                    // Sleeps one second on the thread running the timer callbacks; the switch to
                    // the exercise below waits for it.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                timerHasStarted_START = false;
                countDownTimer_START.cancel();
                txtStart.setText(String.format("%02d",0));
                txtTitolo.setVisibility(View.VISIBLE);
                gridStartRiposo.setVisibility(View.GONE);
                // Order matters: the exercise is shown and the whistle started before the exercise
                // timer is created from its durata.
                inizializzaEsercizio(allenamento.listaEsercizi.get(allenamento.esercizioInCorso));

                inizializzaTimer(allenamento.listaEsercizi.get(allenamento.esercizioInCorso).durata);

            }
        };
        timerHasStarted_START = true;
        countDownTimer_START.start();

    }

    /**
     * Starts the rest phase for the current index. It shows the counter, the repetitions, the next
     * exercise's title and image and 03 in txtStart, speaks the announcement, and posts a callback
     * that starts the countdown once speech ends. Past the last index it shows the end screen
     * instead.
     */
    private void inizializzaTimerStart(){

        gridStartRiposo.setVisibility(View.VISIBLE);
        txtTitolo.setVisibility(View.INVISIBLE);

        // An index equal to or above the size means no exercise is left, for example index 5 of 5.
        if(allenamento.esercizioInCorso+1 > allenamento.listaEsercizi.size()) {

            visualizzaFineAllenamento();
        }

        else
        {
            txtNumEsercizio.setText(String.valueOf(allenamento.esercizioInCorso+1) + "/" + String.valueOf(allenamento.listaEsercizi.size()));
            txtRipetizioni.setText(String.valueOf(allenamento.ripetizioni));
            txtStart.setText(String.format("%02d",3));

            String urlImmagine =this.allenamento.listaEsercizi.get(allenamento.esercizioInCorso).url_immagini;
            imgProssimoEsercizio.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(urlImmagine,this.context));

            PannelloProssimoEsercizio.setVisibility(View.VISIBLE);
            txtTitoloProssimoEsercizio.setText(allenamento.listaEsercizi.get(allenamento.esercizioInCorso).titolo);

            PannelloEsercizio.setVisibility(View.GONE);

            txtTitolo.setText(context.getString(R.string.alleanamenti_riposo).toUpperCase());

            String msg =context.getString(R.string.allenamenti_prossimoesercizio) + " " + allenamento.listaEsercizi.get(allenamento.esercizioInCorso).titolo  + ". " + context.getString(R.string.allenamenti_iniziatra);
            tts.speak(msg, TextToSpeech.QUEUE_FLUSH, null);

            // il conto alla rovescia parte solo quando il tts ha finito di parlare
            runnableDroideParla = new Runnable() {
                @Override
                public void run() {


                    // Polls once a second. While the engine is still talking the callback reposts
                    // itself, and the first check that finds it silent builds and starts the
                    // countdown.
                    if (tts.isSpeaking() == true) {
                        handlerDroideParla.postDelayed(this, 1000);
                    }

                    if (tts.isSpeaking() == false) {


                        // Starts from TEMPO_TIMER_START shown without padding, such as 3; each
                        // tick then prints two digits.
                        txtStart.setText(Integer.toString(TEMPO_TIMER_START));

                        startTime_START = TEMPO_TIMER_START*1000;

                        countDownTimer_START = new CountDownTimer(startTime_START, interval_START) {

                            @Override
                            public void onTick(long millisUntilFinished) {

                                int secondi =0;
                                try{
                                    secondi = Integer.parseInt(txtStart.getText().toString());

                                }catch (Exception ee){

                                }
                                secondi =secondi-1;

                                txtStart.setText(String.format("%02d",secondi));
                                tts.speak(String.valueOf(secondi), TextToSpeech.QUEUE_FLUSH, null);

                            }

                            @Override
                            public void onFinish() {

                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                                timerHasStarted_START = false;
                                countDownTimer_START.cancel();
                                txtStart.setText(String.format("%02d",0));
                                txtTitolo.setVisibility(View.VISIBLE);
                                gridStartRiposo.setVisibility(View.GONE);
                                inizializzaEsercizio(allenamento.listaEsercizi.get(allenamento.esercizioInCorso));

                                inizializzaTimer(allenamento.listaEsercizi.get(allenamento.esercizioInCorso).durata);

                            }
                        };
                        timerHasStarted_START = true;
                        countDownTimer_START.start();


                    }
                }

            };
            // The first check runs one second after the phrase is queued.
            handlerDroideParla.postDelayed(runnableDroideParla, 1000);
        }

    }

    /**
     * Switches to the exercise view. It sizes the panel, plays a whistle from a new player, shows
     * the title and speaks the start cue, and loads the exercise's url_immagini drawable as the
     * GifTextView background.
     */
    private void inizializzaEsercizio(configurazioneEsercizio e)
    {
        txtTitolo.setVisibility(View.VISIBLE);
        PannelloProssimoEsercizio.setVisibility(View.GONE);
        PannelloEsercizio.setVisibility(View.VISIBLE);
        adattaLinerLayout(PannelloEsercizio,1.2,0.96);
        gridStartRiposo.setVisibility(View.GONE);

        // A new whistle player is made for each exercise. The listener releases it when done,
        // while the field keeps pointing at it for resettaProcessi.
        mp = MediaPlayer.create(context, R.raw.fischietto);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                mp.release();
            }
        });
        mp.start();

        String title = e.titolo;

        txtTitolo.setText(title.toUpperCase());

        tts.speak(context.getString(R.string.allenamenti_iniziaesercizio), TextToSpeech.QUEUE_FLUSH, null);


        String urlImmagine = e.url_immagini;
        imgEsercizio.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(urlImmagine,this.context));

    }
    /**
     * Counts down sec seconds, for example 30 gives a 30000 ms timer, and writes the remaining
     * seconds into txtTimer on each tick.
     */
    private void inizializzaTimer(int sec){
        this.startTime = sec * 1000;

        txtTimer.setText(Integer.toString(sec));
        countDownTimer = new CountDownTimer(this.startTime, this.interval) {

            @Override
            public void onTick(long millisUntilFinished) {

                int secondi =0;
                try{
                    secondi = Integer.parseInt(txtTimer.getText().toString());

                }catch (Exception ee){


                }
                secondi =secondi-1;

                txtTimer.setText(String.format("%02d",secondi));
                aggiornaRipetizioni(secondi);
            }

            @Override
            public void onFinish() {

                timerHasStarted = false;
                countDownTimer.cancel();

                // Otherwise the index advances, and inizializzaTimerStart, which checks the index
                // against the list size, chooses between the next rest phase and the end screen.
                if(allenamento.esercizioInCorso>allenamento.numEsercizi-1)
                    visualizzaFineAllenamento();
                else{
                    allenamento.esercizioInCorso++; //incremento
                    inizializzaTimerStart();
                }



            }
        };
        timerHasStarted = true;
        countDownTimer.start();


    }

    private void aggiornaRipetizioni(int numSecondiRimanenti)
    {
    }


    private void vaiAllaHome(){

        Intent i = new Intent(this.context, MainActivity.class);
        startActivity(i);
    }
    /**
     * Shows a dialog after the workout. No only closes it and leaves this page as it is; Si saves
     * the session and then goes home.
     */
    private void vaiAiPunteggi(){

        final Dialog dialog = new Dialog(this.context);
        dialog.setContentView(R.layout.contentdialog_allenamento);
        dialog.setTitle(context.getString(R.string.alleanamenti_completato_titolo));

        Button NoButton = dialog.findViewById(R.id.bttnNo);

        NoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button SiButton = dialog.findViewById(R.id.bttnSi);

        SiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                int s_braccio=0;
                int s_gambe=0;
                int s_addome=0;
                int s_schiena=0;
                int s_petto=0;
                int s_riscaldamento=0;
                int s_streching=0;

                // Adds up seconds per muscle group, skipping exercises whose descrizioneMuscoli
                // equals the Esercizio_0 string; groups missing from the switch add nothing. Two
                // braccio exercises of 30 and 45 s give s_braccio 75.
                for(configurazioneEsercizio e : ca.listaEsercizi)
                {
                    if(!e.descrizioneMuscoli.equals(context.getString(R.string.Esercizio_0)))
                    {
                        switch (e.gruppomuscoli) {
                            case braccio:
                                s_braccio=s_braccio+e.durata;
                                break;
                            case addominali:
                                s_addome=s_addome+e.durata;
                                break;
                            case gambeglutei:
                                s_gambe=s_gambe+e.durata;
                                break;
                            case spalleschiena:
                                s_schiena=s_schiena+e.durata;
                                break;
                            case torace:
                                s_petto=s_petto+e.durata;
                                break;
                            case riscaldamento:
                                s_riscaldamento=s_riscaldamento+e.durata;
                                break;
                            case streching:
                                s_streching=s_streching+e.durata;
                                break;
                        }
                    }

                }

                StatisticheAllenamento statistiche = new StatisticheAllenamento(s_braccio,s_gambe,s_addome,s_schiena,s_petto,s_riscaldamento,s_streching);

                DateTime dataAllenamento = DateTime.now();
                // The session is stored with the current timestamp, the type, the minute total and
                // the exercise count, and MainActivity.verificaAchievement is set to true.
                DatiAllenamento a =  new DatiAllenamento(DataBaseBOT.convertiDateTime_ToString(dataAllenamento) ,allenamento.tipoAllenamento.toString(), allenamento.durataAllenamento, allenamento.listaEsercizi.size(),statistiche);
                MainActivity.dbLocale.inserisciDatoAllenamento(a,statistiche);
                MainActivity.verificaAchievement=true;

                //verifica se ho concluso la sfida
                if(allenamento.tipoAllenamento.toString().contains("sfida")) {
                    DateTime oggi = DateTime.now();
                    DateTime trentaGiorniFa = oggi.minusDays(30);

                    ArrayList<DatiAllenamento> lista = DatiAllenamento.getDatiAllenamentiPerDate(trentaGiorniFa,oggi,allenamento.tipoAllenamento.toString());
                    // Thirty or more records of this type from the last 30 days complete the
                    // challenge. A DatiFitness entry dated today at midnight is stored, and an
                    // alert that can't be cancelled leads home.
                    if(lista.size()>=30)
                    {
                        //completa la challenge di 30gg

                        DateTime dataSenzaOrario = new DateTime(oggi.getYear(), oggi.getMonthOfYear(), oggi.getDayOfMonth(), 0, 0, 0,0);

                        DatiFitness dati = new DatiFitness(DataBaseBOT.convertiDateTime_ToString(dataSenzaOrario) ,"sfida",allenamento.tipoAllenamento.toString());
                        MainActivity.dbLocale.inserisciDatoFitness(dati);

                        String msg = context.getString(R.string.challenge_completata_msg);

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(context.getString(R.string.challenge_30gg_eti));
                        builder.setMessage(msg)
                                .setCancelable(false)
                                .setPositiveButton(context.getString(R.string.pulsante_ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        vaiAllaHome();
                                        dialog.cancel();
                                    }
                                });


                        AlertDialog alert = builder.create();
                        alert.show();
                    }else
                        vaiAllaHome();
                }else
                    vaiAllaHome();

            }
        });

        dialog.show();

    }

    /**
     * Stops the start countdown, the exercise timer, the whistle and speech, then removes the
     * announcement callback. Each step sits in its own try, so one failing call, such as cancel on
     * a timer that is still null or stop on a released whistle player, doesn't skip the rest;
     * errors are dropped.
     */
    public void resettaProcessi()
    {
        try{
            this.timerHasStarted_START = false;
            countDownTimer_START.cancel();

        }catch(Exception e)
        {

        }

        try{
            this.timerHasStarted = false;
            countDownTimer.cancel();

        }catch(Exception e)
        {

        }

        try{
            mp.stop();
        }catch(Exception e)
        {

        }

        try{
                        if (null != tts) {
                            if(tts.isSpeaking())
                                tts.stop();
                        }

                    }catch(Exception e)
                    {

                    }

                    handlerDroideParla.removeCallbacks(runnableDroideParla);
                }


    /**
     * Shuts down the speech engine, stops the music and resets the session state. A later onResume
     * builds a new engine, but nothing here restarts the timers.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if(null!= this.tts)
        {
            this.tts.stop();
            this.tts.shutdown();
        }

        try {
            if (usaMusica && mpSoundtrack != null)
                mpSoundtrack.stop();
        }catch(Exception ex)
        {

        }

        resettaProcessi();
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The engine is shut down on every pause and rebuilt by onResume.
     */
    @Override
    protected void onPause() {

        if(null!= this.tts)
        {
            this.tts.stop();
            this.tts.shutdown();
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        inizializzaTTS();
        super.onResume();
    }

    /**
     * Releases the soundtrack player; the whistle player releases itself on completion.
     */
    @Override
    public void onDestroy() {

        if(null!= this.tts)
        {
            this.tts.stop();
            this.tts.shutdown();
        }
        if (mpSoundtrack != null)
            mpSoundtrack.release();
        super.onDestroy();

    }


    }
