/*
 * Lists the device's videos from the media store whose file path contains a filter string passed
 * in the intent, in an order chosen by a sort code also passed in the intent, and shows them
 * through gridAddepter. onCreate runs one query and fills parallel lists of id, path, name, size
 * and duration row by row. It then copies paths and names into static lists, which other classes
 * can read together with the static tapped position. Tapping a row opens videoplayer, while
 * sorting and deleting restart the activity with its own intent so the query runs again. A search
 * box filters rows by name, typed or spoken through the speech recognizer, and a multi-select
 * action mode deletes checked rows from the media store.
 */
package com.example.jsquare.myapplication;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * State is kept in parallel lists that share one index per video, so index i in every list
 * describes the same cursor row.
 */
public class Main2Activity extends AppCompatActivity {

    Uri uri;
    Cursor cursor;
    private ListView mListView;
    /**
     * Static, so other classes share it and it keeps its value across restarts of this activity;
     * onCreate only builds a new one when the query returns at least one row.
     */
    static gridAddepter adapter;
    /**
     * Static copies of all paths and names, cleared in each sort branch of onCreate and refilled
     * after the cursor loop.
     */
    public static ArrayList<String> fileNameList1 = new ArrayList<String>();
    public static ArrayList<String> pathArrList1 = new ArrayList<String>();

    /**
     * The next five lists are filled in lockstep by the cursor loop; filter() relies on them
     * having equal length and matching order.
     */
    ArrayList<String> fileNameList = new ArrayList<String>();
    private ArrayList<String> sizelist = new ArrayList<>();
    private ArrayList<String> durationlist = new ArrayList<>();
    ArrayList<String> pathArrList = new ArrayList<String>();
    final ArrayList<String> idlist = new ArrayList<String>();

    /**
     * Sort code read from the intent: 0 leaves the provider's default order, 1 sorts by display
     * name, 2 by size, 3 by duration, all ascending.
     */
    int flag = 0;
    /**
     * Positions checked in multi-select mode, without duplicates; the delete action reads it, and
     * it is cleared when the action mode ends.
     */
    ArrayList<Integer> listpos = new ArrayList<Integer>();

    InterstitialAd interstitialAd;
    /**
     * Position of the row last tapped, written before the player is started.
     */
    public static int pos;
    ImageView closeapp, imgseach, imgmenu, imgback, imgcancle, imgmic;
    RelativeLayout rrheader, rrsearch;
    EditText edtserach;

    private final String TAG = Main2Activity.class.getSimpleName();

    /**
     * Tags the speech recognizer request so onActivityResult can pick out its result.
     */
    private static final int REQUEST_CODE = 1234;
    /**
     * Substring that a video's path must contain; the value "1" is turned into the empty string.
     */
    String selecttypes;

    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The layout's own rows take the place of the action bar: rrheader as the header and
        // rrsearch as the search bar, which the listeners below swap.
        getSupportActionBar().hide();


        // An empty filter builds the LIKE pattern "%%", which matches every path, while a value
        // such as "Camera" gives "%Camera%".
        selecttypes = getIntent().getStringExtra("selecttype");
        if (selecttypes.equals("1")) {
            selecttypes = "";
        }

        mListView = findViewById(R.id.PhoneVideoList);

        rrheader = findViewById(R.id.rrheader);
        rrsearch = findViewById(R.id.rrsearch);
        edtserach = findViewById(R.id.edtsearch);
        closeapp = findViewById(R.id.closeapp);
        imgseach = findViewById(R.id.imgseach);
        imgmenu = findViewById(R.id.imgmenu);
        imgback = findViewById(R.id.imgbacks);
        imgcancle = findViewById(R.id.imgcancle);
        imgmic = findViewById(R.id.imgmic);

        TextView hdname = findViewById(R.id.hdname);
        // The cv.ttf asset font is applied to both the title and the search box.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "cv.ttf");
        hdname.setTypeface(typeface);

