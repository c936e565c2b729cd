package com.elvetor.yogatamil.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The login screen that SplashActivity.loadLoginScreen opens. Nothing calls that yet, and the
 * screen has no content of its own.
 */
public class LoginActivity extends AppCompatActivity {
}
