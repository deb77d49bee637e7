package cn.privovan.datasafe;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.dcloud.PandoraEntry;

public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Hands off to PandoraEntry at once, with the file that another app handed in, if any
        // (DataNetModule.handleSharedFile opens it). finish() keeps the splash screen off the back stack.
        startActivity(new Intent(SplashScreenActivity.this, PandoraEntry.class).setData(getIntent().getData())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        finish();
    }
}
