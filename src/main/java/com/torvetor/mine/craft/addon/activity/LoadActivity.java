/*
 * Fetches the server data at start-up, stores it through DataPreferences and moves to PpActivity.
 * On any failure it shows a retry dialog that cannot be dismissed, so the only way on is a
 * successful request. The request identifies the app by sending its package name in an X-BUNDLE
 * header.
 */
package com.torvetor.mine.craft.addon.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.torvetor.mine.craft.addon.App;
import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.databinding.ActivityLoadBinding;
import com.torvetor.mine.craft.addon.model.Data;
import com.torvetor.mine.craft.addon.preferences.DataPreferences;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadActivity extends BaseActivity {
    private ActivityLoadBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //Start
        startLoad();
    }

    private void startLoad() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-BUNDLE", getPackageName());
        App.getApi().getData(headers).enqueue(new Callback<Data>() {
            @Override
            public void onResponse(Call<Data> call, Response<Data> response) {
                // A reply with a non-2xx status is handled like a network failure.
                if (!response.isSuccessful()) loadError();
                else loadSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Data> call, Throwable t) {
                loadError();
            }
        });
    }

    private void loadError(){
        // The answer can come after the user has left; a dialog on a destroyed screen crashes.
        if (isFinishing() || isDestroyed()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_load_err_title))
                .setMessage(getString(R.string.dialog_load_err_subtitle))
                .setPositiveButton(getString(R.string.dialog_load_err_repeat), (dialog, id) -> startLoad());
        AlertDialog alertDialog = builder.create();
        // Not cancelable, so back and outside taps cannot close it; the repeat button sends the
        // request again.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void loadSuccess(Data data) {
        // Data is stored before initAppmetrica because the AppMetrica key is read from the stored
        // data.
        DataPreferences.setServerData(this, data);
        initAppmetrica();
        startActivity(PpActivity.class);
        finish();
    }
}