        edtserach.setTypeface(typeface);

/**************************************************************************admob ads********************************************************************/
        View adContainer = findViewById(R.id.adMobView);
        // The banner is created in code and placed inside the adMobView container, which the cast
        // below requires to be a RelativeLayout; its ad unit id comes from Splash.gbanner.
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Splash.gbanner);
        ((RelativeLayout) adContainer).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Every callback only defers to the base AdListener, so a banner that fails to load
        // changes nothing on screen.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        // The dialog cannot be cancelled by the user and stays up for a fixed time, not until
        // loading ends.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The TimerTask runs once, 3000 ms later, on the Timer's own thread; it dismisses the
        // dialog and invalidates the options menu.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                progressDialog.dismiss();
                invalidateOptionsMenu();
            }
        }, 3000);
        /*****************************************************************************facebook ads***************************************************************/

        interstitialAd = new InterstitialAd(Main2Activity.this, Splash.finter);
        // Apart from reloading on dismissal, every callback here only logs.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
                // Loading again after each dismissal lets isAdLoaded() turn true again before the
                // next tap.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        // First load; the item click handler shows the ad only once this load has finished.
        interstitialAd.loadAd();

        AudienceNetworkAds.initialize(this);

/*************************************************************************video fatching*************************************************************/

        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Column order matters: the cursor loop reads id, path, name, size and duration by index 0
        // to 4, so reordering this array mixes up the lists.
        String[] projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};

        // A flag outside 0 to 3 runs no query, so cursor stays null, the loop is skipped and the
        // list falls back to its empty view.
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 0) {
            pathArrList1.clear();
            fileNameList1.clear();
            // Flag 0 passes a null sort order, so rows arrive in the provider's default order.
            cursor = getContentResolver().query(uri, projection, MediaStore.Video.Media.DATA + " like ? ", new String[]{"%" + selecttypes + "%"}, null, null);
        } else if (flag == 1) {
            pathArrList1.clear();
            fileNameList1.clear();
            cursor = getContentResolver().query(uri, projection, MediaStore.Video.Media.DATA + " like ? ", new String[]{"%" + selecttypes + "%"}, MediaStore.Video.Media.DISPLAY_NAME + " ASC");
        } else if (flag == 2) {
            pathArrList1.clear();
            fileNameList1.clear();
            cursor = this.getContentResolver().query(uri, projection, MediaStore.Video.Media.DATA + " like ? ", new String[]{"%" + selecttypes + "%"}, MediaStore.Video.Media.SIZE + " ASC");
        } else if (flag == 3) {
            pathArrList1.clear();
            fileNameList1.clear();
            cursor = this.getContentResolver().query(uri, projection, MediaStore.Video.Media.DATA + " like ? ", new String[]{"%" + selecttypes + "%"}, MediaStore.Video.Media.DURATION + " ASC");
        }

        // Each row is appended to all five lists in the same order; the adapter is rebuilt and set
        // on every row, so after the last row it holds them all.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                idlist.add(cursor.getString(0));
                pathArrList.add(cursor.getString(1));
                fileNameList.add(cursor.getString(2));
                sizelist.add(cursor.getString(3));
                durationlist.add(cursor.getString(4));

                adapter = new gridAddepter(this, pathArrList, fileNameList, sizelist, idlist,durationlist);
                mListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            cursor.close();
        }
