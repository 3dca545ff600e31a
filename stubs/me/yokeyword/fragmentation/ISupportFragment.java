// Stand-in for Fragmentation's me.yokeyword.fragmentation.ISupportFragment (only what this app uses).
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    // launch modes for start(fragment, launchMode)
    int STANDARD = 0;
    int SINGLETASK = 2;

    void onSupportVisible();

    void onSupportInvisible();

    boolean onBackPressedSupport();

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
