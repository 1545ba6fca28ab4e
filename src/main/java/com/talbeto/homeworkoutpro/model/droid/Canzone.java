/*
 * Describes one music track by its number: the constructor stores the number, sets a fixed image
 * name and fills the title and short credit from a lookup keyed on that number. The lookup both
 * returns the title and sets descrizioneBreve as a side effect, so a single constructor call fills
 * every field.
 */
package com.talbeto.homeworkoutpro.model.droid;

public class Canzone {
    /**
     * This number is the only key that tells tracks apart, since several numbers share a title.
     */
    public int numCanzone;
    public String titolo;
    /**
     * Set only inside inizializzaTitolo; for a number the switch does not list, it stays null.
     */
    public String descrizioneBreve;
    /**
     * Every track gets the same image name, whatever its number.
     */
    public String url_immagine_piccola;

    public Canzone(int pnumCanzone)
    {
        numCanzone = pnumCanzone;
        url_immagine_piccola = "musica_large";
        // numCanzone must already be set here, because inizializzaTitolo switches on it.
        titolo = inizializzaTitolo();
    }

    /**
     * Returns the title for numCanzone and also overwrites descrizioneBreve, so calling it again
     * re-applies that track's credit. For example, numCanzone 15 returns "This Workout" and sets
     * the Artist13 credit.
     */
    public String inizializzaTitolo()
    {
        String res = "";
        // The cases are not in numeric order (12 to 30, then 1 to 11, then 31 to 36), but a switch
        // matches by value, so order has no effect. Every case ends in break, so there is no
        // fall-through.
        switch (numCanzone)
        {
            case 12:
                res = "Dancing Party";
                descrizioneBreve = "by composer Artist12 (AudioJungle)";
                break;

            case 13:
                res = "The Fitness";
                descrizioneBreve = "by composer Artist12 (AudioJungle)";
                break;

            case 14:
                res = "Fitness Motivation";
                descrizioneBreve = "by composer Artist12 (AudioJungle)";
                break;

            case 15:
                res = "This Workout";
                descrizioneBreve = "by composer Artist13 (AudioJungle)";
                break;

            case 16:
                res = "Energy Epic Fashion Action Trailer";
                descrizioneBreve = "by composer Artist14 (AudioJungle)";
                break;

            case 17:
                res = "The Workout";
                descrizioneBreve = "by composer Artist15 (AudioJungle)";
                break;

            case 18:
                res = "Sport Motivation Epic Trailer";
                descrizioneBreve = "by composer Artist14 (AudioJungle)";
                break;

            case 19:
                res = "Workout";
                descrizioneBreve = "by composer Artist16 (AudioJungle)";
                break;

            case 20:
                res = "Upbeat Energy Action Fashion Fun";
                descrizioneBreve = "by composer Artist14 (AudioJungle)";
                break;

            case 21:
                // "Workout" is also the title for 19 and 24; only the credit tells these tracks
                // apart.
                res = "Workout";
                descrizioneBreve = "by composer Artist17 (AudioJungle)";
                break;

            case 22:
                res = "Epic Inspiring Heroic";
                descrizioneBreve = "by composer Artist18 (AudioJungle)";
                break;

            case 23:
                res = "Inspirational Epic Strings";
                descrizioneBreve = "by composer Artist19 (AudioJungle)";
                break;

            case 24:
                res = "Workout";
                descrizioneBreve = "by composer Artist20 (AudioJungle)";
                break;

            case 25:
                res = "Motivational Cinematic Strings";
                descrizioneBreve = "by composer Artist19 (AudioJungle)";
                break;

            case 26:
                res = "Motivational Exciting String";
                descrizioneBreve = "by composer Artist18 (AudioJungle)";
                break;

            // Tracks 26 and 27 get an identical title and credit, so nothing in these fields
            // distinguishes them.
            case 27:
                res = "Motivational Exciting String";
                descrizioneBreve = "by composer Artist18 (AudioJungle)";
                break;

            case 28:
                res = "Fitness";
                descrizioneBreve = "by composer artist13 (AudioJungle)";
                break;

            case 29:
                res = "Sport Fitness";
                descrizioneBreve = "by composer Artist21 (AudioJungle)";
                break;

            case 30:
                res = "Fitness Motivation";
                descrizioneBreve = "by composer Artist21 (AudioJungle)";
                break;

            case 1:
                res = "Be Strong and Motivated";
                descrizioneBreve = "by composer Artist01 (AudioJungle)";
                break;

            case 2:
                res = "Call Me Epic";
                descrizioneBreve = "by composer Artist02 (AudioJungle)";
                break;

            case 3:
                res = "The Sport Action";
                descrizioneBreve = "by composer Artist03 (AudioJungle)";
                break;

            case 4:
                res = "Inspiring Epic Motivate";
                descrizioneBreve = "by composer Artist04 (AudioJungle)";
                break;

            case 5:
                res = "Sport Action";
                descrizioneBreve = "by composer Artist05 (AudioJungle)";
                break;

            case 6:
                res = "Motivational Epic Step";
                descrizioneBreve = "by composer Artist06 (AudioJungle)";
                break;

            case 7:
                res = "The Epic Motivational";
                descrizioneBreve = "by composer Artist07 (AudioJungle)";
                break;

            case 8:
                res = "Sport Action";
                descrizioneBreve = "by composer Artist08 (AudioJungle)";
                break;

            case 9:
                res = "Fitness Instructor";
                descrizioneBreve = "by composer Artist09 (AudioJungle)";
                break;

            case 10:
                res = "Epic Sports Motivation";
                descrizioneBreve = "by composer Artist10 (AudioJungle)";
                break;

            case 11:
                res = "Epic Motivational";
                descrizioneBreve = "by composer Artist11 (AudioJungle)";
                break;

            case 31:
                res = "Summer Fun Indie Sport Rock";
                descrizioneBreve = "by composer Artist22 (AudioJungle)";
                break;

            case 32:
                res = "The Energy";
                descrizioneBreve = "by composer Artist21 (AudioJungle)";
                break;

            case 33:
                res = "Energy";
                descrizioneBreve = "by composer Artist23 (AudioJungle)";
                break;

            case 34:
                res = "The Energy";
                descrizioneBreve = "by composer Artist24 (AudioJungle)";
                break;

            case 35:
                res = "Energetic Upbeat Sport Summer Hip-Hop";
                descrizioneBreve = "by composer Artist25 (AudioJungle)";
                break;

            case 36:
                res = "Fitness Motivation";
                descrizioneBreve = "by composer Artist23 (AudioJungle)";
                break;

            // Numbers outside 1 to 36, such as 0 or 37, give an empty title and leave
            // descrizioneBreve null.
            default: break;
        }
        return res;
    }
}