/*************************************************************list click play video***********************************************************************/
        pathArrList1.addAll(pathArrList);
        fileNameList1.addAll(fileNameList);
        // The nodata view is shown whenever the list has no adapter or an empty one.
        mListView.setEmptyView(findViewById(R.id.nodata));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("ResourceAsColor")
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Both branches start the player with a path and name read from the adapter's
                // lists rather than this activity's, so the position is resolved against what the
                // adapter currently holds. The interstitial is shown only when it has already
                // loaded, and only after the player intent has been started.
                if (interstitialAd.isAdLoaded()) {
                    pos = position;
                    Intent i = new Intent(Main2Activity.this, videoplayer.class);
                    i.putExtra("url", adapter.pathlist.get(position));
                    i.putExtra("videofilename1", adapter.namelist.get(position));
                    startActivity(i);
                    interstitialAd.show();
                } else {
                    pos = position;
                    Intent i = new Intent(Main2Activity.this, videoplayer.class);
                    i.putExtra("url", adapter.pathlist.get(position));
                    i.putExtra("videofilename1", adapter.namelist.get(position));
                    startActivity(i);
                }
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false reports the long press as not consumed.
                Toast.makeText(Main2Activity.this, "dfgdfgdsfg", Toast.LENGTH_LONG).show();
                return false;
            }
        });

        closeapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through the same path as the system back key.
                onBackPressed();
            }
        });

        imgseach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search swaps the header row out for the search row; the back icon below swaps
                // them back.
                rrheader.setVisibility(View.GONE);
                rrsearch.setVisibility(View.VISIBLE);
            }
        });

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rrheader.setVisibility(View.VISIBLE);
                rrsearch.setVisibility(View.GONE);
            }
        });

        /********************************************************************create menu****************************************************************/
        imgmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu items are plain titles, and clicks are dispatched by comparing those
                // titles, so renaming an item needs the matching equals check changed too.
                PopupMenu mPopupMenu = new PopupMenu(Main2Activity.this, imgmenu);
                mPopupMenu.getMenu().add("Sort");
                mPopupMenu.getMenu().add("Search");
                mPopupMenu.getMenu().add("Exit");
                mPopupMenu.getMenu().add("Share");

                mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getTitle().equals("Sort")) {
                            // A second popup offers the three sort orders; each one maps to a flag
                            // value 1 to 3.
                            PopupMenu m = new PopupMenu(Main2Activity.this, imgmenu);
                            m.getMenu().add("Name");
                            m.getMenu().add("Size");
                            m.getMenu().add("Lenth");

                            m.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item1) {
                                    // Each option finishes this activity and restarts it with its
                                    // own intent, now carrying the new flag and the current
                                    // selecttypes. Zero-length transitions make the restart look
                                    // like an in-place refresh. A filter that began as "1" is
                                    // passed on as "", which no longer equals "1" and so still
                                    // matches every path.
                                    if (item1.getTitle().equals("Name")) {
                                        finish();
                                        overridePendingTransition(0, 0);
                                        Intent i = Main2Activity.this.getIntent();
                                        i.putExtra("flag", 1);
                                        i.putExtra("selecttype",selecttypes);
                                        // CLEAR_TOP removes any activities above an existing
                                        // instance of this activity in the task before the
                                        // restart.
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        overridePendingTransition(0, 0);
                                    } else if (item1.getTitle().equals("Size")) {
                                        finish();
                                        overridePendingTransition(0, 0);
                                        Intent i = Main2Activity.this.getIntent();
                                        i.putExtra("flag", 2);
                                        i.putExtra("selecttype",selecttypes);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        overridePendingTransition(0, 0);
                                    } else if (item1.getTitle().equals("Lenth")) {
                                        finish();
                                        overridePendingTransition(0, 0);
                                        Intent i = Main2Activity.this.getIntent();
                                        i.putExtra("flag", 3);
                                        i.putExtra("selecttype",selecttypes);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        overridePendingTransition(0, 0);
                                    }
                                    return false;
                                }
                            });
                            m.show();
                        } else if (item.getTitle().equals("Search")) {
                            rrheader.setVisibility(View.GONE);
                            rrsearch.setVisibility(View.VISIBLE);
                        } else if (item.getTitle().equals("Exit")) {
                            // finishAffinity closes this activity and every activity below it in
                            // the task that shares its affinity.
                            finishAffinity();
                        } else if (item.getTitle().equals("Share")) {
                            // Share sends a plain-text message with a store listing address built
                            // from the package name through ACTION_SEND, without a chooser.
                            String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                            Intent sharingIntent = new Intent();
                            sharingIntent.setAction(Intent.ACTION_SEND);
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + appPackageName);
                            sharingIntent.setType("text/plain");
                            startActivity(sharingIntent);
                        }
                        return false;
                    }
                });
                mPopupMenu.show();
            }
        });

        imgcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which restores the mic icon and calls
                // filter(""); that matches every name, so every row returns.
                edtserach.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard using the window token of whichever view has focus.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        imgmic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceRecognitionActivity();
            }
        });
