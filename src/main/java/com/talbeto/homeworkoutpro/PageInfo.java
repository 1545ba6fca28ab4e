/*
 * Shows an information screen with four swipeable pages, each with a matching action-bar tab, and
 * sends feedback or support email through the device's mail apps. onCreate stores the activity in
 * the static context, builds the tabs from SectionsPagerAdapter, and links tab selection and page
 * swipes so that each one moves the other. The adapter's page titles and the email builders read
 * that static context, so they depend on onCreate having run first. The feedback buttons read
 * their strings from MainActivity.context instead. Menu items call the same methods that open the
 * social pages and the store listing.
 */
package com.talbeto.homeworkoutpro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.talbeto.homeworkoutpro.model.droid.Parametri;
import com.talbeto.homeworkoutpro.model.droid.Utility;

import java.util.Locale;

public class PageInfo extends AppCompatActivity implements ActionBar.TabListener {
    /**
     * Set in onCreate and read by getPageTitle, inviaFeedback, sendEmailSupport and Votami, which
     * is why it is static: the nested static fragments have no reference to the activity.
     */
    public static Context context;

    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_info);
        context = this;
        final ActionBar actionBar = getSupportActionBar();
        // Tab navigation mode is required for the tabs added below to appear as a strip under the
        // action bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + getString(R.string.lblEtichettaPaginaInfo_Informazioni) + "</font>"));

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The launcher icon's drawable id is looked up by its resource name at runtime, through
        // Utility, instead of using a compiled R constant.
        int iconaResID = Utility.getDrawableDaChiaveRisorsaFile("ic_launcher", PageInfo.context);
        getSupportActionBar().setIcon(iconaResID);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Swiping the pager selects the matching tab, and onTabSelected moves the pager when a tab
        // is tapped, so the two stay on the same index.
        mViewPager.setOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        actionBar.setSelectedNavigationItem(position);
                    }
                });
        // One tab is added per adapter page, in order, so tab position i always equals pager
        // position i. This is what both listeners rely on.
        for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
            actionBar.addTab(
                    actionBar.newTab().setText(mSectionsPagerAdapter.getPageTitle(i)).setTabListener(this));
        }
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // The tab position is used directly as the page index; this holds because the tabs were
        // created in the same order as getItem's pages.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    public static class PlaceholderFragment_Informazioni extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * The 1-based section number, built from position + 1 in getItem, is kept in the arguments
         * bundle, which the framework restores together with the fragment.
         */
        public static PlaceholderFragment_Informazioni newInstance(int sectionNumber) {
            PlaceholderFragment_Informazioni fragment = new PlaceholderFragment_Informazioni();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Fragments need a public no-argument constructor so the framework can recreate them after
         * a configuration change. Values must travel through newInstance's arguments.
         */
        public PlaceholderFragment_Informazioni() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the ViewPager adds the returned view to its own
            // container.
            View rootView = inflater.inflate(R.layout.fragment_info_informazioni, container, false);
            caricaConfigurazioneInformazioni(rootView);
            return rootView;
        }

        public void caricaConfigurazioneInformazioni(View v) {
            TextView lblVersione = v.findViewById(R.id.lblVersione);
            // The same version as in both feedback mail builders.
            lblVersione.setText(Utility.getVersionName());
        }

    }

    public static class PlaceholderFragment_Feedback extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        public static PlaceholderFragment_Feedback newInstance(int sectionNumber) {
            PlaceholderFragment_Feedback fragment = new PlaceholderFragment_Feedback();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        public PlaceholderFragment_Feedback() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_info_feedback, container, false);
            caricaConfigurazioneFeedback(rootView);
            return rootView;
        }

        /**
         * Builds the subject as the title, the uppercased app name and the version, for example
         * "Bug APP - 1.2" when oggetto is "Bug", the name is "app" and the version is "1.2". The
         * body is the description, blank lines, the sharing message, and then a bracketed block
         * with version, culture and phone model.
         */
        public void inviaFeedback(String tipoFeedback, String oggetto) {
            String subject = "";
            String bodyMessage = "";
            String PKGVERSION = Parametri.nomeDroide().toUpperCase();
            // This setting is the value printed after "Culture:" in the body, so replies show the
            // language the user had configured.
            String iso_lang = appSettings.getset_stringa(PageInfo.context, appSettings.IDCultura_KeyName, appSettings.IDCultura_Default, false, "");
            PKGVERSION = PKGVERSION + " - " + Utility.getVersionName();
            subject = oggetto + " " + PKGVERSION;
            bodyMessage = tipoFeedback + "\n\n\n\n\n" + PageInfo.context.getString(R.string.Messaggio_Condivisione_Risposta) + " [Version: " + Utility.getVersionName() + " Culture: " + iso_lang + " Phone: " + Utility.getModelloTelefono() + " ]";

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            // EXTRA_EMAIL expects an array of recipients, even for the single support address.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{Parametri.EmailSupporto()});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, bodyMessage);

            // With no mail app installed nothing happens, as in sendEmailSupport.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }

        /**
         * Wires the three buttons, bug, new feature and translation, to inviaFeedback. Each passes
         * a description string as the start of the body and a title string as the subject prefix.
         * The strings come from MainActivity.context, so that context must already be set.
         */
        public void caricaConfigurazioneFeedback(View rootView) {
            Button bttnBug = rootView.findViewById(R.id.bttnBug);
            bttnBug.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    inviaFeedback(MainActivity.context.getString(R.string.PivotPage_Info_Feedback_Bugs_desc), MainActivity.context.getString(R.string.PivotPage_Info_Feedback_Bugs));
                }
            });

            Button bttnNewFeature = rootView.findViewById(R.id.bttnNewFeature);
            bttnNewFeature.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    inviaFeedback(MainActivity.context.getString(R.string.PivotPage_Info_Feedback_Funzionalita_desc), MainActivity.context.getString(R.string.PivotPage_Info_Feedback_Funzionalita));
                }
            });

            Button bttnTraduzione = rootView.findViewById(R.id.bttnLocalization);
            bttnTraduzione.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    inviaFeedback(MainActivity.context.getString(R.string.PivotPage_Info_Feedback_Traduzione_desc), MainActivity.context.getString(R.string.PivotPage_Info_Feedback_Traduzione));
                }
            });
        }

    }

    public static class PlaceholderFragment_Novita extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        public static PlaceholderFragment_Novita newInstance(int sectionNumber) {
            PlaceholderFragment_Novita fragment = new PlaceholderFragment_Novita();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        public PlaceholderFragment_Novita() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_info_novita, container, false);
            caricaConfigurazioneNovita(rootView);
            return rootView;
        }

        public void caricaConfigurazioneNovita(View v) {

        }

    }

    public static class PlaceholderFragment_Ringraziamenti extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        public static PlaceholderFragment_Ringraziamenti newInstance(int sectionNumber) {
            PlaceholderFragment_Ringraziamenti fragment = new PlaceholderFragment_Ringraziamenti();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        public PlaceholderFragment_Ringraziamenti() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_info_ringraziamenti, container, false);
            caricaConfigurazioneRingraziamenti(rootView);
            return rootView;
        }

        public void caricaConfigurazioneRingraziamenti(View v) {

        }

    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Maps pager positions to pages in this order: information, thanks, release notes,
            // feedback. getPageTitle must list its titles in the same order, or the tabs will show
            // the wrong labels. Positions outside 0 to 3 return null, which getCount prevents.
            switch (position) {
                case 0:
                    return PlaceholderFragment_Informazioni.newInstance(position + 1);
                case 1:
                    return PlaceholderFragment_Ringraziamenti.newInstance(position + 1);
                case 2:
                    return PlaceholderFragment_Novita.newInstance(position + 1);
                case 3:
                    return PlaceholderFragment_Feedback.newInstance(position + 1);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must equal the number of cases in getItem and getPageTitle, and it also sets how
            // many tabs onCreate adds.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The default locale drives the uppercasing, so titles follow the device's casing
            // rules.
            Locale l = Locale.getDefault();
            switch (position) {
                case 0:
                    return PageInfo.context.getString(R.string.lblEtichettaPaginaInfo_Informazioni).toUpperCase(l);
                case 1:
                    return PageInfo.context.getString(R.string.lblEtichettaPaginaInfo_Ringraziamenti).toUpperCase(l);
                case 2:
                    return PageInfo.context.getString(R.string.lblEtichettaPaginaInfo_Release).toUpperCase(l);
                case 3:
                    return PageInfo.context.getString(R.string.PivotPage_Info_Feedback_Titolo).toUpperCase(l);
            }
            return null;
        }
    }

    /**
     * Opens the link returned by Parametri through ACTION_VIEW. The View argument is never read,
     * which is why onOptionsItemSelected can pass null.
     */
    public void VaiATwitter(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Parametri.url_twitter()));
        startActivity(intent);

    }

    /**
     * Same pattern as VaiATwitter, using the link from Parametri.url_facebook.
     */
    public void VaiAFacebook(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Parametri.url_facebook()));
        startActivity(intent);
    }

    /**
     * First tries the market: scheme so the store app opens the listing for this package name. If
     * no activity handles it, it falls back to the store's web page for the same id. NO_HISTORY
     * keeps the store screen out of the back stack once the user leaves it.
     */
    public void Votami(View view) {
        Uri uri = Uri.parse("market://details?id=" + PageInfo.context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + PageInfo.context.getPackageName())));
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page_info, menu);
        return true;
    }

    /**
     * The three menu ids call the same handlers as the on-screen controls, passing null because
     * those handlers ignore the view. Any other id goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_facebook:
                VaiAFacebook(null);
                return true;
            case R.id.action_twitter:
                VaiATwitter(null);
                return true;
            case R.id.action_votami:
                Votami(null);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Same layout as inviaFeedback, but with a fixed "Help Request" subject and a body that starts
     * with blank lines and the uppercased app name. resolveActivity is checked first, so without a
     * matching email app the method simply does nothing.
     */
    public void sendEmailSupport(View v) {
        String subject = "Help Request ";
        String bodyMessage = "";
        String PKGVERSION = Parametri.nomeDroide().toUpperCase();
        String iso_lang = appSettings.getset_stringa(PageInfo.context, appSettings.IDCultura_KeyName, appSettings.IDCultura_Default, false, "");
        PKGVERSION = PKGVERSION + " - " + Utility.getVersionName();
        subject = "Help Request " + PKGVERSION;
        bodyMessage = "\n\n\n\n\n" + Parametri.nomeDroide().toUpperCase() + " [Version: " + Utility.getVersionName() + " Culture: " + iso_lang + " Phone: " + Utility.getModelloTelefono() + " ]";

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{Parametri.EmailSupporto()});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, bodyMessage);

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

}
