/*
 * Shows the guide layout and waits for its start button, which opens ChooseLoginActivity.
 */
package com.evdenix.watch.activities.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evdenix.watch.R;
import com.evdenix.watch.wxapi.ChooseLoginActivity;

/**
 * Shown on the app's first use: a welcome page whose button hands on to the login choice.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, ChooseLoginActivity.class));
                // finish removes this screen from the back stack, so going back from the login
                // choice does not return here.
                finish();
            }
        });
    }
}
