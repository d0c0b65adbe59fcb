/*
 * Asks for a birth date, stores in ChildPreferences whether the user is under 13, then moves on to
 * LoadActivity. When GdprPreferences.isGdprShow returns false, the form is skipped and
 * LoadActivity opens at once, though onCreate still builds the view before the activity closes.
 */
package com.torvetor.mine.craft.addon.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Toast;

import com.torvetor.mine.craft.addon.R;
import com.torvetor.mine.craft.addon.databinding.ActivityAgeBinding;
import com.torvetor.mine.craft.addon.preferences.ChildPreferences;
import com.torvetor.mine.craft.addon.preferences.GdprPreferences;

import java.util.Calendar;

public class AgeActivity extends BaseActivity {
    private ActivityAgeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if(!GdprPreferences.isGdprShow(this)) startLoad();

        String ppText = getString(R.string.activity_age_pp, getString(R.string.activity_pp_url));
        binding.tvPp.setText(Html.fromHtml(ppText));
        binding.tvPp.setMovementMethod(LinkMovementMethod.getInstance()); //Clickable text

        binding.btnDone.setOnClickListener(v -> checkChild());
    }

    private void startLoad() {
        startActivity(LoadActivity.class);
        finish();
    }

    private void checkChild(){
        try {
            // An empty or non-numeric field makes parseInt throw, which lands in the catch and
            // shows the prompt toast instead of moving on.
            int day = Integer.parseInt(binding.tvDay.getText().toString());
            int month = Integer.parseInt(binding.tvMonth.getText().toString());
            int year = Integer.parseInt(binding.tvYear.getText().toString());

            //Min limit 13
            Calendar c = Calendar.getInstance();
            // Adding 13 to the year gives the 13th birthday, and Calendar is lenient by default,
            // so an out-of-range day or month rolls over rather than throwing. Example: a user
            // born 12 years ago gets a birthday one year ahead, which is after now, so they are
            // marked as a child.
            c.set(year+13, month - 1, day); //Calendar months are zero-based

            //Is child
            if (c.after(Calendar.getInstance())) ChildPreferences.setIsChild(this,true);
            else ChildPreferences.setIsChild(this, false);

            next();
        }catch (Exception e){
            Toast.makeText(this, getString(R.string.activity_age_subtitle), Toast.LENGTH_SHORT).show();
        }
    }


    private void next(){
        startActivity(LoadActivity.class);
        finish();
    }
}
