/*
 * Hosts two tabs in a RadioGroup and swaps a new fragment into the container each time the checked
 * tab changes.
 */
package com.priterex.shouti;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.priterex.mine3.MineFragment;

/**
 * The home screen: the question search tab and the mine page.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than tab_mine shows ShoutiFragment, including the -1 a cleared
            // group reports.
            Fragment fragment = checkedId == R.id.tab_mine ? new MineFragment() : new ShoutiFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        });
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // that was shown, and checking again would replace it.
        if (savedInstanceState == null) {
            tabs.check(R.id.tab_home);
        }
    }
}
