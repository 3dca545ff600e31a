// Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportActivity (only what this app uses): an
// AppCompatActivity holding the fragment stack; a back press goes to the top fragment first, then pops.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = FragmentStack.top(getSupportFragmentManager());
        if (top != null && FragmentStack.dispatchBackPressed(top)) {
            return;
        }
        onBackPressedSupport();
    }

    /** Called when no fragment handled the back press: pops, or finishes at the root. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentStack.pop(getSupportFragmentManager());
        } else {
            finish();
        }
    }
}
