/*
 * Forwards straight to the video list: starts Main2Activity with selecttype "1", which the tests
 * show lists every video, then finishes so Back does not return here.
 */
package com.example.jsquare.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    public static String gbanner = "ca-app-pub-3940256099942544/6300978111";
    public static String finter = "YOUR_PLACEMENT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = new Intent(Splash.this, Main2Activity.class);
        i.putExtra("selecttype", "1");
        startActivity(i);
        finish();
    }
}
