/*
 * Robolectric tests that drive the video-list screen against an in-memory media provider
 * registered under the "media" authority. Each test seeds videos through the content resolver and
 * opens Main2Activity with a selecttype extra. It then acts through views, popup menus, the list's
 * choice action mode and alert dialogs, and checks the rows the adapter builds, the intents
 * started and the videos left stored.
 */
package com.example.jsquare.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Before
    public void setUp() {
        // Registers a new provider for each test; its onCreate makes an empty table, so no video
        // carries over from another test.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /**
     * Values are picked so the checks can tell orders apart: by size, city (1000) < Party
     * (2000000) < Beach (3000000), unlike insert order. Only Party lies under /sdcard/DCIM/, and
     * Beach renders as "3.00 MB" and "2:05".
     */
    private void addVideos() {
        addVideo("/sdcard/Movies/Beach.mp4", 3000000, 125000);
        addVideo("/sdcard/Movies/city.mp4", 1000, 61000);
        addVideo("/sdcard/DCIM/Party.mp4", 2000000, 5000);
    }

    /**
     * The display name is the text after the last slash, so "/sdcard/DCIM/Party.mp4" gives
     * "Party.mp4"; size is in bytes and duration in milliseconds.
     */
    private void addVideo(String path, long size, long duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        values.put(MediaStore.Video.Media.SIZE, size);
        values.put(MediaStore.Video.Media.DURATION, duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    private Main2Activity open(String selecttype) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class).putExtra("selecttype", selecttype);
        return Robolectric.buildActivity(Main2Activity.class, i).setup().get();
    }

    /**
     * Builds a fresh row from the adapter with no recycled view, so it reads whatever lists the
     * adapter holds now, search-filtered or not.
     */
    private String row(Main2Activity activity, int position, int id) {
        ListView list = activity.findViewById(R.id.PhoneVideoList);
        View view = list.getAdapter().getView(position, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads names from the provider in _ID order, that is insertion order, whatever order the app
     * displays.
     */
    private List<String> stored() {
        List<String> names = new ArrayList<>();
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DISPLAY_NAME}, null, null, MediaStore.Video.Media._ID);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    /**
     * Fires the Deletes item, clicks the given button of the newest alert dialog, then idles the
     * main looper so work the click queued runs before the caller asserts.
     */
    private void confirmDelete(ActionMode mode, int button) {
        mode.getMenu().performIdentifierAction(R.id.Deletes, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fires the click listener of each top-level item with exactly this title in the newest popup;
     * an unknown title does nothing. For Sort then Size, the second call searches whichever popup
     * is newest after the first click.
     */
    private void choose(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            }
        }
    }

    /**
     * Builds Main2Activity from the very intent Splash started, so the handoff itself is tested.
     * Row 0 is Beach, the first video inserted.
     */
    @Test
    public void startOpensTheListOfAllVideos() {
        addVideos();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("selecttype"));
        assertTrue(splash.isFinishing());
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class, started).setup().get();

        assertEquals(3, ((ListView) activity.findViewById(R.id.PhoneVideoList)).getCount());
        assertEquals("Beach.mp4", row(activity, 0, R.id.txtname));
        assertEquals("3.00 MB", row(activity, 0, R.id.txtsize));
        assertEquals("2:05", row(activity, 0, R.id.txtduration));
        assertEquals(View.GONE, activity.findViewById(R.id.nodata).getVisibility());
    }

    /**
     * A folder path as selecttype limits the list to videos under it: /sdcard/DCIM/ holds only
     * Party.
     */
    @Test
    public void folderListsOnlyItsVideos() {
        addVideos();
        Main2Activity activity = open("/sdcard/DCIM/");
        assertEquals(1, ((ListView) activity.findViewById(R.id.PhoneVideoList)).getCount());
        assertEquals("Party.mp4", row(activity, 0, R.id.txtname));
    }

    @Test
    public void noVideosShowsNodata() {
        Main2Activity activity = open("1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata).getVisibility());
    }

    /**
     * Position 1 is city, the second video inserted. Its path and name travel in the "url" and
     * "videofilename1" extras. The VideoView is the only child of the content frame because
     * videoplayer sets it as the content view.
     */
    @Test
    public void tapPlaysThatVideo() {
        addVideos();
        Main2Activity activity = open("1");
        ListView list = activity.findViewById(R.id.PhoneVideoList);
        shadowOf(list).performItemClick(1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("/sdcard/Movies/city.mp4", started.getStringExtra("url"));
        assertEquals("city.mp4", started.getStringExtra("videofilename1"));
        videoplayer player = Robolectric.buildActivity(videoplayer.class, started).setup().get();
        ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("/sdcard/Movies/city.mp4", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("city.mp4", player.getTitle().toString());
    }

    /**
     * "CIT" still matches city.mp4, so matching ignores case, and tapping position 0 of the
     * filtered list plays city. Showing the keyboard first lets the test see imgcancle hide it
     * while it clears the text and restores all three rows.
     */
    @Test
    public void searchFiltersRowsAndTapPlaysTheShownRow() {
        addVideos();
        Main2Activity activity = open("1");
        ListView list = activity.findViewById(R.id.PhoneVideoList);
        EditText search = activity.findViewById(R.id.edtsearch);
        activity.findViewById(R.id.imgseach).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rrsearch).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rrheader).getVisibility());

        shadowOf(activity).setCurrentFocus(search);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(search, 0);
        search.setText("CIT");
        assertEquals(1, list.getCount());
        shadowOf(list).performItemClick(0);
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals("/sdcard/Movies/city.mp4", played.getStringExtra("url"));
        assertEquals("city.mp4", played.getStringExtra("videofilename1"));

        activity.findViewById(R.id.imgcancle).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(3, list.getCount());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        activity.findViewById(R.id.imgbacks).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rrheader).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rrsearch).getVisibility());
    }

    /**
     * The mic stays disabled while no activity answers ACTION_RECOGNIZE_SPEECH; registering one
     * before opening a new instance enables its mic. Only the first result, "party", fills the
     * search, and it matches Party.mp4 alone.
     */
    @Test
    public void voiceSearchFillsTheSearch() {
        addVideos();
        assertFalse(open("1").findViewById(R.id.imgmic).isEnabled());
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.google.android.googlequicksearchbox";
        recognizer.activityInfo.name = "VoiceSearchActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        Main2Activity activity = open("1");
        assertTrue(activity.findViewById(R.id.imgmic).isEnabled());
        activity.findViewById(R.id.imgmic).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());

        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("party", "beach")));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
        assertEquals("party", ((EditText) activity.findViewById(R.id.edtsearch)).getText().toString());
        assertEquals(1, ((ListView) activity.findViewById(R.id.PhoneVideoList)).getCount());
        assertEquals("Party.mp4", row(activity, 0, R.id.txtname));
    }

    /**
     * Sort then Size finishes this screen and restarts Main2Activity with flag 2, which lists by
     * ascending size: city (1000), Party (2000000), Beach (3000000).
     */
    @Test
    public void sortBySizeReopensTheListInSizeOrder() {
        addVideos();
        Main2Activity activity = open("1");
        activity.findViewById(R.id.imgmenu).performClick();
        choose("Sort");
        choose("Size");
        assertTrue(activity.isFinishing());

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, started.getIntExtra("flag", 0));
        assertEquals("", started.getStringExtra("selecttype"));
        Main2Activity sorted = Robolectric.buildActivity(Main2Activity.class, started).setup().get();
        assertEquals("city.mp4", row(sorted, 0, R.id.txtname));
        assertEquals("Party.mp4", row(sorted, 1, R.id.txtname));
        assertEquals("Beach.mp4", row(sorted, 2, R.id.txtname));
    }

    /**
     * The list's choice action mode is read by reflection. Ending the first mode and idling lets
     * rows 0 and 2 start a new one whose title counts only them ("2  Selected", two spaces).
     * Cancelling keeps all three videos and leaves the mode usable. Confirming deletes Beach and
     * Party, then the screen finishes and starts exactly one new Main2Activity.
     */
    @Test
    public void selectedVideosAreDeletedOnConfirmation() {
        addVideos();
        Main2Activity activity = open("1");
        ListView list = activity.findViewById(R.id.PhoneVideoList);
        list.setItemChecked(1, true);
        ((ActionMode) ReflectionHelpers.getField(list, "mChoiceActionMode")).finish();
        shadowOf(Looper.getMainLooper()).idle();
        list.setItemChecked(0, true);
        list.setItemChecked(2, true);
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        assertEquals("2  Selected", mode.getTitle().toString());

        confirmDelete(mode, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, stored().size());
        confirmDelete(mode, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("city.mp4"), stored());
        assertTrue(activity.isFinishing());
        assertEquals(Main2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The filter "y" leaves city at position 0 and Party at 1, and select all checks just those
     * two. Unchecking row 0 leaves Party, and Beach and city survive, so filtered position 1 maps
     * to Party, not to the full list's city.
     */
    @Test
    public void selectAllAfterSearchDeletesOnlyTheShownRows() {
        addVideos();
        Main2Activity activity = open("1");
        ListView list = activity.findViewById(R.id.PhoneVideoList);
        ((EditText) activity.findViewById(R.id.edtsearch)).setText("y");
        list.setItemChecked(0, true);
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        mode.getMenu().performIdentifierAction(R.id.selectAll, 0);
        assertEquals("2  Selected", mode.getTitle().toString());
        list.setItemChecked(0, false);

        confirmDelete(mode, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Beach.mp4", "city.mp4"), stored());
    }

    /**
     * Share sends a text/plain ACTION_SEND whose text ends with "=" and the package name. Exit and
     * closeapp each finish their screen, so each gets its own freshly opened instance.
     */
    @Test
    public void shareExitAndClose() {
        addVideos();
        Main2Activity activity = open("1");
        activity.findViewById(R.id.imgmenu).performClick();
        choose("Share");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("=" + activity.getPackageName()));

        Main2Activity exiting = open("1");
        exiting.findViewById(R.id.imgmenu).performClick();
        choose("Exit");
        assertTrue(exiting.isFinishing());

        Main2Activity closing = open("1");
        closing.findViewById(R.id.closeapp).performClick();
        assertTrue(closing.isFinishing());
    }
}