/*******************************************************************multi selection******************************************************************/
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        mListView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // The header is hidden while the action mode bar is in use; returning false means
                // the menu was not changed.
                rrheader.setVisibility(View.GONE);
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Ending the mode restores the header and forgets every tracked position.
                rrheader.setVisibility(View.VISIBLE);
                listpos.clear();
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.menu_main, menu);
                return true;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                    // Delete asks for confirmation first; No does nothing and leaves the mode
                    // open.
                    case R.id.Deletes:
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Main2Activity.this);

                        builder1.setMessage("Do you  want to delete selected record(s)?");
                        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // deleteFileFromMediaStore finishes and restarts the activity on
                                // its first call; isFinishing() then skips the restart on later
                                // calls, so the loop still deletes the entry for each selected
                                // position.
                                for (int i = 0; i < listpos.size(); i++) {
                                    int pos = listpos.get(i);
                                    File file = new File(adapter.pathlist.get(pos));
                                    deleteFileFromMediaStore(getContentResolver(), file);
                                }

                                mode.finish();
                            }
                        });

                        AlertDialog alert = builder1.create();
                        alert.setIcon(R.drawable.back);
                        alert.setTitle("Confirmation");
                        alert.show();
                        return true;
                    case R.id.selectAll:
                        // Checking every row makes the list call onItemCheckedStateChanged for
                        // each newly checked one, which adds its position to listpos; the title
                        // shows the full row count.
                        int checkCount = mListView.getCount();
                        for (int position = 0; position < checkCount; position++) {
                            mListView.setItemChecked(position, true);
                        }
                        mode.setTitle(checkCount + "  Selected");
                        return true;
                    default:
                        return false;
                }
            }

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position,
                                                  long id, boolean checked) {
                // Update the title in the CAB and track the checked positions
                mode.setTitle(mListView.getCheckedItemCount() + "  Selected");
                // get(i) is unboxed, so == compares the numbers; remove(i) with an int removes by
                // index. For example, checking 2 then 5 gives [2, 5], and unchecking 2 leaves [5].
                if (checked == false) {

                    for (int i = 0; i < listpos.size(); i++) {
                        if (listpos.get(i) == position) {
                            listpos.remove(i);
                            return;
                        }
                    }
                } else if (checked == true && !listpos.contains(position)) {
                    listpos.add(position);
                }
            }
        });
/**********************************************************************apllication search***************************************************************/
        PackageManager pm = getPackageManager();
        // Asks which installed activities can handle speech recognition; with none, the mic icon
        // is disabled.
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

        if (activities.size() == 0) {
            edtserach.setText("");
            imgmic.setEnabled(false);
        }

        edtserach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the cancel icon and hides the mic, and empty text does the
                // reverse; every change filters again.
                imgcancle.setVisibility(View.VISIBLE);
                imgmic.setVisibility(View.GONE);
                if (edtserach.getText().toString().equals("")) {
                    imgcancle.setVisibility(View.GONE);
                    imgmic.setVisibility(View.VISIBLE);
                }
                filter(s.toString());
            }
        });
    }

    /**
     * Starts free-form speech recognition; the spoken text comes back in onActivityResult under
     * REQUEST_CODE.
     */
    private void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
        startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first match is used; putting it into the search box triggers afterTextChanged, which
        // filters the list.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!matches.isEmpty()) {
                String searchWrd = matches.get(0);
                edtserach.setText(searchWrd);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes the media store row whose DATA column equals the file's canonical path. If no row
     * was deleted and the absolute path differs, for example when a symbolic link makes the two
     * differ, it tries again with the absolute path. If the canonical path cannot be resolved, the
     * absolute path is used from the start.
     */
    public void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (final IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
        // Restarting reruns the query so the deleted entries disappear; once finish() has been
        // called, isFinishing() stays true, so later calls delete without restarting.
        if (!isFinishing()) {
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Matching is a case-insensitive substring test on display names; "cat" matches "MyCat.mp4"
     * because both sides are lowercased. It always scans the full lists from onCreate, not the
     * last result, so deleting typed characters widens the list again. Empty text keeps every row.
     */
    private void filter(String text) {
        ArrayList<String> temp = new ArrayList();
        ArrayList<String> tempsize = new ArrayList<>();
        ArrayList<String> tempduration = new ArrayList<>();
        ArrayList<String> temppath = new ArrayList<>();
        ArrayList<String> tempid = new ArrayList<>();


        for (int i = 0; i < fileNameList.size(); i++) {
            if (fileNameList.get(i).toLowerCase().contains(text.toLowerCase())) {
                temp.add(fileNameList.get(i));
                tempsize.add(sizelist.get(i));
                tempduration.add(durationlist.get(i));
                temppath.add(pathArrList.get(i));
                tempid.add(idlist.get(i));
            }
        }

        // No adapter exists when no videos were found
        if (adapter != null) {
            // Arguments follow the same order as the adapter's constructor: paths, names, sizes,
            // ids, durations.
            adapter.filterList(Main2Activity.this, temppath, temp, tempsize, tempid, tempduration);
        }
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default back behavior.
        super.onBackPressed();
    }
}
