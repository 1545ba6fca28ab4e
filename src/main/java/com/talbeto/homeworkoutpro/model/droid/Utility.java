/*
 * Static helpers used across the app: unit conversions, date and device lookups, Android resource
 * lookup by name, text clean-up, date-part extraction with regular expressions, random numbers and
 * list shuffling, and loading slide text from string resources. No method keeps state between
 * calls. Helpers that read resources without a Context parameter go through the static
 * MainActivity.context, which must be set before they run. findMonth, findYear and findDay throw
 * when their input has no match instead of returning a default.
 */
package com.talbeto.homeworkoutpro.model.droid;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import com.talbeto.homeworkoutpro.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility {

    //region Conversioni unita di misura
    public static double converti_DA_m_A_in(double misura) {
        // Metres to inches: 1 m gives 39.3701 in.
        return misura * 39.3701;
    }

    public static double converti_DA_kg_A_lb(double misura) {
        // Kilograms to pounds via grams: 1 kg is 1000 g, and dividing by 453.59237 g per pound
        // gives about 2.2046 lb.
        return ((misura * 1000) / 453.59237);
    }

    public static double converti_DA_in_A_cm(double misura) {
        // Inches to metres (× 0.0254), then to centimetres (× 100): 10 in gives 25.4 cm.
        return ((misura * 0.0254) * 100);
    }

    public static double converti_DA_cm_A_in(double misura) {
        return misura / 2.54;
    }

    public static double converti_DA_in_A_m(double misura) {
        return misura * 0.0254;
    }

    public static double converti_DA_lb_A_kg(double misura) {
        // Pounds to kilograms: 10 lb gives about 4.536 kg.
        return misura / 2.20462262;
    }

    public static double converti_DA_calorie_A_KJ(double kcal) {
        // 1 kcal = 4.184 kJ, e.g. 100 gives 418.4.
        return kcal * 4.184;
    }

    //endregion

    //Ricerca il numero dell'anno da un date
    public static int getYearFromDate(Date date) {
        // Stays -1 when date is null; otherwise the year is read with the default time zone's
        // calendar.
        int year = -1;
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            year = cal.get(Calendar.YEAR);
        }
        return year;
    }

    //restituisce il modello del telefono
    public static String getModelloTelefono() {
        String modelloTelefono = "Uknown";
        try {
            modelloTelefono = Build.MANUFACTURER + " " + Build.MODEL;
        } catch (Exception ex) {
        }
        return modelloTelefono;
    }

    public static String decodificaUnicode(String stringaDecodificare) {
        String stringaDecodificata = "", convertito;
        // HTML entities and tags are resolved first, so the escapes are searched in the resulting
        // plain text.
        stringaDecodificata = Html.fromHtml(stringaDecodificare).toString();
        // Matches a backslash, a 'u' and exactly four hex digits, written out as plain characters.
        Pattern pattern = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
        // The matcher walks the text as it was before any replacement, while stringaDecodificata
        // is rewritten on each match.
        Matcher m = pattern.matcher(stringaDecodificata);
        StringBuilder str = new StringBuilder();
        while (m.find()) {
            convertito = m.group().split(" ")[0].replace("\\", "");
            // A match such as backslash-u0041 loses its backslash on the line above; splitting
            // u0041 on 'u' gives an empty first piece and 0041, hence the loop starts at 1. 0041
            // read as hex is 65, the char A.
            final String[] splitStringa = convertito.split("u");
            str.setLength(0);
            for (int i = 1; i < splitStringa.length; i++) {
                str.append((char) Integer.parseInt(splitStringa[i], 16));
            }
            // Every copy of u0041 is replaced, leaving the backslash in front of it for the final
            // replace to remove.
            stringaDecodificata = stringaDecodificata.replace(convertito, str);
        }
        // Removes every remaining backslash, including ones that were not part of an escape.
        stringaDecodificata = stringaDecodificata.replace("\\", "");

        return stringaDecodificata;
    }

    public static String getValoreDaChiaveRisorsaFile(String chiave, Context context) {
        // getIdentifier returns 0 when no string resource has this name, and getString then throws
        // Resources.NotFoundException.
        int resId = context.getResources().getIdentifier(chiave, "string", context.getPackageName());
        String valore = context.getString(resId);
        return valore;
    }

    public static int getColoreDaChiaveRisorsaFile(String chiave, Context context) {
        // Returns the resource id, not the colour value, and 0 when the name is unknown; the raw
        // and drawable variants below work the same way.
        int resId = context.getResources().getIdentifier(chiave, "color", context.getPackageName());
        return resId;
    }

    public static int getSuonoDaChiaveRisorsaFile(String chiave, Context context) {
        int resId = context.getResources().getIdentifier(chiave, "raw", context.getPackageName());
        return resId;
    }

    public static int getDrawableDaChiaveRisorsaFile(String chiave, Context context) {
        int resId = context.getResources().getIdentifier(chiave, "drawable", context.getPackageName());
        return resId;
    }

    public static String ZodiacSign(Date giornoNascita, ArrayList<String> segniZodiacali) {
        String risultato = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(giornoNascita);
        // Calendar months are 0-based, so 1 is added to compare against the month numbers 1 to 12.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Aries - 0
        // Taurus - 1
        // Gemini - 2
        // Cancer - 3
        // Leo - 4
        // Virgo - 5
        // Libra - 6
        // Scorpio - 7
        // Sagittarius - 8
        // Capricorn - 9
        // Aquarius - 10
        // Pisces - 11

        if ((month == 3 && day >= 21) && (day <= 31)) {
            // Each branch maps a date range to an index into segniZodiacali, which needs at least
            // twelve entries in the order listed above. For example, 15 August is month 8, days 1
            // to 22, giving index 4.
            risultato = segniZodiacali.get(0);
        } else if ((month == 4) && (day >= 1 && day <= 19)) {
            risultato = segniZodiacali.get(0);
        } else if ((month == 4) && (day >= 20 && day <= 30)) {
            risultato = segniZodiacali.get(1);
        } else if ((month == 5) && (day >= 1 && day <= 20)) {
            risultato = segniZodiacali.get(1);
        } else if ((month == 5) && (day >= 21 && day <= 31)) {
            risultato = segniZodiacali.get(2);
        } else if ((month == 6) && (day >= 1 && day <= 21)) {
            risultato = segniZodiacali.get(2);
        } else if ((month == 6) && (day >= 22 && day <= 30)) {
            risultato = segniZodiacali.get(3);
        } else if ((month == 7) && (day >= 1 && day <= 22)) {
            risultato = segniZodiacali.get(3);
        } else if ((month == 7) && (day >= 23 && day <= 31)) {
            risultato = segniZodiacali.get(4);
        } else if ((month == 8) && (day >= 1 && day <= 22)) {
            risultato = segniZodiacali.get(4);
        } else if ((month == 8) && (day >= 23 && day <= 31)) {
            risultato = segniZodiacali.get(5);
        } else if ((month == 9) && (day >= 1 && day <= 22)) {
            risultato = segniZodiacali.get(5);
        } else if ((month == 9) && (day >= 23 && day <= 30)) {
            risultato = segniZodiacali.get(6);
        } else if ((month == 10) && (day >= 1 && day <= 22)) {
            risultato = segniZodiacali.get(6);
        } else if ((month == 10) && (day >= 23 && day <= 31)) {
            risultato = segniZodiacali.get(7);
        } else if ((month == 11) && (day >= 1 && day <= 21)) {
            risultato = segniZodiacali.get(7);
        } else if ((month == 11) && (day >= 22 && day <= 30)) {
            risultato = segniZodiacali.get(8);
        } else if ((month == 12) && (day >= 1 && day <= 21)) {
            risultato = segniZodiacali.get(8);
        } else if ((month == 12) && (day >= 22 && day <= 31)) {
            risultato = segniZodiacali.get(9);
        } else if ((month == 1) && (day >= 1 && day <= 19)) {
            risultato = segniZodiacali.get(9);
        } else if ((month == 1) && (day >= 20 && day <= 31)) {
            risultato = segniZodiacali.get(10);
        } else if ((month == 2) && (day >= 1 && day <= 18)) {
            risultato = segniZodiacali.get(10);
        } else if ((month == 2) && (day >= 19 && day <= 29)) {
            risultato = segniZodiacali.get(11);
        } else if ((month == 3) && (day >= 1 && day <= 20)) {
            risultato = segniZodiacali.get(11);
        }

        // Every real calendar day falls in exactly one branch above.
        return risultato;
    }

    public static int getNumero(int min, int max) {

        Random numeroRandom = new Random();
        int numeroFinale = -100;

        if(min!=max) {
            // nextInt(max - min) yields 0 to max-min-1, so the result runs from min to max-1;
            // getNumero(1, 92) gives 1 to 91. If max is below min, the bound is negative and
            // nextInt throws IllegalArgumentException.
            numeroFinale = (min + numeroRandom.nextInt(max - min));
        }
        else{
            // Equal bounds skip Random, since nextInt(0) would throw.
            numeroFinale = min;
        }
        return numeroFinale;
    }

    public static class HtmlRemoval{
        /**
         * Compiled once when the class loads and reused by StripTagsRegexCompiled.
         */
        static Pattern _htmlRegex;

        static{
            _htmlRegex = Pattern.compile("&lt;.*?&gt;");
        }

        public static String StripTagsRegex(String source){

            // Matches tags written as &lt;...&gt; entity text, not literal angle brackets. The
            // lazy .*? stops at the first &gt;, so &lt;b&gt;x&lt;/b&gt; loses both tags and keeps
            // x.
            Pattern p = Pattern.compile("&lt;.*?&gt;");
            Matcher m = p.matcher(source);
            // Each match is removed, and String.replace removes every copy of that exact text.
            while (m.find()) {
                source = source.replace(m.group(), "");
            }
            return source;

        }

        public static String StripTagsRegexCompiled(String source){

            Matcher m = _htmlRegex.matcher(source);
            while (m.find()) {
                source = source.replace(m.group(), "");
            }
            return source;

            }

        public static String StripTagsCharArray(String source) {

            // The output is never longer than the input, so this buffer cannot overflow;
            // arrayIndex counts the characters kept.
            final char[] array = new char[source.length()];
            int arrayIndex = 0;
            boolean inside = false;

            for (int i = 0; i < source.length(); i++) {
                char let = source.charAt(i);

                // Works on literal brackets, so a<b>c gives ac. Any '>' is dropped and ends the
                // skipped span, even without a matching '<'.
                if (let == '<') {
                    inside = true;
                    continue;
                }

                if (let == '>') {
                    inside = false;
                    continue;
                }

                if (!inside) {
                    array[arrayIndex] = let;
                    arrayIndex++;
                }
            }

            return new String(array, 0, arrayIndex);
        }
    }

    public static ArrayList<String> ShuffleList(ArrayList<String> listaDaShuffleare) {
        int index, n = listaDaShuffleare.size();
        String supporto;
        Random numeroRandom = new Random();

        // In-place Fisher–Yates shuffle: for each i from n down to 2, slot i-1 is swapped with a
        // random slot from 0 to i-1. Lists of size 0 or 1 are untouched, and the same list object
        // is returned.
        for(int i = n; i > 1; i--)
        {
            index = numeroRandom.nextInt(i);
            supporto = listaDaShuffleare.get(index);
            listaDaShuffleare.set(index, listaDaShuffleare.get(i-1));
            listaDaShuffleare.set(i - 1, supporto);
        }

        return listaDaShuffleare;
    }

    public static String firstCharToUpper(String stringa){
        StringBuilder sb = new StringBuilder(stringa);
        // An empty string makes charAt(0) throw StringIndexOutOfBoundsException; only the first
        // character changes.
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        return sb.toString();
    }

    static int[] trovaIndiciParentesi(String stringa){
        int indiceInizio = 0;
        int indiceFine = 0;
        int lunghezza = 0;

        indiceInizio = stringa.indexOf('(');
        indiceFine = stringa.indexOf(')');

        lunghezza = indiceFine - indiceInizio + 1; //il +1 in inserito per comprendere anche la parentesi

        // For ab(cd)x this gives {2, 5, 4}; with no brackets, indexOf returns -1 twice and the
        // result is {-1, -1, 1}.
        int[] indici = {indiceInizio, indiceFine, lunghezza};
        return indici;
    }

    public static String findMonth(String prestoParser, String lingua) {
        // Setup matching expressions for different languages
        String searchEntry = "";
        if (lingua.equals("it"))
            // Italian
            searchEntry = "\\b(?:Gen(?:naio)?|Feb(?:raio)?|Mar(?:zo)?|Apr(?:ile)?|Mag(?:gio)?|Giu(?:gno)?|Lug(?:lio)?|Ago(?:sto)?|Set(?:tembre)?|Ott(?:obre)?|Nov(?:embre)?|Dic(?:embre)?)";
        else if (lingua.equals("en"))
            // English
            searchEntry = "\\b(?:Jan(?:uary)?|Feb(?:ruary)?|Mar(?:ch)?|Apr(?:il)?|May|Jun(?:e)?|Jul(?:y)?|Aug(?:ost)?|Sep(?:tember)?|Oct(?:tober)?|Nov(?:ember)?|Dec(?:ember)?)";

        //search a month
        Pattern patternM = Pattern.compile(searchEntry);
        Matcher matcherM = patternM.matcher(prestoParser);
        // Matching is case-sensitive and the greedy optional groups take the full name when
        // present, so Marzo returns Marzo and Mar returns Mar. With no match, group() throws
        // IllegalStateException.
        matcherM.find();
        return matcherM.group();
    }

    public static String findYear(String prestoParser) {
        // Search a date of 4 numbers
        Pattern patternY = Pattern.compile("\\d{3,4}"); //catch 3 obr 4numbers
        Matcher matcherY = patternY.matcher(prestoParser); //catch prestoParser
        // Returns the first run of three or four digits; a longer run such as 20145 yields 2014.
        // With no match, group() throws IllegalStateException.
        matcherY.find();
        return matcherY.group();
    }

    public static String findDay(String prestoParser) {
        // Search a day
        Pattern patternD = Pattern.compile("\\d{1,2}"); //catch 1 or 2 numbers
        Matcher matcherD = patternD.matcher(prestoParser); //catch prestoParser
        // Takes the first one or two digits anywhere, so 24 Aprile 2014 gives 24. With no digits,
        // group() throws IllegalStateException.
        matcherD.find();
        return matcherD.group();
    }

    public static String findDate(String prestoParser, String lingua) {

        /*
         * Describe the possible date ways and be able to found it
         */
        String DayMonth = "";
        try{
            // The unescaped '.' matches any character, so each pattern accepts any separator, such
            // as '-', '/' or a space.
            Pattern patternone = Pattern.compile("[0123456789]?\\d{4}.[0123]?\\d.\\d{2}");
            // 24 Aprile yyyy
            Pattern patterntwo = Pattern.compile("\\d{1,2}.\\w{3,15}.\\d{4}");
            // 20.07.2014
            Pattern patternthree = Pattern.compile("\\d{1,2}.\\d{1,2}.\\d{4}");
            //2014-07-20
            Pattern patternfour = Pattern.compile("\\d{1,4}.\\d{1,4}.\\d{1,4}");

            // Once a pattern matches, the later ones cannot overwrite the result.
            boolean find = false;
            //search
            Matcher matcherone = patternone.matcher(prestoParser);
            // Patterns are tried in order, and each failure swaps in the next pattern's matcher.
            // For 20.07.2014, pattern one finds no four-digit run followed by more text, pattern
            // two needs three word characters after a separator, and pattern three then matches
            // the whole string.
            if(matcherone.find()){
                DayMonth = matcherone.group();
                find = true;
            }
            else {
                matcherone = patterntwo.matcher(prestoParser);
            }
            if(matcherone.find() & !find){
                DayMonth = matcherone.group();
                find = true;
            }
            else {
                matcherone = patternthree.matcher(prestoParser);
            }
            if(matcherone.find() & !find){
                DayMonth = matcherone.group();
                find = true;
            }
            else {
                matcherone = patternfour.matcher(prestoParser);
            }
            if(matcherone.find() & !find){
                DayMonth = matcherone.group();
            }
        }catch (Exception eo){
        }

        // If nothing matches, or any step throws, DayMonth is returned as initialised.
        return DayMonth;
    }

    public static String removeUselessChars(String text) {
        String temp1, temp2, temp3, tempfin;
        // Commas, semicolons, question marks and full stops become spaces, then only the outer
        // spaces are trimmed: a,b. gives a b.
        temp1 = text.replace(",", " ");
        temp2 = temp1.replace(";", " ");
        temp3 = temp2.replace("?", " ");
        tempfin = temp3.replace(".", " ");
        return tempfin.trim();
    }

    public static String getVersionName(){

        String versionName = "1.0.6";

        return versionName;
    }

    public static String[] getContenutoPresentazione(String chiaveContenuto){
        String valoreContenuto = Utility.getValoreDaChiaveRisorsaFile(chiaveContenuto, MainActivity.context);
        String[] parametri = null;
        // All square brackets are removed, then the text is split on '|', escaped because split
        // takes a regex: [Uno|Due] gives {Uno, Due}. split drops trailing empty pieces.
        valoreContenuto = valoreContenuto.replace("[","");
        valoreContenuto = valoreContenuto.replace("]","");
        parametri = valoreContenuto.split("\\|");

        return  parametri;
    }

    public static ArrayList<Slide> getSlidePresentazione(String chiaveBase, int numeroSlide, int tabspaces, String titolo) {
        ArrayList<Slide> listaSlide = new ArrayList<Slide>();
        int i = 1;
        // A numeroSlide of zero or less returns an empty list.
        for(i=1; i<=numeroSlide; i++){
            Slide slide = new Slide();

            // Keys run from chiaveBase_Slide_1 up to numeroSlide. Piece 0 becomes the subtitle and
            // piece 1 the text, so each resource needs a '|' or the [1] read throws
            // ArrayIndexOutOfBoundsException.
            slide.sottoTitoloSlide = Utility.getContenutoPresentazione(chiaveBase+"_Slide_"+Integer.toString(i))[0];
            slide.titoloSlide = titolo;
            slide.testo = Utility.getContenutoPresentazione(chiaveBase+"_Slide_"+Integer.toString(i))[1];

            listaSlide.add(slide);
        }

        return listaSlide;
    }

    public static ArrayList<String> getValoriDaRisorsaFile(String chiave){

        ArrayList<String> listaValori = new ArrayList<String>();

        // Same lookup as getValoreDaChiaveRisorsaFile, but through MainActivity.context; an
        // unknown key throws Resources.NotFoundException.
        int resId = MainActivity.context.getResources().getIdentifier(chiave, "string", MainActivity.context.getPackageName());
        String valore = MainActivity.context.getString(resId);

        if(valore.contains(":")){
            // Keeps only the text between the first and second colon, so Label: a; b gives " a;
            // b". A value whose only colon is at its end splits into one piece and is kept whole.
            String[] vect = valore.split(":");
            if(vect.length>1){
                valore = vect[1];
            }
        }

        if(valore.contains(";")){
            String[] vect = valore.split(";");
            int i = 0;
            for(i=0; i<vect.length; i++){
                // Pieces are trimmed, so " a; b" gives a and b. A value with no ';' is added as
                // one untrimmed element.
                listaValori.add(vect[i].trim());
            }
        }
        else{
            listaValori.add(valore);
        }

        return listaValori;
    }
}
